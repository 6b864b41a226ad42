/*
 * Realm-persisted row of step data for one device, stored under a unique autoId; it pairs a date
 * string with a numeric timestamp and keeps dataStep and monthStep as strings, all read and
 * written through plain getters and setters.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Step extends RealmObject {
    /**
     * Realm keeps autoId unique across Step rows, so copying in a second row with the same key
     * fails unless an update-style copy is used.
     */
    @PrimaryKey
    private String autoId;
    private String deviceId;
    private String date;
    private long timestamp;
    private String dataStep;
    private String monthStep;

    public String getAutoId() {
        return autoId;
    }

    public String getDataStep() {
        return dataStep;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMonthStep() {
        return monthStep;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setDataStep(String dataStep) {
        this.dataStep = dataStep;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMonthStep(String monthStep) {
        this.monthStep = monthStep;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
