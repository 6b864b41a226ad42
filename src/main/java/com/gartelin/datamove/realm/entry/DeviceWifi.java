/*
 * Holds one persisted record keyed by its mac string, with owner and device identifiers, ecn,
 * ssid, rssi, password and address strings, and a sync timestamp. Only setDeviceId, setPassword,
 * setSyncTime and setUserId return this and can be chained; the other setters return void and must
 * be called as separate statements.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeviceWifi extends RealmObject {
    private String deviceId;
    private String userId;
    /**
     * mac is the primary key, so two entries with the same mac cannot coexist in the store,
     * whatever their deviceId or userId.
     */
    @PrimaryKey private String mac;
    private String ecn;
    private String ssid;
    private String rssi;
    private String password;
    private String address;
    private long syncTime;

    public DeviceWifi() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceWifi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getEcn() {
        return ecn;
    }

    public void setEcn(String ecn) {
        this.ecn = ecn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPassword() {
        return password;
    }

    public DeviceWifi setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @SuppressWarnings("unused")
    public long getSyncTime() {
        return syncTime;
    }

    public DeviceWifi setSyncTime(long syncTime) {
        this.syncTime = syncTime;
        return this;
    }

    @SuppressWarnings("unused")
    public String getUserId() {
        return userId;
    }

    public DeviceWifi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Reads through the getters rather than the fields, so on a managed object the values come
     * from the store; deviceId, userId, password, address and syncTime are left out of the text.
     */
    @Override public String toString() {
        return "TransformWifi{" +
                "ecn='" + getEcn() + '\'' +
                ", ssid='" + getSsid() + '\'' +
                ", mac='" + getMac() + '\'' +
                ", rssi='" + getRssi() + '\'' +
                '}';
    }
}
