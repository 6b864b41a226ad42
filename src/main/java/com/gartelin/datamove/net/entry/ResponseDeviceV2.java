/*
 * Holds one entry of a device list under short field names, with each value stored and returned
 * unchanged.
 */
package com.gartelin.datamove.net.entry;

/**
 * 设备列表 json格式
 */
public class ResponseDeviceV2 {

    private String sn;
    private String nick;
    private String photo;
    private String addr;
    private String loc;
    /**
     * g is the only int field and reads 0 until set; the other fields are strings, except time,
     * which is a long.
     */
    private int g;
    private String id;
    private String pn;
    /**
     * time reads 0 until set, so a missing time and a zero time look the same.
     */
    private long time;
    private String step;
    private String b;

    /**
     * Each string getter returns null for a field that was never set.
     */
    public String getSn() {
        return sn;
    }

    public String getNick() {
        return nick;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAddr() {
        return addr;
    }

    public String getLoc() {
        return loc;
    }

    public int getG() {
        return g;
    }

    public String getId() {
        return id;
    }

    public String getPn() {
        return pn;
    }

    public long getTime() {
        return time;
    }

    public String getStep() {
        return step;
    }

    public String getB() {
        return b;
    }


    /**
     * Every setter in this class returns this, so a whole entry can be built in one chain, for
     * example new ResponseDeviceV2().setSn(sn).setNick(nick).setTime(t).
     */
    public ResponseDeviceV2 setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public ResponseDeviceV2 setNick(String nick) {
        this.nick = nick;
        return this;
    }

    public ResponseDeviceV2 setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public ResponseDeviceV2 setAddr(String addr) {
        this.addr = addr;
        return this;
    }

    public ResponseDeviceV2 setLoc(String loc) {
        this.loc = loc;
        return this;
    }

    public ResponseDeviceV2 setG(int g) {
        this.g = g;
        return this;
    }

    public ResponseDeviceV2 setId(String id) {
        this.id = id;
        return this;
    }

    public ResponseDeviceV2 setPn(String pn) {
        this.pn = pn;
        return this;
    }

    public ResponseDeviceV2 setTime(long time) {
        this.time = time;
        return this;
    }

    public ResponseDeviceV2 setStep(String step) {
        this.step = step;
        return this;
    }

    public ResponseDeviceV2 setB(String b) {
        this.b = b;
        return this;
    }
}
