/*
 * Pairs an int volume with a device id string; the volume is 0 until set, and no range is checked.
 */
package com.gartelin.datamove.net.entry;

public class ResponseVoice {
    private int volume;
    private String deviceId;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
