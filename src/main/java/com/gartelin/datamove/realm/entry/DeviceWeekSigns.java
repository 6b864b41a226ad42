/*
 * Holds one persisted record keyed by a unique String id, tying an owner and a device to a date,
 * an int type, three float figures (total, max and min), a days string and a sync timestamp. All
 * fields are stored by Realm, and each setter returns this, so a record can be built in one
 * chained expression before being written.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeviceWeekSigns extends RealmObject {
    /**
     * Uniqueness is enforced on id alone, so records for different dates or types still need
     * distinct ids or they collide in the store.
     */
    @PrimaryKey private String id;
    private String userId;
    private String deviceId;
    private long date;
    private int type;
    private float total;
    private float max;
    private float min;
    private String days;
    private long syncTime;

    /**
     * Required by Realm; numeric fields start at zero and strings at null until a setter fills
     * them.
     */
    public DeviceWeekSigns() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceWeekSigns setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getId() {
        return id;
    }

    public DeviceWeekSigns setId(String id) {
        this.id = id;
        return this;
    }

    public float getMax() {
        return max;
    }

    public DeviceWeekSigns setMax(float max) {
        this.max = max;
        return this;
    }

    public float getMin() {
        return min;
    }

    public DeviceWeekSigns setMin(float min) {
        this.min = min;
        return this;
    }

    public long getDate() {
        return date;
    }

    public DeviceWeekSigns setDate(long date) {
        this.date = date;
        return this;
    }

    public int getType() {
        return type;
    }

    public DeviceWeekSigns setType(int type) {
        this.type = type;
        return this;
    }

    public float getTotal() {
        return total;
    }

    public DeviceWeekSigns setTotal(float total) {
        this.total = total;
        return this;
    }

    public String getDays() {
        return days;
    }

    public DeviceWeekSigns setDays(String days) {
        this.days = days;
        return this;
    }

    @SuppressWarnings("unused")
    public long getSyncTime() {
        return syncTime;
    }

    public DeviceWeekSigns setSyncTime(long syncTime) {
        this.syncTime = syncTime;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public DeviceWeekSigns setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
