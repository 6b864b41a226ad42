/*
 * Realm-persisted account record keyed by accountId. It holds profile details, int settings flags,
 * app version data, third-party login ids, links to Device and NetAd rows, and the times of the
 * last remote refreshes. Static int and string constants, each with a static getter, give the
 * codes for gender, third-party type and map type. Instance state moves only through getters and
 * setters, two of which return this for chaining. The password is kept out of storage.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class User extends RealmObject implements Serializable {

    /**
     * Static accessors for the constants below; they return the same values as reading the fields
     * directly.
     */
    public static int getFEMALE() {
        return FEMALE;
    }

    public static int getMALE() {
        return MALE;
    }

    public static int getThirdPartyQq() {
        return THIRD_PARTY_QQ;
    }

    public static int getThirdPartyWeChat() {
        return THIRD_PARTY_WE_CHAT;
    }

    /**
     * Gender codes are compared against the gender field; a new User's gender is the int default
     * 0, which equals FEMALE until setGender is called.
     */
    @Ignore
    public static final int MALE = 1;// 男性
    @Ignore
    public static final int FEMALE = 0;// 女性
    /**
     * These codes reuse the value 1 that MALE also has, so a bare value does not tell a gender
     * from a third-party type.
     */
    @Ignore
    public static final int THIRD_PARTY_QQ = 1;// QQ
    @Ignore
    public static final int THIRD_PARTY_WE_CHAT = 2;// WE_CHAT
    @Ignore
    public static final int THIRD_PARTY_SINA = 3;// SINA


    /**
     * Declared apart from the other third-party getters but works the same way.
     */
    public static int getThirdPartySina() {
        return THIRD_PARTY_SINA;
    }

    /**
     * Map type constants are plain strings; no field in this class stores a map type.
     */
    @Ignore
    public static final String GOOGLE_MAP_TYPE = "google_map";

    @Ignore
    public static final String A_MAP_TYPE = "a_map";

    /**
     * Ignored, so the password is never written to Realm; a User read back from the database has a
     * null password even if one was set before saving.
     */
    @Ignore
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    /**
     * Unique key for User rows; Realm rejects changing it once the object is managed, so set it
     * before the object is copied into the database.
     */
    @PrimaryKey
    private String accountId;    // 主键
    private String phone;
    private String loginNo;
    private int level;
    private long timeStamp;
    private String regionId;
    private String regionName;
    private String parentId;
    private String name;
    private String address;
    private int gender;
    private int age;
    private String img;
    /**
     * These settings are ints rather than booleans; nothing here limits them to particular values.
     */
    private int newMsgEnable;
    private int shakeEnable;
    private int voiceEnable;
    private int shortMsgEnable;
    private String versionName;
    private String versionDesc;
    private String apkUrl;
    private long apkSize;
    private int versionCode;
    /**
     * To-many link to Device rows, held alongside the separate single currDevice link.
     */
    private RealmList<Device> deviceList;
    private boolean jumpCheckDeviceList;  // 是否跳过选择设备界面
    private String currDeviceId;
    private String thirdPartyId;
    /**
     * Holds one of the THIRD_PARTY_* codes; it starts at the int default 0, matching the default
     * noted beside it, until a login type is set.
     */
    private int thirdPartyType; // default:0, qq:1, wechat:2, sina:3
    private String thirdPartyQQId;
    private String thirdPartyWECHATId;
    private String thirdPartySINAId;
    /**
     * These times are 0 until set, so 0 means the matching refresh has not been recorded on this
     * User.
     */
    private long lastGetVCodeTime;
    private long lastUpdateDeviceListFormRemoteTime; // 最后一次更新设备列表的时间
    private long lastUpdateTelsFormRemoteTime; // 最后一次更新亲情号码列表的时间
    private long lastUpdateRemindFormRemoteTime; // 最后一次更新提醒事项列表的时间
    private long lastUpdateVolumeFormRemoteTime; // 最后一次更新音量的时间
    private long lastGetMsgListFormRemoteTime;// 最后一次更新消息列表的时间
    private long lastSyncTime;

    public RealmList<NetAd> getkCloudNetAdList() {
        return kCloudNetAdList;
    }

    /**
     * Unlike most setters here, this one returns the same User so calls can be chained.
     */
    public User setkCloudNetAdList(RealmList<NetAd> kCloudNetAdList) {
        this.kCloudNetAdList = kCloudNetAdList;
        return this;
    }

    /**
     * Second NetAd link list, kept apart from netAdList and set through its own chaining setter.
     */
    private RealmList<NetAd> kCloudNetAdList;

    public RealmList<NetAd> getNetAdList() {
        return netAdList;
    }

    public User setNetAdList(RealmList<NetAd> netAdList) {
        this.netAdList = netAdList;
        return this;
    }

    private RealmList<NetAd> netAdList;

    public static String getGoogleMapType() {
        return GOOGLE_MAP_TYPE;
    }

    public static String getaMapType() {
        return A_MAP_TYPE;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    /**
     * Link to a single Device row, stored apart from currDeviceId; setCurrDevice does not touch
     * currDeviceId, so the two can name different devices unless both setters are called.
     */
    private Device currDevice;

    public Device getCurrDevice() {
        return currDevice;
    }

    public void setCurrDevice(Device device) {
        currDevice = device;
    }

    public String getCurrDeviceId() {
        return currDeviceId;
    }

    public RealmList<Device> getDeviceList() {
        return deviceList;
    }

    public int getGender() {
        return gender;
    }

    public String getImg() {
        return img;
    }

    public long getLastGetMsgListFormRemoteTime() {
        return lastGetMsgListFormRemoteTime;
    }

    /**
     * Stored like the refresh times, with 0 meaning no time has been recorded.
     */
    public long getLastGetVCodeTime() {
        return lastGetVCodeTime;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public long getLastUpdateDeviceListFormRemoteTime() {
        return lastUpdateDeviceListFormRemoteTime;
    }

    public long getLastUpdateRemindFormRemoteTime() {
        return lastUpdateRemindFormRemoteTime;
    }

    public long getLastUpdateTelsFormRemoteTime() {
        return lastUpdateTelsFormRemoteTime;
    }

    public long getLastUpdateVolumeFormRemoteTime() {
        return lastUpdateVolumeFormRemoteTime;
    }

    public int getLevel() {
        return level;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public String getName() {
        return name;
    }

    public int getNewMsgEnable() {
        return newMsgEnable;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getShakeEnable() {
        return shakeEnable;
    }

    public int getShortMsgEnable() {
        return shortMsgEnable;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public String getThirdPartyQQId() {
        return thirdPartyQQId;
    }

    public String getThirdPartySINAId() {
        return thirdPartySINAId;
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public String getThirdPartyWECHATId() {
        return thirdPartyWECHATId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVoiceEnable() {
        return voiceEnable;
    }

    public boolean isJumpCheckDeviceList() {
        return jumpCheckDeviceList;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setCurrDeviceId(String currDeviceId) {
        this.currDeviceId = currDeviceId;
    }

    /**
     * On a managed User this replaces the linked Device rows rather than merging them; on an
     * unmanaged User it just stores the list reference.
     */
    public void setDeviceList(RealmList<Device> deviceList) {
        this.deviceList = deviceList;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJumpCheckDeviceList(boolean jumpCheckDeviceList) {
        this.jumpCheckDeviceList = jumpCheckDeviceList;
    }

    public void setLastGetMsgListFormRemoteTime(long lastGetMsgListFormRemoteTime) {
        this.lastGetMsgListFormRemoteTime = lastGetMsgListFormRemoteTime;
    }

    public void setLastGetVCodeTime(long lastGetVCodeTime) {
        this.lastGetVCodeTime = lastGetVCodeTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setLastUpdateDeviceListFormRemoteTime(long lastUpdateDeviceListFormRemoteTime) {
        this.lastUpdateDeviceListFormRemoteTime = lastUpdateDeviceListFormRemoteTime;
    }

    public void setLastUpdateRemindFormRemoteTime(long lastUpdateRemindFormRemoteTime) {
        this.lastUpdateRemindFormRemoteTime = lastUpdateRemindFormRemoteTime;
    }

    public void setLastUpdateTelsFormRemoteTime(long lastUpdateTelsFormRemoteTime) {
        this.lastUpdateTelsFormRemoteTime = lastUpdateTelsFormRemoteTime;
    }

    public void setLastUpdateVolumeFormRemoteTime(long lastUpdateVolumeFormRemoteTime) {
        this.lastUpdateVolumeFormRemoteTime = lastUpdateVolumeFormRemoteTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewMsgEnable(int newMsgEnable) {
        this.newMsgEnable = newMsgEnable;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setShakeEnable(int shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public void setShortMsgEnable(int shortMsgEnable) {
        this.shortMsgEnable = shortMsgEnable;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setThirdPartyQQId(String thirdPartyQQId) {
        this.thirdPartyQQId = thirdPartyQQId;
    }

    public void setThirdPartySINAId(String thirdPartySINAId) {
        this.thirdPartySINAId = thirdPartySINAId;
    }

    /**
     * Accepts any int; nothing checks it against the THIRD_PARTY_* codes.
     */
    public void setThirdPartyType(int thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public void setThirdPartyWECHATId(String thirdPartyWECHATId) {
        this.thirdPartyWECHATId = thirdPartyWECHATId;
    }

    /**
     * timeStamp is separate from the lastUpdate* and lastSyncTime values and changes only through
     * this setter.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Like the other settings flags, stored as given with no range check.
     */
    public void setVoiceEnable(int voiceEnable) {
        this.voiceEnable = voiceEnable;
    }
}
