/*
 * Holds one device snapshot: the imei, battery and step counts as ints, address and location
 * strings, and a long timestamp. Each setter returns this, so a snapshot can be built in one
 * chain.
 */
package com.gartelin.datamove.net.entry.v2;

public class ResponseDeviceLocationInfo {
    private String imei;
    /**
     * The ints and the timestamp are 0 until set, so a 0 cannot be told apart from a value that
     * was never set.
     */
    private int battery;
    private int steps;
    private String address;
    /**
     * The location is kept as one unparsed string.
     */
    private String location;
    private long timestamp;

    public String getImei() {
        return imei;
    }

    public ResponseDeviceLocationInfo setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public int getBattery() {
        return battery;
    }

    public ResponseDeviceLocationInfo setBattery(int battery) {
        this.battery = battery;
        return this;

    }

    public int getSteps() {
        return steps;
    }

    public ResponseDeviceLocationInfo setSteps(int steps) {
        this.steps = steps;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public ResponseDeviceLocationInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getLocation() {
        return location;
    }

    public ResponseDeviceLocationInfo setLocation(String location) {
        this.location = location;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ResponseDeviceLocationInfo setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
