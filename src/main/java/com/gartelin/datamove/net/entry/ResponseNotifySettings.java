/*
 * Keeps four int switches, each stored and returned unchanged through plain getters and setters.
 */
package com.gartelin.datamove.net.entry;

/**
 * 用户推送通知的设置
 */
public class ResponseNotifySettings {

    /**
     * The switches are ints rather than booleans, so they read 0 until set, and the setters accept
     * any value, not only 0 and 1.
     */
    private int newMsgRemindOrNot;
    private int openSoundOrNot;
    private int receivedNewMsgOrNot;
    private int shakeOrNot;

    public int getNewMsgRemindOrNot() {
        return newMsgRemindOrNot;
    }

    public int getOpenSoundOrNot() {
        return openSoundOrNot;
    }

    public int getReceivedNewMsgOrNot() {
        return receivedNewMsgOrNot;
    }

    public int getShakeOrNot() {
        return shakeOrNot;
    }

    public void setNewMsgRemindOrNot(int newMsgRemindOrNot) {
        this.newMsgRemindOrNot = newMsgRemindOrNot;
    }

    public void setOpenSoundOrNot(int openSoundOrNot) {
        this.openSoundOrNot = openSoundOrNot;
    }

    public void setReceivedNewMsgOrNot(int receivedNewMsgOrNot) {
        this.receivedNewMsgOrNot = receivedNewMsgOrNot;
    }

    public void setShakeOrNot(int shakeOrNot) {
        this.shakeOrNot = shakeOrNot;
    }
}
