/*
 * Persists one voice alarm per row through Realm, keyed by a String id. Each row holds the owning
 * account and device ids, the chosen voice and repeat entries with their display names, the time,
 * an on/off flag, and the ring interval and count. A second set of temp-prefixed fields mirrors
 * the voice, repeat, on/off and time values, so a pending value can be held beside each saved one
 * in the same row. Nothing in this class copies between the two sets; callers must do that
 * themselves. All members are plain getters and setters, and on a Realm-managed instance the
 * setters must run inside a write transaction.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Realm 规则
 * 1 要尽量使用RealmObject持有的field的类型都尽量使下面这8个类型：
 * byte short ini long float double boolean Date
 * 的其中一个或者当前对象的类实现了RealmModel接口。如果前者成立，我们就得到getters和setters。
 * 2 最简单的做法就是创建包装类对象类。不过这样一来就要实现，equals hashcode toString方法; 并且为了避免和UI线程的交互
 */
public class VoiceRemind extends RealmObject{

    /**
     * Realm enforces uniqueness on id: a plain insert of a second object with an existing id
     * fails, while an insert-or-update replaces the stored row.
     */
    @PrimaryKey
    private String id;  //唯一Id
    private String accountId;//所属用户
    private String voiceId; //语音铃声Id
    private String repeatId;//重复Id
    private String deviceId;//设备Id
    private String deviceName; //设备名称

    private String repeatName;
    private String voiceName; //语音铃声
    private int open;   //是否打开  0 未打开 1 打开了
    private int hour;
    private int minute;
    private int ringSpace;  //铃声间隔
    private int ringCount; //铃声次数

    //用于临时数据
    private String tempVoiceId; //语音铃声Id
    private String tempVoiceName; //语音铃声
    private String tempRepeatId;//铃声重复Id
    private String tempRepeatName;//铃声重复
    private int tempOpen;   //是否打开  0 未打开 1 打开了
    private int tempHour;
    private int tempMinute;


    private boolean unFinishRemind;//未完成的闹钟
    @Ignore
    private Device device;//对应设备

    /**
     * Realm requires a public no-argument constructor to build instances when reading results.
     */
    public VoiceRemind() {
        super();
    }

    public String getAccountId() {
        return accountId;
    }

    public Device getDevice() {
        return device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getHour() {
        return hour;
    }

    public String getId() {
        return id;
    }

    public int getMinute() {
        return minute;
    }

    public int getOpen() {
        return open;
    }

    public String getRepeatId() {
        return repeatId;
    }

    public String getRepeatName() {
        return repeatName;
    }

    public int getRingCount() {
        return ringCount;
    }

    public int getRingSpace() {
        return ringSpace;
    }

    public int getTempHour() {
        return tempHour;
    }

    public int getTempMinute() {
        return tempMinute;
    }

    public int getTempOpen() {
        return tempOpen;
    }

    public String getTempRepeatId() {
        return tempRepeatId;
    }

    public String getTempRepeatName() {
        return tempRepeatName;
    }

    public String getTempVoiceId() {
        return tempVoiceId;
    }

    public String getTempVoiceName() {
        return tempVoiceName;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public boolean isUnFinishRemind() {
        return unFinishRemind;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Sets only the in-memory device reference; nothing links it to deviceId, so set both if they
     * should agree.
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setRepeatId(String repeatId) {
        this.repeatId = repeatId;
    }

    public void setRepeatName(String repeatName) {
        this.repeatName = repeatName;
    }

    public void setRingCount(int ringCount) {
        this.ringCount = ringCount;
    }

    public void setRingSpace(int ringSpace) {
        this.ringSpace = ringSpace;
    }

    public void setTempHour(int tempHour) {
        this.tempHour = tempHour;
    }

    public void setTempMinute(int tempMinute) {
        this.tempMinute = tempMinute;
    }

    public void setTempOpen(int tempOpen) {
        this.tempOpen = tempOpen;
    }

    public void setTempRepeatId(String tempRepeatId) {
        this.tempRepeatId = tempRepeatId;
    }

    public void setTempRepeatName(String tempRepeatName) {
        this.tempRepeatName = tempRepeatName;
    }

    public void setTempVoiceId(String tempVoiceId) {
        this.tempVoiceId = tempVoiceId;
    }

    public void setTempVoiceName(String tempVoiceName) {
        this.tempVoiceName = tempVoiceName;
    }

    public void setUnFinishRemind(boolean unFinishRemind) {
        this.unFinishRemind = unFinishRemind;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }
}
