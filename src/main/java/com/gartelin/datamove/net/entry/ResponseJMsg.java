/*
 * Holds one message with its address, its GPS, Wi-Fi and base-station text, and its date, image,
 * title and type, all as strings that are stored and returned unchanged.
 */
package com.gartelin.datamove.net.entry;

public class ResponseJMsg {
    private String address;
    /**
     * The three location strings are independent: any of them may be null if it was not set, and
     * nothing merges them into address.
     */
    private String gpsInfo;
    private String wifiInfo;
    private String baseStationInfo;
    /**
     * msgDate is kept as text, so ordering or comparing dates needs parsing first. msgType is also
     * text, unlike the int msgType in ResponseMessage.
     */
    private String  msgDate;
    private String  msgImg;
    private String  msgTitle;
    private String  msgType;

    public String getAddress() {
        return address;
    }

    public String getBaseStationInfo() {
        return baseStationInfo;
    }

    public String getGpsInfo() {
        return gpsInfo;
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

    public String getMsgType() {
        return msgType;
    }

    public String getWifiInfo() {
        return wifiInfo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBaseStationInfo(String baseStationInfo) {
        this.baseStationInfo = baseStationInfo;
    }

    public void setGpsInfo(String gpsInfo) {
        this.gpsInfo = gpsInfo;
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

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setWifiInfo(String wifiInfo) {
        this.wifiInfo = wifiInfo;
    }
}
