/*
 * Carries one reminder record as plain fields: device and user identifiers, an int on/off value, a
 * repeat value, a voice id and name, text content, a time and the record's own id. Each accessor
 * only reads or writes its field, with no checks or conversion.
 */
package com.gartelin.datamove.net.entry;

public class ResponseRemind {
    private String deviceId;
    private String userId;
    /**
     * Held as an int, not a boolean; it is 0 until set, and no range is enforced here.
     */
    private int isOpen;
    private String repeat;
    private String voiceId;
    private String voiceName;
    private String content;
    /**
     * The time and repeat values are kept as raw strings; nothing here parses or validates their
     * format.
     */
    private String time;
    private String voiceRemindId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVoiceRemindId() {
        return voiceRemindId;
    }

    public void setVoiceRemindId(String voiceRemindId) {
        this.voiceRemindId = voiceRemindId;
    }
}
