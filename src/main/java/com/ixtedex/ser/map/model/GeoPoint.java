/*
 * Immutable latitude/longitude pair: both doubles are fixed in the constructor and kept as given,
 * with no range check, so a value such as 200 or NaN passes through.
 */
package com.ixtedex.ser.map.model;

/**
 * 经纬度
 */
public class GeoPoint {
    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
