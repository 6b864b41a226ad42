/*
 * Holds one message for a user and device. It carries the message text, title, time, type and send
 * flag, plus the position, fence, step, humidity and temperature details that came with it. Values
 * are stored and returned unchanged, and nothing checks that related fields agree.
 */
package com.gartelin.datamove.net.entry;

/**
 * 消息id	String
 用户id	String
 消息内容
 消息标题
 消息发送时间	String
 (2017-11-11 12:12:12.332)
 消息类型(0表示警报消息;1表示报警信息,2表示已定位到指定位置,3表示电量不足,4表示SOS紧急求救,5表示出围栏,6表示进围栏)	String
 是否发送	String	1已发送
 0:未发送
 imei	String
 */


public class ResponseMsg {
    private String id;
    private String userId;
    private String msg;
    private String msgTitle;
    /**
     * msgTime is the text form of the time and timestamp is a separate long that reads 0 until
     * set; nothing here keeps the two in step, so either can be set without the other.
     */
    private String msgTime;
    /**
     * msgType and isSend are strings, so checks against the documented codes must use equals with
     * strings such as "1", not int comparisons.
     */
    private String msgType;
    private String isSend;
    private String imei;
    private String fenceAddress;
    private long timestamp;
    private String fencePoint;
    private String address;
    /**
     * fallinf is an int that reads 0 until set.
     */
    private int fallinf;
    /**
     * humidity, temperature and steps are kept as given strings, so numeric use needs parsing.
     */
    private String humidity;
    private String temperature;
    private String steps;
    /**
     * lati and longi are doubles that read 0.0 until set, while x and y are strings, so both forms
     * of position can exist on one message independently.
     */
    private double lati;
    private double longi;
    /**
     * fenceRadius reads 0 until set and accepts any int, and fencePoint and fenceAddress are
     * separate strings with no check that they match.
     */
    private int fenceRadius;
    private String x;
    private String y;
    private String svgId;
    private String mapId;

    public String getAddress() {
        return address;
    }

    public int getFallinf() {
        return fallinf;
    }

    public String getFenceAddress() {
        return fenceAddress;
    }

    public String getFencePoint() {
        return fencePoint;
    }

    public int getFenceRadius() {
        return fenceRadius;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getIsSend() {
        return isSend;
    }

    public double getLati() {
        return lati;
    }

    public double getLongi() {
        return longi;
    }

    public String getMapId() {
        return mapId;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getSteps() {
        return steps;
    }

    public String getSvgId() {
        return svgId;
    }

    public String getTemperature() {
        return temperature;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFallinf(int fallinf) {
        this.fallinf = fallinf;
    }

    public void setFenceAddress(String fenceAddress) {
        this.fenceAddress = fenceAddress;
    }

    public void setFencePoint(String fencePoint) {
        this.fencePoint = fencePoint;
    }

    public void setFenceRadius(int fenceRadius) {
        this.fenceRadius = fenceRadius;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public void setLati(double lati) {
        this.lati = lati;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }

    /**
     * Only setMapId, setSvgId, setX and setY return this, so new
     * ResponseMsg().setX(x).setY(y).setMapId(m) works, but such a chain cannot include the other
     * setters.
     */
    public ResponseMsg setMapId(String mapId) {
        this.mapId = mapId;
        return this;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public ResponseMsg setSvgId(String svgId) {
        this.svgId = svgId;
        return this;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ResponseMsg setX(String x) {
        this.x = x;
        return this;
    }

    public ResponseMsg setY(String y) {
        this.y = y;
        return this;
    }
}
