/*
 * Mutable holder for one device's location-related values: an imei, two coordinate pairs, address,
 * battery, wear and fall values, steps, temperature and humidity, fence settings, a push message
 * id, and a map position given as x, y, map id and map SVG strings. It only stores values and
 * never computes or checks them. setX, setY, setMapSvg and setMapId return this so they can be
 * chained, while every other setter returns void. Nothing in the class reads the ALARM_ codes.
 */
package com.gartelin.datamove.entry.transform;

public class TransformGPS {


    private String temperature;
    private String humidity;
    private String x;
    private String y;
    private String mapSvg;

    /**
     * Returns this so calls chain, as in new TransformGPS().setX(a).setY(b).setMapSvg(c).
     */
    public TransformGPS setX(String x) {
        this.x = x;
        return this;
    }

    public TransformGPS setY(String y) {
        this.y = y;
        return this;
    }

    public TransformGPS setMapSvg(String mapSvg) {
        this.mapSvg = mapSvg;
        return this;
    }

    private String imei;
    private int wearinf;

    private String address;
    private int isGPS;
    private int batval;
    private int fallinf;
    private long timestamp;

    /**
     * Each combined code is the sum of its parts' base codes: SOS 1, fell 2, leave home 4, back
     * home 7, leave fence 10, back fence 21; for example ALARM_LEAVE_FENCE_AND_BACK_HOME_FELL is
     * 10 + 7 + 2 = 19.
     */
    public static final int ALARM_NONE = 0;
    public static final int ALARM_SOS = 1;
    public static final int ALARM_FELL = 2;
    public static final int ALARM_LEAVE_HOME = 4;
    public static final int ALARM_LEAVE_HOME_AND_SOS = 5;
    public static final int ALARM_LEAVE_HOME_AND_FELL = 6;
    public static final int ALARM_BACK_HOME = 7;
    public static final int ALARM_BACK_HOME_AND_SOS = 8;
    public static final int ALARM_BACK_HOME_AND_FELL = 9;
    public static final int ALARM_LEAVE_FENCE = 10;
    public static final int ALARM_LEAVE_FENCE_AND_SOS = 11;
    public static final int ALARM_LEAVE_FENCE_AND_FELL = 12;
    public static final int ALARM_LEAVE_FENCE_AND_LEAVE_HOME = 14;
    public static final int ALARM_LEAVE_FENCE_AND_LEAVE_HOME_AND_SOS = 15;
    public static final int ALARM_LEAVE_FENCE_AND_LEAVE_HOME_AND_FELL = 16;
    public static final int ALARM_LEAVE_FENCE_AND_BACK_HOME = 17;
    public static final int ALARM_LEAVE_FENCE_AND_BACK_HOME_SOS = 18;
    public static final int ALARM_LEAVE_FENCE_AND_BACK_HOME_FELL = 19;
    public static final int ALARM_BACK_FENCE = 21;
    public static final int ALARM_BACK_FENCE_AND_SOS = 22;
    public static final int ALARM_BACK_FENCE_AND_FELL = 23;
    public static final int ALARM_BACK_FENCE_AND_LEAVE_HOME = 25;
    public static final int ALARM_BACK_FENCE_AND_LEAVE_HOME_AND_SOS = 26;
    public static final int ALARM_BACK_FENCE_AND_LEAVE_HOME_AND_FELL = 27;
    public static final int ALARM_BACK_FENCE_AND_BACK_HOME = 28;
    public static final int ALARM_BACK_FENCE_AND_BACK_HOME_AND_SOS = 29;

    public static final int
        ALARM_BACK_FENCE_AND_BACK_HOME_AND_FELL = 30;


    public int getWearinf() {
        return wearinf;
    }

    public void setWearinf(int wearinf) {
        this.wearinf = wearinf;
    }

    /**
     * longitude/latitude and longi/lati are two separate coordinate pairs; the class links neither
     * to the other, so each must be set on its own.
     */
    private double longitude;
    private double latitude;
    private double longi;
    private double lati;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    private String fencePoint;

    /**
     * Kept apart from radius below; the two ints are set and read independently.
     */
    private int fenceRadius;

    private String fenceAddress;

    private int radius;
    private int steps;

    private String pushMsgId;

    private String mapId;


    public String getFencePoint() {
        return fencePoint;
    }

    public void setFencePoint(String fencePoint) {
        this.fencePoint = fencePoint;
    }

    public int getFenceRadius() {
        return fenceRadius;
    }

    public void setFenceRadius(int fenceRadius) {
        this.fenceRadius = fenceRadius;
    }

    public String getFenceAddress() {
        return fenceAddress;
    }

    public void setFenceAddress(String fenceAddress) {
        this.fenceAddress = fenceAddress;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public double getLongi() {
        return longi;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }

    public double getLati() {
        return lati;
    }

    public void setLati(double lati) {
        this.lati = lati;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getBatval() {
        return batval;
    }

    public void setBatval(int batval) {
        this.batval = batval;
    }

    public int getFallinf() {
        return fallinf;
    }

    public void setFallinf(int fallinf) {
        this.fallinf = fallinf;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Wraps numeric fields such as batval and longitude in quotes, and leaves out x, y,
        // mapSvg, mapId, isGPS, timestamp, pushMsgId and the three fence fields, so log output
        // does not show those values.
        return "TransformGPS{" +
                "address='" + address + '\'' +
                ", imei='" + imei + '\'' +
                ", fallinf=" + fallinf +
                ", temperature='" + temperature + '\'' +
                ", humidity='" + humidity + '\'' +
                ", batval='" + batval + '\'' +
                ", wearinf=" + wearinf +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longi='" + longi + '\'' +
                ", lati='" + lati + '\'' +
                ", radius='" + radius + '\'' +
                ", steps='" + steps + '\'' +
                '}';
    }


    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public String getPushMsgId() {
        return pushMsgId;
    }

    public void setPushMsgId(String pushMsgId) {
        this.pushMsgId = pushMsgId;
    }

    public int getIsGPS() {
        return isGPS;
    }

    public void setIsGPS(int isGPS) {
        this.isGPS = isGPS;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getMapSvg() {
        return mapSvg;
    }

    public String getMapId() {
        return mapId;
    }

    /**
     * Like setX, returns this so it can end a chain of map setters.
     */
    public TransformGPS setMapId(String mapId) {
        this.mapId = mapId;
        return this;
    }
}
