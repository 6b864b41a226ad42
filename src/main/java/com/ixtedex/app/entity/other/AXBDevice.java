/*
 * Mutable record of one device: its id and serial number, personal fields (id card, real name,
 * nickname, phone, image), three contact name and phone pairs, battery, step count, online flag,
 * and the last location with its address and time. Every setter returns this, so one expression
 * can fill several fields, e.g. new AXBDevice().setDeviceId(id).setOnline(true). No field is
 * checked or defaulted beyond Java's own 0, 0.0, false and null.
 */
package com.ixtedex.app.entity.other;

public class AXBDevice {
    private int battery;
    private String contact1Name;
    private String contact1Phone;
    private String contact2Name;
    private String contact2Phone;
    /**
     * Contacts sit in three fixed name and phone field pairs, so any pair can be null while the
     * others are set, and readers must check each one.
     */
    private String contact3Name;
    private String contact3Phone;
    private String deviceId;
    private String deviceSn;
    private String idCard;
    private String image;    //图像
    private String lastLocationAddress;
    private double lastLocationLat;  //最后紧位置维度
    /**
     * Pairs with lastLocationLat; both stay 0.0 until set, and 0.0, 0.0 is itself a valid point,
     * so the values alone cannot show whether a location was ever received.
     */
    private double lastLocationLng;
    private long lastLocationTime;   //最后紧位置时间
    private String nikeName;
    private boolean online;  //在线与否
    private String phone;
    private String realName;
    /**
     * Plain int count, 0 until setStep is called.
     */
    private int step;

    public int getBattery() {
        return battery;
    }

    public String getContact1Name() {
        return contact1Name;
    }

    public String getContact1Phone() {
        return contact1Phone;
    }

    public String getContact2Name() {
        return contact2Name;
    }

    public String getContact2Phone() {
        return contact2Phone;
    }

    public String getContact3Name() {
        return contact3Name;
    }

    public String getContact3Phone() {
        return contact3Phone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getImage() {
        return image;
    }

    public String getLastLocationAddress() {
        return lastLocationAddress;
    }

    /**
     * Getters return fields as stored, with no formatting or unit conversion, and numeric ones
     * read 0 on a fresh instance.
     */
    public double getLastLocationLat() {
        return lastLocationLat;
    }

    public double getLastLocationLng() {
        return lastLocationLng;
    }

    public long getLastLocationTime() {
        return lastLocationTime;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public int getStep() {
        return step;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Setters store their argument as given, with no null, range or sign checks, so a negative
     * battery or an empty phone is kept unchanged.
     */
    public AXBDevice setBattery(int battery) {
        this.battery = battery;
        return this;
    }

    public AXBDevice setContact1Name(String contact1Name) {
        this.contact1Name = contact1Name;
        return this;
    }

    public AXBDevice setContact1Phone(String contact1Phone) {
        this.contact1Phone = contact1Phone;
        return this;
    }

    public AXBDevice setContact2Name(String contact2Name) {
        this.contact2Name = contact2Name;
        return this;
    }

    public AXBDevice setContact2Phone(String contact2Phone) {
        this.contact2Phone = contact2Phone;
        return this;
    }

    public AXBDevice setContact3Name(String contact3Name) {
        this.contact3Name = contact3Name;
        return this;
    }

    public AXBDevice setContact3Phone(String contact3Phone) {
        this.contact3Phone = contact3Phone;
        return this;
    }

    public AXBDevice setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public AXBDevice setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
        return this;
    }

    public AXBDevice setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public AXBDevice setImage(String image) {
        this.image = image;
        return this;
    }

    public AXBDevice setLastLocationAddress(String lastLocationAddress) {
        this.lastLocationAddress = lastLocationAddress;
        return this;
    }

    public AXBDevice setLastLocationLat(double lastLocationLat) {
        this.lastLocationLat = lastLocationLat;
        return this;
    }

    public AXBDevice setLastLocationLng(double lastLocationLng) {
        this.lastLocationLng = lastLocationLng;
        return this;
    }

    /**
     * The time unit is whatever the caller stores; nothing here converts or compares it.
     */
    public AXBDevice setLastLocationTime(long lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
        return this;
    }

    public AXBDevice setNikeName(String nikeName) {
        this.nikeName = nikeName;
        return this;
    }

    /**
     * The only setter that takes a boolean; its getter is isOnline rather than getOnline.
     */
    public AXBDevice setOnline(boolean online) {
        this.online = online;
        return this;
    }

    public AXBDevice setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AXBDevice setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public AXBDevice setStep(int step) {
        this.step = step;
        return this;
    }
}
