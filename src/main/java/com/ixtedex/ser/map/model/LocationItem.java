/*
 * Plain mutable record of one place's name, address and coordinates, filled field by field through
 * void setters. lat and lng are separate doubles rather than a GeoPoint, and they read 0 until
 * set, which is also a valid coordinate.
 */
package com.ixtedex.ser.map.model;

/**
 * 逆地理编码 / 输入提示的一条结果
 */
public class LocationItem {
    private String name;
    private String address;
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
