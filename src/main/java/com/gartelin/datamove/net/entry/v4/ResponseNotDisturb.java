/*
 * Holds a text imei and three int values through getters and setters that return this for
 * chaining.
 */
package com.gartelin.datamove.net.entry.v4;

public class ResponseNotDisturb {

    private String imei;
    /**
     * Plain ints with no unit or range fixed here, and unset values read as 0. Nothing checks
     * starttime against time or stopslot.
     */
    private int starttime;
    private int stopslot;
    private int time;

    public String getImei() {
        return imei;
    }

    public int getStarttime() {
        return starttime;
    }

    public int getStopslot() {
        return stopslot;
    }

    public int getTime() {
        return time;
    }

    public ResponseNotDisturb setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public ResponseNotDisturb setStarttime(int starttime) {
        this.starttime = starttime;
        return this;
    }

    public ResponseNotDisturb setStopslot(int stopslot) {
        this.stopslot = stopslot;
        return this;
    }

    public ResponseNotDisturb setTime(int time) {
        this.time = time;
        return this;
    }
}
