/*
 * Plain holder that pairs a Device with four notification switches stored as ints, with no logic
 * of its own.
 */
package com.gartelin.datamove.entry;

import com.gartelin.datamove.realm.entry.Device;

public class NotifySettings {
    private Device device;
    /**
     * The switches are ints, not booleans, and no range is enforced, so callers decide what each
     * value means.
     */
    private int newMsgEnable;
    private int shakeEnable;
    private int shortMsgEnable;
    private int voiceEnable;

    public Device getDevice() {
        return device;
    }

    public int getNewMsgEnable() {
        return newMsgEnable;
    }

    public int getShakeEnable() {
        return shakeEnable;
    }

    public int getShortMsgEnable() {
        return shortMsgEnable;
    }

    public int getVoiceEnable() {
        return voiceEnable;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setNewMsgEnable(int newMsgEnable) {
        this.newMsgEnable = newMsgEnable;
    }

    public void setShakeEnable(int shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public void setShortMsgEnable(int shortMsgEnable) {
        this.shortMsgEnable = shortMsgEnable;
    }

    public void setVoiceEnable(int voiceEnable) {
        this.voiceEnable = voiceEnable;
    }
}
