/*
 * Realm-stored record of one value for a device and user. It has three date fields, a numeric
 * type, a float value and a sync time. date, dateTime and dateStr are set separately, and setting
 * one never updates the others, so callers must keep them consistent. Every setter returns this
 * for chaining. On a managed instance they must be called inside a Realm write transaction.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeviceDaySigns extends RealmObject {
    /**
     * Primary key: copyToRealm fails on a duplicate id, while copyToRealmOrUpdate replaces the
     * existing row.
     */
    @PrimaryKey
    private String id;
    private long date;
    private long dateTime;
    private String dateStr;
    private int type;
    /**
     * Stored as float, so values are rounded to float precision when set from a double.
     */
    private float value;
    private String deviceId;
    private String userId;
    private long syncTime;

    /**
     * Realm requires a public no-argument constructor to create instances when loading rows.
     */
    public DeviceDaySigns() {
    }

    public String getId() {
        return id;
    }

    public DeviceDaySigns setId(String id) {
        this.id = id;
        return this;
    }

    public long getDate() {
        return date;
    }

    public DeviceDaySigns setDate(long date) {
        this.date = date;
        return this;
    }

    public long getDateTime() {
        return dateTime;
    }

    public DeviceDaySigns setDateTime(long dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getDateStr() {
        return dateStr;
    }

    public DeviceDaySigns setDateStr(String dateStr) {
        this.dateStr = dateStr;
        return this;
    }

    public int getType() {
        return type;
    }

    public DeviceDaySigns setType(int type) {
        this.type = type;
        return this;
    }

    public float getValue() {
        return value;
    }

    public DeviceDaySigns setValue(float value) {
        this.value = value;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceDaySigns setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public DeviceDaySigns setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public DeviceDaySigns setSyncTime(long syncTime) {
        this.syncTime = syncTime;
        return this;
    }
}
