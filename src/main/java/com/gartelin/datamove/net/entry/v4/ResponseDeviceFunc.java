/*
 * Holds ten optional flags as Boolean wrappers, with plain getters and setters that return this
 * for chaining. Because the wrapper type is used, each flag has three states: null when never set,
 * TRUE and FALSE. Setters accept null, which clears a flag back to unset.
 */
package com.gartelin.datamove.net.entry.v4;

public class ResponseDeviceFunc {

    /**
     * Unboxing a null wrapper throws NullPointerException, so code such as if (getBodysign())
     * fails when the flag was never set. Boolean.TRUE.equals(getBodysign()) treats null as false
     * instead.
     */
    private Boolean bodysign;
    private Boolean dataPeriod;
    private Boolean emergencytype;
    private Boolean gpsflag;
    private Boolean re_entry;
    private Boolean searchflag;
    private Boolean stopslot;
    private Boolean voice;
    private Boolean whiteList;
    /**
     * Stored separately from whiteList, so setting one never changes the other.
     */
    private Boolean whiteListSwitch;

    public Boolean getBodysign() {
        return bodysign;
    }

    public Boolean getDataPeriod() {
        return dataPeriod;
    }

    public Boolean getEmergencytype() {
        return emergencytype;
    }

    public Boolean getGpsflag() {
        return gpsflag;
    }

    /**
     * Accessor names follow the field names exactly, underscore included, so renaming the field
     * also changes the bean property name that getter-based tools see.
     */
    public Boolean getRe_entry() {
        return re_entry;
    }

    public Boolean getSearchflag() {
        return searchflag;
    }

    public Boolean getStopslot() {
        return stopslot;
    }

    public Boolean getVoice() {
        return voice;
    }

    public Boolean getWhiteList() {
        return whiteList;
    }

    public Boolean getWhiteListSwitch() {
        return whiteListSwitch;
    }

    public ResponseDeviceFunc setBodysign(Boolean bodysign) {
        this.bodysign = bodysign;
        return this;
    }

    public ResponseDeviceFunc setDataPeriod(Boolean dataPeriod) {
        this.dataPeriod = dataPeriod;
        return this;
    }

    public ResponseDeviceFunc setEmergencytype(Boolean emergencytype) {
        this.emergencytype = emergencytype;
        return this;
    }

    public ResponseDeviceFunc setGpsflag(Boolean gpsflag) {
        this.gpsflag = gpsflag;
        return this;
    }

    public ResponseDeviceFunc setRe_entry(Boolean re_entry) {
        this.re_entry = re_entry;
        return this;
    }

    public ResponseDeviceFunc setSearchflag(Boolean searchflag) {
        this.searchflag = searchflag;
        return this;
    }

    public ResponseDeviceFunc setStopslot(Boolean stopslot) {
        this.stopslot = stopslot;
        return this;
    }

    public ResponseDeviceFunc setVoice(Boolean voice) {
        this.voice = voice;
        return this;
    }

    public ResponseDeviceFunc setWhiteList(Boolean whiteList) {
        this.whiteList = whiteList;
        return this;
    }

    public ResponseDeviceFunc setWhiteListSwitch(Boolean whiteListSwitch) {
        this.whiteListSwitch = whiteListSwitch;
        return this;
    }
}
