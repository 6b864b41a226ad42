/*
 * Chainable holder for one map circle: each setter stores its value and returns this, so a circle
 * can be described in a single expression and then handed to the drawing code. No value is checked
 * or converted, so an unset radius, width or colour reads 0 and an unset centre reads null.
 */
package com.ixtedex.ser.map.model;

/**
 * 地图圆形 (MapProvider.drawCircle): label 为圆的 key, owner 为圆心,
 * latitude 为半径 (米), accuracy 为边线宽度, battery 为边线颜色, status 为填充颜色
 */
public class TrackPointBuilder {
    private String label;
    private GeoPoint owner;
    /**
     * Holds a distance, not a coordinate; the centre's coordinates live only in owner.
     */
    private double latitude;
    private float accuracy;
    private int battery;
    private int status;

    public String getLabel() {
        return label;
    }

    public TrackPointBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public GeoPoint getOwner() {
        return owner;
    }

    public TrackPointBuilder setOwner(GeoPoint owner) {
        this.owner = owner;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public TrackPointBuilder setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public TrackPointBuilder setAccuracy(float accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public int getBattery() {
        return battery;
    }

    public TrackPointBuilder setBattery(int battery) {
        this.battery = battery;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public TrackPointBuilder setStatus(int status) {
        this.status = status;
        return this;
    }
}
