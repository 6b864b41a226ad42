/*
 * Holds one message record tied to a device, with its id, date, image, title and an int type, each
 * stored and returned unchanged through void setters.
 */
package com.gartelin.datamove.net.entry;

public class ResponseMessage {
    private String deviceUUID;
    private String id;
    private String msgDate;
    private String msgImg;
    private String msgTitle;
    /**
     * msgType is an int here, so it reads 0 until set, while ResponseMsg and ResponseJMsg keep
     * their type as a string.
     */
    private int msgType;

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getId() {
        return id;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public String getMsgImg() {
        return msgImg;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public void setMsgImg(String msgImg) {
        this.msgImg = msgImg;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
