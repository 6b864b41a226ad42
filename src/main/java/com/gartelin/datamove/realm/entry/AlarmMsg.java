/*
 * Realm-stored alarm record. It holds where and when an alarm occurred, fence center and range,
 * the alarm type code, owning device and user ids, read and delete flags, and plane coordinates
 * with an svg id. Type codes are the static constants, compared against the type field. device and
 * user are marked @Ignore and are not stored, so records loaded from Realm have them null until
 * set in code. Some setters return this for chaining and others return void, so chaining works
 * only with those.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AlarmMsg extends RealmObject implements Serializable {

    /**
     * Named codes for the type field. They are not contiguous and not declared in numeric order,
     * such as 414 to 416 after 417 to 419, so range checks over them are unsafe.
     */
    @Ignore
    public static final int SOS = 253;
    @Ignore
    public static final int FENCE = 254;
    @Ignore
    public static final int FELL = 255;
    @Ignore
    public static final int LOW_POWER = 256;
    @Ignore
    public static final int LEAVE_HOME = 257;
    @Ignore
    public static final int BACK_HOME = 307;
    @Ignore
    public static final int BACK_HOME_AND_SOS = 308;
    @Ignore
    public static final int BACK_HOME_AND_FELL = 309;
    @Ignore
    public static final int LEAVE_FENCE = 310;
    @Ignore
    public static final int LEAVE_FENCE_AND_SOS = 311;
    @Ignore
    public static final int LEAVE_FENCE_AND_FELL = 312;
    @Ignore
    public static final int BACK_FENCE = 313;
    @Ignore
    public static final int BACK_FENCE_AND_SOS = 314;
    @Ignore
    public static final int BACK_FENCE_AND_FELL = 315;
    @Ignore
    public static final int LEAVE_FENCE_AND_BACK_HOME = 417;
    @Ignore
    public static final int LEAVE_FENCE_AND_BACK_HOME_SOS = 418;
    @Ignore
    public static final int LEAVE_FENCE_AND_BACK_HOME_FELL = 419;
    @Ignore
    public static final int LEAVE_FENCE_AND_LEAVE_HOME = 414;
    @Ignore
    public static final int LEAVE_FENCE_AND_LEAVE_HOME_AND_SOS = 415;
    @Ignore
    public static final int LEAVE_FENCE_AND_LEAVE_HOME_AND_FELL = 416;
    @Ignore
    public static final int LEAVE_HOME_AND_SOS = 305;
    @Ignore
    public static final int LEAVE_HOME_AND_FELL = 306;
    @Ignore
    public static final int BACK_FENCE_AND_LEAVE_HOME = 425;
    @Ignore
    public static final int BACK_FENCE_AND_LEAVE_HOME_AND_FELL = 427;
    @Ignore
    public static final int BACK_FENCE_AND_LEAVE_HOME_AND_SOS = 426;
    @Ignore
    public static final int BACK_FENCE_AND_BACK_HOME = 428;
    @Ignore
    public static final int BACK_FENCE_AND_BACK_HOME_AND_SOS = 429;
    @Ignore
    public static final int BACK_FENCE_AND_BACK_HOME_AND_FELL = 430;
    /**
     * Primary key: copyToRealm fails on a second object with the same autoId, while
     * copyToRealmOrUpdate overwrites that row.
     */
    @PrimaryKey
    private String autoId;
    private double alarmLat;
    private double alarmLng;
    private String alarmImg;
    private String alarmAddress;
    /**
     * Fence center and range are stored separately from the alarm position; nothing here derives
     * one from the other.
     */
    private double fenceLng;
    private double fenceLat;
    private int fenceRange;
    private long alarmTime;
    /**
     * Holds one of the codes above; nothing in this class restricts it to them.
     */
    private int type;
    /**
     * Stored ids are the only persisted link to Device and User, since the object fields below are
     * not stored.
     */
    private String deviceId;
    private String userId;

    /**
     * Not stored; filled by callers and lost when the record is reloaded from Realm.
     */
    @Ignore
    private Device device;
    @Ignore
    private User user;
    private boolean backToFence;
    private String mapId;
    /**
     * read and delete are plain stored flags; setting delete keeps the row in Realm.
     */
    private boolean read;
    private boolean delete;

    /**
     * x, y and svgId are stored independently of alarmLat and alarmLng.
     */
    private double x;
    private double y;
    private String svgId;

    public boolean isBackToFence() {
        return backToFence;
    }

    /**
     * On a managed instance, this and every other setter must run inside a Realm write
     * transaction.
     */
    public void setBackToFence(boolean backToFence) {
        this.backToFence = backToFence;
    }

    public String getAlarmAddress() {
        return alarmAddress;
    }

    public void setAlarmAddress(String alarmAddress) {
        this.alarmAddress = alarmAddress;
    }

    public String getAlarmImg() {
        return alarmImg;
    }

    public void setAlarmImg(String alarmImg) {
        this.alarmImg = alarmImg;
    }

    public double getAlarmLat() {
        return alarmLat;
    }

    public void setAlarmLat(double alarmLat) {
        this.alarmLat = alarmLat;
    }

    public double getAlarmLng() {
        return alarmLng;
    }

    public void setAlarmLng(double alarmLng) {
        this.alarmLng = alarmLng;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getFenceRange() {
        return fenceRange;
    }

    public void setFenceRange(int fenceRange) {
        this.fenceRange = fenceRange;
    }

    public double getFenceLat() {
        return fenceLat;
    }

    public void setFenceLat(double fenceLat) {
        this.fenceLat = fenceLat;
    }

    public double getFenceLng() {
        return fenceLng;
    }

    public void setFenceLng(double fenceLng) {
        this.fenceLng = fenceLng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getMapId() {
        return mapId;
    }

    public AlarmMsg setMapId(String mapId) {
        this.mapId = mapId;
        return this;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getSvgId() {
        return svgId;
    }

    public AlarmMsg setSvgId(String svgId) {
        this.svgId = svgId;
        return this;
    }

    public double getX() {
        return x;
    }

    public AlarmMsg setX(double x) {
        this.x = x;
        return this;
    }

    public double getY() {
        return y;
    }

    public AlarmMsg setY(double y) {
        this.y = y;
        return this;
    }

    public boolean isDelete() {
        return delete;
    }

    public AlarmMsg setDelete(boolean delete) {
        this.delete = delete;
        return this;
    }
}
