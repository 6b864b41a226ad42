/*
 * Carries one device's state as a flat set of fields: identifiers such as imei, sn, mac and
 * deviceId, position and map fields, readings such as heart, breath and steps, network details,
 * fence settings, and two nested objects for its contacts and its wearer. Most values are kept as
 * strings exactly as given, with a few primitives for flags, counts and the time. Nothing is
 * validated or derived, so each getter returns whatever its setter last stored.
 */
package com.gartelin.datamove.net.entry;

public class ResponseDevice {
    private String deviceId;
    private String svgId;
    /**
     * x and y are strings, so any numeric use must parse them first, and they stay null until set.
     */
    private String x;
    private String y;
    private String mapId;
    private String laddress;
    private String name;
    private String photo;
    private String imei;
    /**
     * time is a long that reads 0 until set, so a zero time cannot be told apart from a missing
     * one.
     */
    private long time;
    private String location;
    private String address;
    private String userId;
    private String heat;
    private String heart;
    private String rssi;
    private String ssid;
    private int volume;
    private String nickname;
    private String mac;
    private String sn;
    private String steps;
    private String activity;
    private String breath;
    private String userPhoto;
    private String simType;
    private String wifiAddress;
    /**
     * 设备关注 宝贝联系人
     */
    private ResponseTels familyNumberModel;

    /**
     * 设备所属 手表使用者信息
     */
    private ResponseDeviceInfo deviceUserInfoModel;

    /**
     * 机器实体码
     */
    private String belongs;
    private String phoneNumber;

    /**
     * isGps, update, type and volume are ints that read 0 until set, so a stored 0 looks the same
     * as a value that was never set.
     */
    private int isGps;

    private int update;

    private int type;

    /**
     * 1 在线 0 不在线
     */
    public int online;

    /**
     * A fence is described by a point string, an int radius and an enable flag. fenceEnabled reads
     * false and fenceRadius reads 0 until set, and nothing here ties the three values together.
     */
    private String fencePoint;
    private int fenceRadius;
    private boolean fenceEnabled;

    private String val;
    private String ecn;

    /**
     * versionName is a public int, so it holds a number rather than text, and code can write it
     * directly as well as through setVersionName.
     */
    public int versionName;

    public String getActivity() {
        return activity;
    }

    public String getAddress() {
        return address;
    }

    public String getBelongs() {
        return belongs;
    }

    public String getBreath() {
        return breath;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the nested object itself, not a copy, so changes made through it show up in this
     * device; it is null until set.
     */
    public ResponseDeviceInfo getDeviceUserInfoModel() {
        return deviceUserInfoModel;
    }

    public String getEcn() {
        return ecn;
    }

    /**
     * Like getDeviceUserInfoModel, this returns the stored nested object itself, or null if none
     * was set.
     */
    public ResponseTels getFamilyNumberModel() {
        return familyNumberModel;
    }

    public String getFencePoint() {
        return fencePoint;
    }

    public int getFenceRadius() {
        return fenceRadius;
    }

    public String getHeart() {
        return heart;
    }

    public String getHeat() {
        return heat;
    }

    public String getImei() {
        return imei;
    }

    public int getIsGps() {
        return isGps;
    }

    public String getLaddress() {
        return laddress;
    }

    public String getLocation() {
        return location;
    }

    public String getMac() {
        return mac;
    }

    public String getMapId() {
        return mapId;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Because the online field is public, code can assign it directly without calling setOnline;
     * both ways write the same field.
     */
    public int getOnline() {
        return online;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRssi() {
        return rssi;
    }

    public String getSimType() {
        return simType;
    }

    public String getSn() {
        return sn;
    }

    public String getSsid() {
        return ssid;
    }

    public String getSteps() {
        return steps;
    }

    public String getSvgId() {
        return svgId;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUpdate() {
        return update;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getVal() {
        return val;
    }

    public int getVersionName() {
        return versionName;
    }

    public int getVolume() {
        return volume;
    }

    public String getWifiAddress() {
        return wifiAddress;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public boolean isFenceEnabled() {
        return fenceEnabled;
    }

    /**
     * The setters for activity, breath, heart, heat, mapId, online, simType, sn, svgId, type,
     * update, versionName, x and y return this. The rest return void, so a chain such as
     * setX(x).setY(y).setMapId(m) can use only the first group.
     */
    public ResponseDevice setActivity(String activity) {
        this.activity = activity;
        return this;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBelongs(String belongs) {
        this.belongs = belongs;
    }

    public ResponseDevice setBreath(String breath) {
        this.breath = breath;
        return this;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceUserInfoModel(ResponseDeviceInfo deviceUserInfoModel) {
        this.deviceUserInfoModel = deviceUserInfoModel;
    }

    public void setEcn(String ecn) {
        this.ecn = ecn;
    }

    public void setFamilyNumberModel(ResponseTels familyNumberModel) {
        this.familyNumberModel = familyNumberModel;
    }

    public void setFenceEnabled(boolean fenceEnabled) {
        this.fenceEnabled = fenceEnabled;
    }

    public void setFencePoint(String fencePoint) {
        this.fencePoint = fencePoint;
    }

    /**
     * Any int is kept, including zero or a negative radius.
     */
    public void setFenceRadius(int fenceRadius) {
        this.fenceRadius = fenceRadius;
    }

    public ResponseDevice setHeart(String heart) {
        this.heart = heart;
        return this;
    }

    public ResponseDevice setHeat(String heat) {
        this.heat = heat;
        return this;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsGps(int isGps) {
        this.isGps = isGps;
    }

    public void setLaddress(String laddress) {
        this.laddress = laddress;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public ResponseDevice setMapId(String mapId) {
        this.mapId = mapId;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores any int; nothing limits online to the two values documented on the field.
     */
    public ResponseDevice setOnline(int online) {
        this.online = online;
        return this;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public ResponseDevice setSimType(String simType) {
        this.simType = simType;
        return this;
    }

    public ResponseDevice setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public ResponseDevice setSvgId(String svgId) {
        this.svgId = svgId;
        return this;
    }

    /**
     * Stores the long as given; no unit conversion or clock is applied here.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public ResponseDevice setType(int type) {
        this.type = type;
        return this;
    }

    public ResponseDevice setUpdate(int update) {
        this.update = update;
        return this;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public ResponseDevice setVersionName(int versionName) {
        this.versionName = versionName;
        return this;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setWifiAddress(String wifiAddress) {
        this.wifiAddress = wifiAddress;
    }

    public ResponseDevice setX(String x) {
        this.x = x;
        return this;
    }

    public ResponseDevice setY(String y) {
        this.y = y;
        return this;
    }
}
