/*
 * Holds one persisted record keyed by a unique String id, grouping owner and device identifiers,
 * two pairs of float coordinates, a radius, int-coded atHome, enabled and status values, a
 * homeTime, update and sync timestamps, a wifiAddress, a wifiList string, and ecn, ssid, mac, rssi
 * and password fields. All fields are stored by Realm and every setter returns this, so a record
 * can be filled in one chained expression; once managed, setters must run inside a write
 * transaction. No field is derived from another: each getter returns exactly what its setter
 * stored.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HomeWifi extends RealmObject {
    /**
     * Uniqueness is on id rather than mac, so several records may share the same mac as long as
     * their ids differ.
     */
    @PrimaryKey private String id;
    private String userId;
    private String deviceId;
    /**
     * The longitude/latitude pair and the longi/lati pair are separate stored columns with
     * separate accessors; setting one pair leaves the other at its previous value, 0 on a new
     * instance.
     */
    private float longitude;
    private float latitude;
    private float lati;
    private float longi;
    private int radius;
    /**
     * atHome, enabled and status are plain ints rather than booleans, so any int can be stored;
     * the class does not limit them to particular values.
     */
    private int atHome;
    private long homeTime;
    private int enabled;
    private String wifiAddress;
    private int status;
    /**
     * Stored as a single string; the class neither parses nor checks its content.
     */
    private String wifiList;
    private long syncTime;
    private long updateTime;
    private String ecn;
    private String ssid;
    private String mac;
    /**
     * rssi is an int here, whereas the field of the same name in DeviceWifi is a String, so
     * copying between the two needs a conversion.
     */
    private int rssi;
    private String password;

    public HomeWifi() {
    }

    public int getAtHome() {
        return atHome;
    }

    public HomeWifi setAtHome(int atHome) {
        this.atHome = atHome;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public HomeWifi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getEcn() {
        return ecn;
    }

    public HomeWifi setEcn(String ecn) {
        this.ecn = ecn;
        return this;
    }

    public int getEnabled() {
        return enabled;
    }

    public HomeWifi setEnabled(int enabled) {
        this.enabled = enabled;
        return this;
    }

    public long getHomeTime() {
        return homeTime;
    }

    public HomeWifi setHomeTime(long homeTime) {
        this.homeTime = homeTime;
        return this;
    }

    public String getId() {
        return id;
    }

    public HomeWifi setId(String id) {
        this.id = id;
        return this;
    }

    public float getLati() {
        return lati;
    }

    public HomeWifi setLati(float lati) {
        this.lati = lati;
        return this;
    }

    public float getLatitude() {
        return latitude;
    }

    public HomeWifi setLatitude(float latitude) {
        this.latitude = latitude;
        return this;
    }

    public float getLongi() {
        return longi;
    }

    public HomeWifi setLongi(float longi) {
        this.longi = longi;
        return this;
    }

    public float getLongitude() {
        return longitude;
    }

    public HomeWifi setLongitude(float longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getMac() {
        return mac;
    }

    public HomeWifi setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public HomeWifi setPassword(String password) {
        this.password = password;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public HomeWifi setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getRssi() {
        return rssi;
    }

    public HomeWifi setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public HomeWifi setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public HomeWifi setStatus(int status) {
        this.status = status;
        return this;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public HomeWifi setSyncTime(long syncTime) {
        this.syncTime = syncTime;
        return this;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public HomeWifi setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public HomeWifi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getWifiAddress() {
        return wifiAddress;
    }

    public HomeWifi setWifiAddress(String wifiAddress) {
        this.wifiAddress = wifiAddress;
        return this;
    }

    public String getWifiList() {
        return wifiList;
    }

    public HomeWifi setWifiList(String wifiList) {
        this.wifiList = wifiList;
        return this;
    }
}
