/*
 * Holds eighteen values through plain getters and setters that each return this, so calls can
 * chain. Coordinates exist twice, as lati/longi and as latitude/longitude, and each setter writes
 * only its own field. After setLati(1.5f), getLatitude() still returns its earlier value, which is
 * 0 if it was never set. Flags such as enabled and atHome are ints here, not booleans, so any int
 * is accepted.
 */
package com.gartelin.datamove.net.entry.v3;

public class ResponseWifiV3 {

    /**
     * int flag that reads as 0 when unset; nothing restricts it to 0 or 1.
     */
    private int atHome;
    private String ecn;
    private int enabled;
    private long homeTime;
    private String id;
    /**
     * A float keeps about seven significant digits, so a coordinate like 116.397128 is stored as
     * roughly 116.39713, and finer digits are lost on assignment.
     */
    private float lati;
    private float latitude;
    private float longi;
    private float longitude;
    private String mac;
    private String password;
    /**
     * int with no range check, so zero or negative values are kept.
     */
    private int radius;
    /**
     * Stored as a raw int; no sign or range rule applies, so negative values pass through
     * unchanged.
     */
    private int rssi;
    private String ssid;
    private int status;
    /**
     * Long with no unit fixed here. homeTime and updateTime are independent, and neither is set
     * automatically.
     */
    private long updateTime;
    private String wifiAddress;
    /**
     * A single text value; if it encodes several entries, splitting them is left to the caller.
     */
    private String wifiList;

    public int getAtHome() {
        return atHome;
    }

    public String getEcn() {
        return ecn;
    }

    public int getEnabled() {
        return enabled;
    }

    public long getHomeTime() {
        return homeTime;
    }

    public String getId() {
        return id;
    }

    public float getLati() {
        return lati;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongi() {
        return longi;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getMac() {
        return mac;
    }

    public String getPassword() {
        return password;
    }

    public int getRadius() {
        return radius;
    }

    public int getRssi() {
        return rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWifiAddress() {
        return wifiAddress;
    }

    public String getWifiList() {
        return wifiList;
    }

    public ResponseWifiV3 setAtHome(int atHome) {
        this.atHome = atHome;
        return this;
    }

    public ResponseWifiV3 setEcn(String ecn) {
        this.ecn = ecn;
        return this;
    }

    public ResponseWifiV3 setEnabled(int enabled) {
        this.enabled = enabled;
        return this;
    }

    public ResponseWifiV3 setHomeTime(long homeTime) {
        this.homeTime = homeTime;
        return this;
    }

    public ResponseWifiV3 setId(String id) {
        this.id = id;
        return this;
    }

    public ResponseWifiV3 setLati(float lati) {
        this.lati = lati;
        return this;
    }

    public ResponseWifiV3 setLatitude(float latitude) {
        this.latitude = latitude;
        return this;
    }

    public ResponseWifiV3 setLongi(float longi) {
        this.longi = longi;
        return this;
    }

    public ResponseWifiV3 setLongitude(float longitude) {
        this.longitude = longitude;
        return this;
    }

    public ResponseWifiV3 setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public ResponseWifiV3 setPassword(String password) {
        this.password = password;
        return this;
    }

    public ResponseWifiV3 setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ResponseWifiV3 setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }

    public ResponseWifiV3 setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public ResponseWifiV3 setStatus(int status) {
        this.status = status;
        return this;
    }

    public ResponseWifiV3 setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public ResponseWifiV3 setWifiAddress(String wifiAddress) {
        this.wifiAddress = wifiAddress;
        return this;
    }

    public ResponseWifiV3 setWifiList(String wifiList) {
        this.wifiList = wifiList;
        return this;
    }
}
