/*
 * Holds one persisted record keyed by a unique String id, carrying owner and device identifiers, a
 * name, a coordinate pair with a radius and address text, an enabled flag, status and remark text,
 * creation and update times, and a sync status and time. As a RealmObject its fields are stored by
 * Realm, except oldVersion, which is excluded and lives only on the Java instance. Every setter
 * returns this, so a new record can be filled in one chained expression before it is written; once
 * the object is managed by Realm, the same setters must run inside a write transaction.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class DeviceFence extends RealmObject {
    /**
     * Not persisted, so an object read back from Realm always reports false here; the flag only
     * lasts while the same in-memory instance is passed around.
     */
    @Ignore
    private boolean oldVersion;

    /**
     * Realm enforces uniqueness on id, so writing a second record with the same id either fails or
     * replaces the first, depending on the insert call used.
     */
    @PrimaryKey
    private String id;
    private String userId;
    private String deviceId;
    private String name;
    /**
     * Coordinates, radius, timestamps and sync status start at zero, so a record saved without
     * them holds 0 rather than an unset value.
     */
    private float lng = 0f;
    private float lat = 0f;
    private String address;
    private String addressTitle;
    private int radius = 0;
    private boolean enabled;
    private String status;
    private String remark;
    private long createTime = 0L;
    private long updateTime = 0L;
    private int syncStatus = 0;
    private long syncTime = 0L;

    /**
     * Realm needs a public no-argument constructor to build instances when reading; fields keep
     * their declared defaults until a setter runs.
     */
    public DeviceFence() {
    }

    public String getAddress() {
        return address;
    }

    public DeviceFence setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public DeviceFence setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public DeviceFence setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceFence setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getId() {
        return id;
    }

    public DeviceFence setId(String id) {
        this.id = id;
        return this;
    }

    public float getLat() {
        return lat;
    }

    public DeviceFence setLat(float lat) {
        this.lat = lat;
        return this;
    }

    public float getLng() {
        return lng;
    }

    public DeviceFence setLng(float lng) {
        this.lng = lng;
        return this;
    }

    public String getName() {
        return name;
    }

    public DeviceFence setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isOldVersion() {
        return oldVersion;
    }

    public DeviceFence setOldVersion(boolean oldVersion) {
        this.oldVersion = oldVersion;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public DeviceFence setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public DeviceFence setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public DeviceFence setStatus(String status) {
        this.status = status;
        return this;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public DeviceFence setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
        return this;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public DeviceFence setSyncTime(long syncTime) {
        this.syncTime = syncTime;
        return this;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public DeviceFence setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public DeviceFence setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public DeviceFence setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
