/*
 * Holds three text values with plain getters and setters that return this, so calls can chain.
 * Each value is null until set and is stored without checks.
 */
package com.gartelin.datamove.net.entry.v4;

public class ResponseDeviceVoice {

    private String imei;
    /**
     * Text, so compare it with equals rather than ==.
     */
    private String status;
    private String voice;

    public String getImei() {
        return imei;
    }

    public String getStatus() {
        return status;
    }

    public String getVoice() {
        return voice;
    }

    public ResponseDeviceVoice setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public ResponseDeviceVoice setStatus(String status) {
        this.status = status;
        return this;
    }

    public ResponseDeviceVoice setVoice(String voice) {
        this.voice = voice;
        return this;
    }
}
