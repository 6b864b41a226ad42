/*
 * Stores one track point of a device as a Realm object, so it can be kept in the local Realm
 * database as well as used as a plain object. Each public getter and setter forwards to a
 * realmGet$ or realmSet$ accessor. On a plain instance those accessors use the fields here, while
 * a managed proxy subclass overrides them to read and write the stored row. date is the primary
 * key, so each stored point needs a distinct date.
 */
package com.gartelin.datamove.net.entry;

import io.realm.RealmObject;
import io.realm.ResponseLocusRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ResponseLocus  extends RealmObject implements ResponseLocusRealmProxyInterface {

    /**
     * Realm keeps primary key values unique, so two points with the same date cannot both be
     * stored as separate rows. Realm also refuses to change the primary key of a managed object,
     * so set date before the object is stored.
     */
    @PrimaryKey
    private long date;
    /**
     * lng and lat are doubles that read 0.0 until set, so an unset position reads as 0.0, 0.0.
     */
    private double lng;
    private double lat;
    private String address;
    private String location;
    private int isGps;
    private String deviceId;

    /**
     * These names use underscores here, while ResponseDevice and ResponseMsg use svgId and mapId,
     * so copying values between them needs the names mapped by hand.
     */
    private String svg_id;
    private String map_id;
    private String x;
    private String y;
    private int fallinf;
    private String recordId;
    private String day_steps;
    private long saveLocalTime;

    /**
     * A plain new ResponseLocus() is not a RealmObjectProxy, so this branch is skipped and the
     * object stays unmanaged until it is copied into a Realm.
     */
    public ResponseLocus() {
        // managed proxies need their Realm context before first use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters read through realmGet$ rather than the field, so on a managed proxy they return the
     * stored value; a direct field read there would see only the unused local field.
     */
    public String getAddress() {
        return realmGet$address();
    }

    public long getDate() {
        return realmGet$date();
    }

    public String getDay_steps() {
        return realmGet$day_steps();
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public int getFallinf() {
        return realmGet$fallinf();
    }

    public int getIsGps() {
        return realmGet$isGps();
    }

    public double getLat() {
        return realmGet$lat();
    }

    public double getLng() {
        return realmGet$lng();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public String getMap_id() {
        return realmGet$map_id();
    }

    public String getRecordId() {
        return realmGet$recordId();
    }

    public long getSaveLocalTime() {
        return realmGet$saveLocalTime();
    }

    public String getSvg_id() {
        return realmGet$svg_id();
    }

    public String getX() {
        return realmGet$x();
    }

    public String getY() {
        return realmGet$y();
    }

    /**
     * On a plain instance these accessors are simple field reads and writes. A managed proxy
     * replaces them, so any logic added here would not run for stored objects.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$day_steps() {
        return day_steps;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public int realmGet$fallinf() {
        return fallinf;
    }

    @Override
    public int realmGet$isGps() {
        return isGps;
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public double realmGet$lng() {
        return lng;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$map_id() {
        return map_id;
    }

    @Override
    public String realmGet$recordId() {
        return recordId;
    }

    @Override
    public long realmGet$saveLocalTime() {
        return saveLocalTime;
    }

    @Override
    public String realmGet$svg_id() {
        return svg_id;
    }

    @Override
    public String realmGet$x() {
        return x;
    }

    @Override
    public String realmGet$y() {
        return y;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$day_steps(String day_steps) {
        this.day_steps = day_steps;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void realmSet$fallinf(int fallinf) {
        this.fallinf = fallinf;
    }

    @Override
    public void realmSet$isGps(int isGps) {
        this.isGps = isGps;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lng(double lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$map_id(String map_id) {
        this.map_id = map_id;
    }

    @Override
    public void realmSet$recordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public void realmSet$saveLocalTime(long saveLocalTime) {
        this.saveLocalTime = saveLocalTime;
    }

    @Override
    public void realmSet$svg_id(String svg_id) {
        this.svg_id = svg_id;
    }

    @Override
    public void realmSet$x(String x) {
        this.x = x;
    }

    @Override
    public void realmSet$y(String y) {
        this.y = y;
    }

    /**
     * Setters go through realmSet$ so that a managed object updates its row; Realm requires such
     * writes to happen inside a write transaction, while plain instances need none.
     */
    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setDate(long date) {
        realmSet$date(date);
    }

    public void setDay_steps(String day_steps) {
        realmSet$day_steps(day_steps);
    }

    public ResponseLocus setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
        return this;
    }

    public void setFallinf(int fallinf) {
        realmSet$fallinf(fallinf);
    }

    public void setIsGps(int isGps) {
        realmSet$isGps(isGps);
    }

    public void setLat(double lat) {
        realmSet$lat(lat);
    }

    public void setLng(double lng) {
        realmSet$lng(lng);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public ResponseLocus setMap_id(String map_id) {
        realmSet$map_id(map_id);
        return this;
    }

    public ResponseLocus setRecordId(String recordId) {
        realmSet$recordId(recordId);
        return this;
    }

    /**
     * Only the setters for deviceId, map_id, recordId, saveLocalTime, svg_id, x and y return this.
     * For example, new ResponseLocus().setDeviceId(id).setSaveLocalTime(t) works, but the chain
     * cannot continue with setLat, because setLat returns void.
     */
    public ResponseLocus setSaveLocalTime(long saveLocalTime) {
        realmSet$saveLocalTime(saveLocalTime);
        return this;
    }

    public ResponseLocus setSvg_id(String svg_id) {
        realmSet$svg_id(svg_id);
        return this;
    }

    public ResponseLocus setX(String x) {
        realmSet$x(x);
        return this;
    }

    public ResponseLocus setY(String y) {
        realmSet$y(y);
        return this;
    }
}
