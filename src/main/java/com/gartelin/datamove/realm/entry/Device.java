/*
 * Models one device record for Realm storage, together with its owner, three contact slots, home
 * and scanned Wi-Fi, a geofence, a last known position, a family member's profile and a set of
 * feature switches. The public getters and setters pass each persisted value through a matching
 * realmGet$/realmSet$ method from DeviceRealmProxyInterface, which here just reads or writes the
 * field. A Realm proxy subclass that overrides those methods therefore redirects access without
 * touching callers. Two @Ignore fields sit outside that path and exist only on the Java instance.
 * Equality and hashing follow deviceId, while Realm's primary key is autoId.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.DeviceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Device extends RealmObject implements DeviceRealmProxyInterface, Serializable {

    /**
     * Values meant for the type column: 1, 2, 3 and 10, which is not a dense range. Nothing in
     * this class checks type against these constants, so callers should compare with the named
     * constants rather than test ranges.
     */
    public static final int TYPE_AXB = 1;
    public static final int TYPE_XML = 2;
    public static final int TYPE_QFZ=3;
    public static final int TYPE_GSD=10;
    /**
     * Basis of equals and hashCode. It is not the primary key, so Realm can hold two rows with the
     * same deviceId under different autoId values, and their Device objects then compare equal and
     * hash alike.
     */
    private String deviceId;
    private String userId;
    /**
     * Realm primary key for this table, so two stored rows may not share a value. Nothing in this
     * class generates it despite the name; it is only written through setAutoId, so it has to be
     * filled in before the object is first stored.
     */
    @PrimaryKey
    private String autoId;
    private String deviceSn;
    private String devicePhone;
    private String idCard;
    /**
     * Long timestamp with no unit or epoch fixed in this class, like the other long *Time fields
     * below. A value of 0 is also the default of a freshly built object, so here it can't be told
     * apart from never having been set.
     */
    private long setHomeWifiTime;     //设置家庭WIFI的时间
    /**
     * Both default to 0.0 on a new object, so an unset position reads as latitude 0, longitude 0.
     * They are written by separate setters, and nothing updates lastLocationTime or lastAddress
     * alongside them.
     */
    private double lastLat; // 最后一次定位纬度
    private double lastLng; // 最后一次定位经度
    /**
     * Kept as an int rather than a boolean, as are shortMsgEnable, whiteListEnable, newMsgEnable
     * and voiceEnable. This class defines no mapping from int to on or off, so that meaning rests
     * entirely with the callers.
     */
    private int shakeEnable;//防摔检测功能
    private int shortMsgEnable;
    /**
     * A second position form, plain x and y doubles plus a map id string, stored apart from
     * lastLat and lastLng; writing one form leaves the other untouched.
     */
    private double locationV2X;
    private double locationV2Y;
    private String locationV2MapId;
    /**
     * Three fixed name and phone slots instead of a list. Slot N lines up with tempContactN* and
     * telsNEditable only by the digit in the name, and nothing here keeps those groups in step.
     */
    private String contact1Name;
    private String contact1Phone;
    private String contact2Name;
    private String contact2Phone;
    private String contact3Name;
    private String contact3Phone;
    /**
     * A fresh object holds 0 here, which matches none of the TYPE_ constants until setType is
     * called.
     */
    private int type;              // 设备类型 (1:AXB 2:XML)
    private String simType;
    private String voice;
    /**
     * Heart, breath and heat readings are stored as text, so any numeric use means parsing on the
     * caller's side, and each is null until set.
     */
    private String heart;
    private String breath;
    private String heat;
    private String belongs;
    private String activity;
    private String wifiSsid;        //wifi名称
    private String wifiMac;         //WIFI的MAC地址
    private int update;             //是否有新版本
    private String wifiAddress;   //扫描到的wifi地址
    /**
     * tempWifiMac, tempWifiSsid and tempWifiAddress are separate columns beside wifiMac, wifiSsid
     * and wifiAddress. Nothing in this class copies one group into the other, so moving the temp
     * values over takes three setter calls.
     */
    private String tempWifiMac;
    private String tempWifiSsid;
    private String tempWifiAddress;
    /**
     * Because the field name begins with get, its accessors come out as getGetWifiListTime and
     * realmGet$getWifiListTime.
     */
    private long getWifiListTime;
    private String lastAddress;
    private String fenceAddress;
    /**
     * Fence size as an int. The radius column further down is a different field with its own
     * accessors, so setFenceRadius and setRadius never affect each other.
     */
    private int fenceRadius;
    private double fenceLng; // 围栏中心点的经度
    private double fenceLat; // 围栏中心点的纬度
    private boolean fenceEnabled; // 围栏是否已启用 (true:启用  false:禁用)
    /**
     * Six separate columns beside the three contact slots; writing one does not touch contactN* or
     * any other temp slot.
     */
    private String tempContact1Name;
    private String tempContact1Phone;
    private String tempContact2Name;
    private String tempContact2Phone;
    private String tempContact3Name;
    private String tempContact3Phone;
    private long lastGetFamilyTelsFormRemoteTime;//最后一次从服务端获取家庭成员的时间
    /**
     * The family* fields describe one person as flat columns. Gender, height and weight are plain
     * ints with no unit or coding fixed here, and familyBirth is a String with no format enforced.
     */
    private String familyName;
    private String familyNickname;
    private int familyGender;
    private String familyPhone;
    private String familyImage;
    private String familyAddress;
    private String familyRemark;
    private String familyIllness;
    private String familyBirth;
    private String familyRegionId;
    private String familyRegionName;
    private int familyHeight;
    private int familyWeight;
    /**
     * The Realm accessors keep the is prefix (realmGet$isUserKnowDeviceLowPower) while the public
     * setter drops it (setUserKnowDeviceLowPower); isPowerOff and isUserKnowDeviceOutOfFence
     * follow the same pattern.
     */
    private boolean isUserKnowDeviceLowPower;//用户是否知晓手表低电量
    private boolean telsEditFlog;//是否修改过电话号码
    private long editTelsTime;
    /**
     * One flag per contact slot, matched by the digit in the name. The contacts' own setters do
     * not consult these flags, so any edit restriction has to be applied by the caller.
     */
    private boolean tels1Editable;//第一个号码是否支持修改
    private boolean tels2Editable;//第二个号码是否支持修改
    private boolean tels3Editable;//第三个号码是否支持修改
    /**
     * whiteList is a single String that this class neither splits nor joins, so its separator is
     * whatever the callers agree on. Whether the list is active is held in the separate int
     * whiteListEnable.
     */
    private int whiteListEnable;//白名单开启状态
    private String whiteList;//白名单列表
    /**
     * Plain ints with no unit fixed in this class. The start value and the duration are set by
     * independent setters and are not checked against each other.
     */
    private int notDisturbModeDuration;//禁止时长
    private int notDisturbModeStart;//禁止开始时间
    private int battery;//电量
    private int step;//步数
    private long lastGetStepFormRemoteTime;//最后一次从服务端获取步数的时间
    private int alarmVolume;//设置的语音音量
    private long editSoundTime;//设置音量的时间
    /**
     * Public, so other code can read or write the field directly, while getVersionName and
     * setVersionName go through realmGet$/realmSet$, the path a proxy override would take. Despite
     * the name it holds an int.
     */
    public int versionName;           //版本名称
    private long syncTime;            //获取服务端当前时间
    /**
     * Each *FuncEnable flag is stored apart from the value it governs (notDisturbModeEnable,
     * locationMode, whiteListEnable). Nothing ties them together, so setNotDisturbModeEnable(true)
     * is kept even while notDisturbModeFuncEnable is false.
     */
    private boolean notDisturbModeFuncEnable;//免打扰模式功能是否可用
    private boolean notDisturbModeEnable;  //是否是免打扰模式
    private boolean locationModeFuncEnable;//定位模式功能是否可用
    private int locationMode;//定位模式
    private boolean switchVoiceFuncEnable;//开关语音功能是否可用
    private boolean whiteListFuncEnable;//白名单功能是否可用
    private boolean whiteListSwitchFuncEnable;//白名单开关功能是否可用

    /**
     * Type and time of the last fix. Both stay 0 until set, and they are written independently of
     * lastLat and lastLng.
     */
    private int lastLocationType;
    private long lastLocationTime;
    /**
     * Public like versionName, with the same split between direct field access and the
     * realmGet$online/realmSet$online path.
     */
    public int online;//上下线信息
    private int newMsgEnable;//是否可收到新的报警消息
    private long powerOffTime;//上一次关机时间
    private boolean isPowerOff;//手表是否已关机
    private int voiceEnable;
    /**
     * A separate column beside alarmVolume. setAlarmVolume does not fill it, so keeping the
     * previous volume here takes its own call.
     */
    private int tempAlarmVolume;//设置前的音量
    private long editRemindTime;
    /**
     * Independent of fenceRadius; see the note on that field.
     */
    private int radius;
    private boolean isUserKnowDeviceOutOfFence;//围栏报警:用户是否已知设备超出围栏

    @Ignore
    private AlarmMsg lastUnreadMsg;
    /**
     * Like lastUnreadMsg: not stored by Realm, 0 on each new instance, and read and written
     * directly.
     */
    @Ignore
    private int unReadMsgCount;   // 未读消息数量

    /**
     * For a plain new Device() the instanceof test fails and the body does nothing. Only when the
     * runtime object is a Realm proxy subclass is realm$injectObjectContext called, binding that
     * proxy to its Realm object context during construction.
     */
    public Device() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Like every persisted property below, this goes through realmGet$/realmSet$ rather than the
     * field, so an override of those methods in a proxy subclass takes effect here as well.
     */
    public boolean isFenceEnabled() {
        return realmGet$fenceEnabled();
    }

    public void setFenceEnabled(boolean fenceEnabled) {
        realmSet$fenceEnabled(fenceEnabled);
    }

    public double getFenceLng() {
        return realmGet$fenceLng();
    }

    public void setFenceLng(double fenceLng) {
        realmSet$fenceLng(fenceLng);
    }

    public double getFenceLat() {
        return realmGet$fenceLat();
    }

    public void setFenceLat(double fenceLat) {
        realmSet$fenceLat(fenceLat);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public void setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getDeviceSn() {
        return realmGet$deviceSn();
    }

    /**
     * Returns this so calls can be chained. Only some setters do, so a chain ends at any setter
     * returning void, such as setDevicePhone.
     */
    public Device setDeviceSn(String deviceSn) {
        realmSet$deviceSn(deviceSn);
        return this;
    }

    public String getDevicePhone() {
        return realmGet$devicePhone();
    }

    public void setDevicePhone(String devicePhone) {
        realmSet$devicePhone(devicePhone);
    }

    public String getContact1Name() {
        return realmGet$contact1Name();
    }

    public void setContact1Name(String contact1Name) {
        realmSet$contact1Name(contact1Name);
    }

    public String getContact1Phone() {
        return realmGet$contact1Phone();
    }

    public void setContact1Phone(String contact1Phone) {
        realmSet$contact1Phone(contact1Phone);
    }

    public String getContact2Name() {
        return realmGet$contact2Name();
    }

    public void setContact2Name(String contact2Name) {
        realmSet$contact2Name(contact2Name);
    }

    public String getContact2Phone() {
        return realmGet$contact2Phone();
    }

    public void setContact2Phone(String contact2Phone) {
        realmSet$contact2Phone(contact2Phone);
    }

    public String getContact3Name() {
        return realmGet$contact3Name();
    }

    public void setContact3Name(String contact3Name) {
        realmSet$contact3Name(contact3Name);
    }

    public String getContact3Phone() {
        return realmGet$contact3Phone();
    }

    public void setContact3Phone(String contact3Phone) {
        realmSet$contact3Phone(contact3Phone);
    }

    public int getLastLocationType() {
        return realmGet$lastLocationType();
    }

    public void setLastLocationType(int lastLocationType) {
        realmSet$lastLocationType(lastLocationType);
    }

    public long getLastLocationTime() {
        return realmGet$lastLocationTime();
    }

    public void setLastLocationTime(long lastLocationTime) {
        realmSet$lastLocationTime(lastLocationTime);
    }

    public Device setLastUnreadMsg(AlarmMsg lastUnreadMsg) {
        this.lastUnreadMsg = lastUnreadMsg;
        return this;
    }


    /**
     * wifiMac, wifiSsid and setHomeWifiTime are written by three separate calls. None of them
     * stamps the time, so callers set it explicitly.
     */
    public void setWifiMac(String wifiMac) {
        realmSet$wifiMac(wifiMac);
    }

    public void setWifiSsid(String wifiSsid) {
        realmSet$wifiSsid(wifiSsid);
    }

    public void setSetHomeWifiTime(long setHomeWifiTime) {
        realmSet$setHomeWifiTime(setHomeWifiTime);
    }

    public void setLastAddress(String lastAddress) {
        realmSet$lastAddress(lastAddress);
    }

    public String getFenceAddress() {
        return realmGet$fenceAddress();
    }

    public void setFenceAddress(String fenceAddress) {
        realmSet$fenceAddress(fenceAddress);
    }

    public int getRadius() {
        return realmGet$radius();
    }

    /**
     * Writes the radius column only; the fence size set by setFenceRadius stays as it was.
     */
    public Device setRadius(int radius) {
        realmSet$radius(radius);
        return this;
    }

    public int getNewMsgEnable() {
        return realmGet$newMsgEnable();
    }

    public void setNewMsgEnable(int newMsgEnable) {
        realmSet$newMsgEnable(newMsgEnable);
    }

    public String getBelongs() {
        return realmGet$belongs();
    }

    public void setBelongs(String belongs) {
        realmSet$belongs(belongs);
    }

    public String getWifiMac() {
        return realmGet$wifiMac();
    }

    public String getWifiSsid() {
        return realmGet$wifiSsid();
    }

    public long getSetHomeWifiTime() {
        return realmGet$setHomeWifiTime();
    }

    public String getLastAddress() {
        return realmGet$lastAddress();
    }

    public int getWhiteListEnable() {
        return realmGet$whiteListEnable();
    }

    /**
     * Chainable. Stores any int as given, with no check that whiteList is non-empty or that
     * whiteListFuncEnable is true.
     */
    public Device setWhiteListEnable(int whiteListEnable) {
        realmSet$whiteListEnable(whiteListEnable);
        return this;
    }

    public String getWhiteList() {
        return realmGet$whiteList();
    }

    public Device setWhiteList(String whiteList) {
        realmSet$whiteList(whiteList);
        return this;
    }

    public int getStep() {
        return realmGet$step();
    }

    public void setStep(int step) {
        realmSet$step(step);
    }

    public void setLastGetStepFormRemoteTime(long lastGetStepFormRemoteTime) {
        realmSet$lastGetStepFormRemoteTime(lastGetStepFormRemoteTime);
    }

    public int getAlarmVolume() {
        return realmGet$alarmVolume();
    }

    public void setAlarmVolume(int alarmVolume) {
        realmSet$alarmVolume(alarmVolume);
    }

    /**
     * Null unless setLastUnreadMsg was called on this very instance.
     */
    public AlarmMsg getLastUnreadMsg() {
        return lastUnreadMsg;
    }

    /**
     * Reads through realmGet$online; on a plain instance the public online field holds the same
     * value.
     */
    public int getOnline() {
        return realmGet$online();
    }

    /**
     * Zero unless setUnReadMsgCount was called on this instance.
     */
    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    /**
     * No range check: a negative count is stored as given.
     */
    public Device setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
        return this;
    }


    public int getBattery() {
        return realmGet$battery();
    }

    /**
     * Stores the int as given. Nothing here clamps it, so a reading of 120 or -1 is kept
     * unchanged.
     */
    public void setBattery(int battery) {
        realmSet$battery(battery);
    }

    public void setLastLat(double lastLat) {
        realmSet$lastLat(lastLat);
    }

    public double getLastLat() {
        return realmGet$lastLat();
    }

    public void setLastLng(double lastLng) {
        realmSet$lastLng(lastLng);
    }

    public double getLastLng() {
        return realmGet$lastLng();
    }

    public String getIdCard() {
        return realmGet$idCard();
    }

    public Device setIdCard(String idCard) {
        realmSet$idCard(idCard);
        return this;
    }

    public double getLocationV2X() {
        return realmGet$locationV2X();
    }

    public Device setLocationV2X(double locationV2X) {
        realmSet$locationV2X(locationV2X);
        return this;
    }

    public double getLocationV2Y() {
        return realmGet$locationV2Y();
    }

    public Device setLocationV2Y(double locationV2Y) {
        realmSet$locationV2Y(locationV2Y);
        return this;
    }

    public String getLocationV2MapId() {
        return realmGet$locationV2MapId();
    }

    public Device setLocationV2MapId(String locationV2MapId) {
        realmSet$locationV2MapId(locationV2MapId);
        return this;
    }

    /**
     * Returns 0 on a fresh object; compare the result against TYPE_AXB, TYPE_XML, TYPE_QFZ or
     * TYPE_GSD.
     */
    public int getType() {
        return realmGet$type();
    }

    /**
     * Chainable and unchecked: setType(5) stores 5 even though no constant has that value.
     */
    public Device setType(int type) {
        realmSet$type(type);
        return this;
    }

    public String getActivity() {
        return realmGet$activity();
    }

    public Device setActivity(String activity) {
        realmSet$activity(activity);
        return this;
    }

    public int getUpdate() {
        return realmGet$update();
    }

    public Device setUpdate(int update) {
        realmSet$update(update);
        return this;
    }

    public void setVoiceEnable(int voiceEnable) {
        realmSet$voiceEnable(voiceEnable);
    }

    public String getFamilyAddress() {
        return realmGet$familyAddress();
    }

    public void setFamilyAddress(String familyAddress) {
        realmSet$familyAddress(familyAddress);
    }

    public String getFamilyIllness() {
        return realmGet$familyIllness();
    }

    public void setFamilyIllness(String familyIllness) {
        realmSet$familyIllness(familyIllness);
    }

    public String getFamilyBirth() {
        return realmGet$familyBirth();
    }

    public void setFamilyBirth(String familyBirth) {
        realmSet$familyBirth(familyBirth);
    }

    public String getFamilyRegionId() {
        return realmGet$familyRegionId();
    }

    public String getFamilyRegionName() {
        return realmGet$familyRegionName();
    }

    public void setFamilyRegionName(String familyRegionName) {
        realmSet$familyRegionName(familyRegionName);
    }

    public int getFamilyHeight() {
        return realmGet$familyHeight();
    }

    public void setFamilyHeight(int familyHeight) {
        realmSet$familyHeight(familyHeight);
    }

    public int getFamilyWeight() {
        return realmGet$familyWeight();
    }

    public void setFamilyWeight(int familyWeight) {
        realmSet$familyWeight(familyWeight);
    }

    /**
     * The public name drops the is prefix that the field and the realmSet$ method keep. The
     * matching getter, isUserKnowDeviceLowPower, sits near the end of the public accessors.
     */
    public void setUserKnowDeviceLowPower(boolean userKnowDeviceLowPower) {
        realmSet$isUserKnowDeviceLowPower(userKnowDeviceLowPower);
    }

    public void setFamilyRegionId(String familyRegionId) {
        realmSet$familyRegionId(familyRegionId);
    }

    public void setLastGetFamilyTelsFormRemoteTime(long lastGetFamilyTelsFormRemoteTime) {
        realmSet$lastGetFamilyTelsFormRemoteTime(lastGetFamilyTelsFormRemoteTime);
    }

    public void setFenceRadius(int fenceRadius) {
        realmSet$fenceRadius(fenceRadius);
    }

    public int getFenceRadius() {
        return realmGet$fenceRadius();
    }

    /**
     * Named with a double get because the field itself starts with get.
     */
    public long getGetWifiListTime() {
        return realmGet$getWifiListTime();
    }

    public void setGetWifiListTime(long getWifiListTime) {
        realmSet$getWifiListTime(getWifiListTime);
    }

    public String getFamilyImage() {
        return realmGet$familyImage();
    }

    public void setFamilyImage(String familyImage) {
        realmSet$familyImage(familyImage);
    }

    public int getFamilyGender() {
        return realmGet$familyGender();
    }

    public void setFamilyGender(int familyGender) {
        realmSet$familyGender(familyGender);
    }

    public String getFamilyName() {
        return realmGet$familyName();
    }

    public void setFamilyName(String familyName) {
        realmSet$familyName(familyName);
    }

    public String getFamilyNickname() {
        return realmGet$familyNickname();
    }

    public void setFamilyNickname(String familyNickname) {
        realmSet$familyNickname(familyNickname);
    }


    public String getFamilyPhone() {
        return realmGet$familyPhone();
    }

    public void setFamilyPhone(String familyPhone) {
        realmSet$familyPhone(familyPhone);
    }

    public String getFamilyRemark() {
        return realmGet$familyRemark();
    }

    public void setFamilyRemark(String familyRemark) {
        realmSet$familyRemark(familyRemark);
    }

    public String getVoice() {
        return realmGet$voice();
    }

    public String getSimType() {
        return realmGet$simType();
    }

    public Device setSimType(String simType) {
        realmSet$simType(simType);
        return this;
    }

    public boolean isUserKnowDeviceOutOfFence() {
        return realmGet$isUserKnowDeviceOutOfFence();
    }

    public void setUserKnowDeviceOutOfFence(boolean userKnowDeviceOutOfFence) {
        realmSet$isUserKnowDeviceOutOfFence(userKnowDeviceOutOfFence);
    }

    public String getHeart() {
        return realmGet$heart();
    }

    public Device setHeart(String heart) {
        realmSet$heart(heart);
        return this;
    }

    public String getHeat() {
        return realmGet$heat();
    }

    public Device setHeat(String heat) {
        realmSet$heat(heat);
        return this;
    }

    public String getBreath() {
        return realmGet$breath();
    }

    public Device setBreath(String breath) {
        realmSet$breath(breath);
        return this;
    }

    public Device setVoice(String voice) {
        realmSet$voice(voice);
        return this;
    }

    public long getLastGetStepFormRemoteTime() {
        return realmGet$lastGetStepFormRemoteTime();
    }

    public boolean isTelsEditFlog() {
        return realmGet$telsEditFlog();
    }

    /**
     * Only the flag changes. editTelsTime is a separate column and is not stamped here.
     */
    public Device setTelsEditFlog(boolean telsEditFlog) {
        realmSet$telsEditFlog(telsEditFlog);
        return this;

    }

    public long getLastGetFamilyTelsFormRemoteTime() {
        return realmGet$lastGetFamilyTelsFormRemoteTime();
    }

    /**
     * Each temp slot has its own setter, and none of them touches the matching contactN* column.
     */
    public void setTempContact1Name(String tempContact1Name) {
        realmSet$tempContact1Name(tempContact1Name);
    }

    public void setTempContact1Phone(String tempContact1Phone) {
        realmSet$tempContact1Phone(tempContact1Phone);
    }

    public void setTempContact2Name(String tempContact2Name) {
        realmSet$tempContact2Name(tempContact2Name);
    }

    public void setTempContact2Phone(String tempContact2Phone) {
        realmSet$tempContact2Phone(tempContact2Phone);
    }

    public void setTempContact3Name(String tempContact3Name) {
        realmSet$tempContact3Name(tempContact3Name);
    }

    public void setTempContact3Phone(String tempContact3Phone) {
        realmSet$tempContact3Phone(tempContact3Phone);
    }

    public String getTempContact1Name() {
        return realmGet$tempContact1Name();
    }

    public String getTempContact1Phone() {
        return realmGet$tempContact1Phone();
    }

    public String getTempContact2Name() {
        return realmGet$tempContact2Name();
    }

    public String getTempContact2Phone() {
        return realmGet$tempContact2Phone();
    }

    public String getTempContact3Name() {
        return realmGet$tempContact3Name();
    }

    public String getTempContact3Phone() {
        return realmGet$tempContact3Phone();
    }

    public String getTempWifiMac() {
        return realmGet$tempWifiMac();
    }

    public void setTempWifiMac(String tempWifiMac) {
        realmSet$tempWifiMac(tempWifiMac);
    }

    public String getTempWifiSsid() {
        return realmGet$tempWifiSsid();
    }

    public void setTempWifiSsid(String tempWifiSsid) {
        realmSet$tempWifiSsid(tempWifiSsid);
    }

    public int getNotDisturbModeDuration() {
        return realmGet$notDisturbModeDuration();
    }

    public Device setNotDisturbModeDuration(int notDisturbModeDuration) {
        realmSet$notDisturbModeDuration(notDisturbModeDuration);
        return this;
    }

    public boolean isNotDisturbModeEnable() {
        return realmGet$notDisturbModeEnable();
    }

    /**
     * Stored whatever notDisturbModeFuncEnable holds; chainable.
     */
    public Device setNotDisturbModeEnable(boolean notDisturbModeEnable) {
        realmSet$notDisturbModeEnable(notDisturbModeEnable);
        return this;
    }

    public int getNotDisturbModeStart() {
        return realmGet$notDisturbModeStart();
    }

    public Device setNotDisturbModeStart(int notDisturbModeStart) {
        realmSet$notDisturbModeStart(notDisturbModeStart);
        return this;
    }

    public int getVersionName() {
        return realmGet$versionName();
    }

    /**
     * Writes through realmSet$versionName, while the public field gives a direct path to the same
     * value on a plain instance.
     */
    public Device setVersionName(int versionName) {
        realmSet$versionName(versionName);
        return this;
    }

    public void setWifiAddress(String wifiAddress) {
        realmSet$wifiAddress(wifiAddress);
    }

    public String getWifiAddress() {
        return realmGet$wifiAddress();
    }

    public void setTempWifiAddress(String tempWifiAddress) {
        realmSet$tempWifiAddress(tempWifiAddress);
    }

    public String getTempWifiAddress() {
        return realmGet$tempWifiAddress();
    }

    public long getEditTelsTime() {
        return realmGet$editTelsTime();
    }

    public void setEditTelsTime(long editTelsTime) {
        realmSet$editTelsTime(editTelsTime);
    }

    public boolean isTels1Editable() {
        return realmGet$tels1Editable();
    }

    public Device setTels1Editable(boolean tels1Editable) {
        realmSet$tels1Editable(tels1Editable);
        return this;
    }

    public boolean isTels2Editable() {
        return realmGet$tels2Editable();
    }

    public Device setTels2Editable(boolean tels2Editable) {
        realmSet$tels2Editable(tels2Editable);
        return this;
    }

    public boolean isTels3Editable() {
        return realmGet$tels3Editable();
    }

    public Device setTels3Editable(boolean tels3Editable) {
        realmSet$tels3Editable(tels3Editable);
        return this;
    }

    public long getSyncTime() {
        return realmGet$syncTime();
    }

    public Device setSyncTime(long syncTime) {
        realmSet$syncTime(syncTime);
        return this;
    }

    public boolean isNotDisturbModeFuncEnable() {
        return realmGet$notDisturbModeFuncEnable();
    }

    public Device setNotDisturbModeFuncEnable(boolean notDisturbModeFuncEnable) {
        realmSet$notDisturbModeFuncEnable(notDisturbModeFuncEnable);
        return this;
    }

    public long getEditSoundTime() {
        return realmGet$editSoundTime();
    }

    public void setEditSoundTime(long editSoundTime) {
        realmSet$editSoundTime(editSoundTime);
    }

    public boolean isLocationModeFuncEnable() {
        return realmGet$locationModeFuncEnable();
    }

    public Device setLocationModeFuncEnable(boolean locationModeFuncEnable) {
        realmSet$locationModeFuncEnable(locationModeFuncEnable);
        return this;
    }

    public int getLocationMode() {
        return realmGet$locationMode();
    }

    public Device setLocationMode(int locationMode) {
        realmSet$locationMode(locationMode);
        return this;
    }

    public boolean isSwitchVoiceFuncEnable() {
        return realmGet$switchVoiceFuncEnable();
    }

    public Device setSwitchVoiceFuncEnable(boolean switchVoiceFuncEnable) {
        realmSet$switchVoiceFuncEnable(switchVoiceFuncEnable);
        return this;
    }

    /**
     * Reads the isPowerOff column only; powerOffTime is kept separately.
     */
    public boolean isPowerOff() {
        return realmGet$isPowerOff();
    }

    /**
     * Changes only the flag; powerOffTime keeps its old value until setPowerOffTime is called.
     */
    public void setPowerOff(boolean powerOff) {
        realmSet$isPowerOff(powerOff);
    }

    public long getPowerOffTime() {
        return realmGet$powerOffTime();
    }

    public void setPowerOffTime(long powerOffTime) {
        realmSet$powerOffTime(powerOffTime);
    }

    public String getAutoId() {
        return realmGet$autoId();
    }

    /**
     * Sets the primary key. On a plain instance this only assigns the field, so it should be
     * filled in before the object is first stored, because Realm identifies the row by it.
     */
    public void setAutoId(String autoId) {
        realmSet$autoId(autoId);
    }

    public int getTempAlarmVolume() {
        return realmGet$tempAlarmVolume();
    }

    public void setTempAlarmVolume(int tempAlarmVolume) {
        realmSet$tempAlarmVolume(tempAlarmVolume);
    }

    public long getEditRemindTime() {
        return realmGet$editRemindTime();
    }

    public void setEditRemindTime(long editRemindTime) {
        realmSet$editRemindTime(editRemindTime);
    }

    public int getShakeEnable() {
        return realmGet$shakeEnable();
    }

    public void setShakeEnable(int shakeEnable) {
        realmSet$shakeEnable(shakeEnable);
    }
    public int getShortMsgEnable() {
        return realmGet$shortMsgEnable();
    }
    public void setShortMsgEnable(int shortMsgEnable) {
        realmSet$shortMsgEnable(shortMsgEnable);
    }
    public int getVoiceEnable() {
        return realmGet$voiceEnable();
    }
    public boolean isWhiteListFuncEnable() {
        return realmGet$whiteListFuncEnable();
    }

    public Device setWhiteListFuncEnable(boolean whiteListFuncEnable) {
        realmSet$whiteListFuncEnable(whiteListFuncEnable);
        return this;
    }
    public boolean isWhiteListSwitchFuncEnable() {
        return realmGet$whiteListSwitchFuncEnable();
    }

    public Device setWhiteListSwitchFuncEnable(boolean whiteListSwitchFuncEnable) {
        realmSet$whiteListSwitchFuncEnable(whiteListSwitchFuncEnable);
        return this;
    }
    public boolean isUserKnowDeviceLowPower() {
        return realmGet$isUserKnowDeviceLowPower();
    }

    public Device setOnline(int online) {
        realmSet$online(online);
        return this;
    }

    /**
     * Two objects are equal when they have the same runtime class and equal deviceId. Because
     * getClass() is compared, a Realm proxy and a plain Device with the same deviceId are not
     * equal. autoId is ignored, so rows with different primary keys but one deviceId are equal.
     * The call on this side invokes equals on the returned deviceId, so deviceId must be non-null
     * on this object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Device device = (Device) o;

        return realmGet$deviceId().equals(device.realmGet$deviceId());
    }

    /**
     * Consistent with equals because both use only deviceId. Changing deviceId while the object
     * sits in a HashSet or serves as a HashMap key leaves it under its old hash, so later lookups
     * miss it.
     */
    @Override
    public int hashCode() {
        return realmGet$deviceId().hashCode();
    }

    /**
     * From here on, the DeviceRealmProxyInterface methods read or write their field with no other
     * logic, and the public accessors above reach the persisted data through these pairs.
     */
    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$autoId() {
        return autoId;
    }

    @Override
    public void realmSet$autoId(String autoId) {
        this.autoId = autoId;
    }

    @Override
    public String realmGet$deviceSn() {
        return deviceSn;
    }

    @Override
    public void realmSet$deviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    @Override
    public String realmGet$devicePhone() {
        return devicePhone;
    }

    @Override
    public void realmSet$devicePhone(String devicePhone) {
        this.devicePhone = devicePhone;
    }

    @Override
    public String realmGet$idCard() {
        return idCard;
    }

    @Override
    public void realmSet$idCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * A getter despite the set in its name. The field is called setHomeWifiTime, so the pair is
     * realmGet$setHomeWifiTime and realmSet$setHomeWifiTime.
     */
    @Override
    public long realmGet$setHomeWifiTime() {
        return setHomeWifiTime;
    }

    @Override
    public void realmSet$setHomeWifiTime(long setHomeWifiTime) {
        this.setHomeWifiTime = setHomeWifiTime;
    }

    @Override
    public double realmGet$lastLat() {
        return lastLat;
    }

    @Override
    public void realmSet$lastLat(double lastLat) {
        this.lastLat = lastLat;
    }

    @Override
    public double realmGet$lastLng() {
        return lastLng;
    }

    @Override
    public void realmSet$lastLng(double lastLng) {
        this.lastLng = lastLng;
    }

    @Override
    public int realmGet$shakeEnable() {
        return shakeEnable;
    }

    @Override
    public void realmSet$shakeEnable(int shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    @Override
    public int realmGet$shortMsgEnable() {
        return shortMsgEnable;
    }

    @Override
    public void realmSet$shortMsgEnable(int shortMsgEnable) {
        this.shortMsgEnable = shortMsgEnable;
    }

    @Override
    public double realmGet$locationV2X() {
        return locationV2X;
    }

    @Override
    public void realmSet$locationV2X(double locationV2X) {
        this.locationV2X = locationV2X;
    }

    @Override
    public double realmGet$locationV2Y() {
        return locationV2Y;
    }

    @Override
    public void realmSet$locationV2Y(double locationV2Y) {
        this.locationV2Y = locationV2Y;
    }

    @Override
    public String realmGet$locationV2MapId() {
        return locationV2MapId;
    }

    @Override
    public void realmSet$locationV2MapId(String locationV2MapId) {
        this.locationV2MapId = locationV2MapId;
    }

    @Override
    public String realmGet$contact1Name() {
        return contact1Name;
    }

    @Override
    public void realmSet$contact1Name(String contact1Name) {
        this.contact1Name = contact1Name;
    }

    @Override
    public String realmGet$contact1Phone() {
        return contact1Phone;
    }

    @Override
    public void realmSet$contact1Phone(String contact1Phone) {
        this.contact1Phone = contact1Phone;
    }

    @Override
    public String realmGet$contact2Name() {
        return contact2Name;
    }

    @Override
    public void realmSet$contact2Name(String contact2Name) {
        this.contact2Name = contact2Name;
    }

    @Override
    public String realmGet$contact2Phone() {
        return contact2Phone;
    }

    @Override
    public void realmSet$contact2Phone(String contact2Phone) {
        this.contact2Phone = contact2Phone;
    }

    @Override
    public String realmGet$contact3Name() {
        return contact3Name;
    }

    @Override
    public void realmSet$contact3Name(String contact3Name) {
        this.contact3Name = contact3Name;
    }

    @Override
    public String realmGet$contact3Phone() {
        return contact3Phone;
    }

    @Override
    public void realmSet$contact3Phone(String contact3Phone) {
        this.contact3Phone = contact3Phone;
    }

    /**
     * Returns the stored int unchanged; mapping it to the TYPE_ constants is left to callers.
     */
    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public String realmGet$simType() {
        return simType;
    }

    @Override
    public void realmSet$simType(String simType) {
        this.simType = simType;
    }

    @Override
    public String realmGet$voice() {
        return voice;
    }

    @Override
    public void realmSet$voice(String voice) {
        this.voice = voice;
    }

    @Override
    public String realmGet$heart() {
        return heart;
    }

    @Override
    public void realmSet$heart(String heart) {
        this.heart = heart;
    }

    @Override
    public String realmGet$breath() {
        return breath;
    }

    @Override
    public void realmSet$breath(String breath) {
        this.breath = breath;
    }

    @Override
    public String realmGet$heat() {
        return heat;
    }

    @Override
    public void realmSet$heat(String heat) {
        this.heat = heat;
    }

    @Override
    public String realmGet$belongs() {
        return belongs;
    }

    @Override
    public void realmSet$belongs(String belongs) {
        this.belongs = belongs;
    }

    @Override
    public String realmGet$activity() {
        return activity;
    }

    @Override
    public void realmSet$activity(String activity) {
        this.activity = activity;
    }

    @Override
    public String realmGet$wifiSsid() {
        return wifiSsid;
    }

    @Override
    public void realmSet$wifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    @Override
    public String realmGet$wifiMac() {
        return wifiMac;
    }

    @Override
    public void realmSet$wifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    @Override
    public int realmGet$update() {
        return update;
    }

    @Override
    public void realmSet$update(int update) {
        this.update = update;
    }

    @Override
    public String realmGet$wifiAddress() {
        return wifiAddress;
    }

    @Override
    public void realmSet$wifiAddress(String wifiAddress) {
        this.wifiAddress = wifiAddress;
    }

    @Override
    public String realmGet$tempWifiMac() {
        return tempWifiMac;
    }

    @Override
    public void realmSet$tempWifiMac(String tempWifiMac) {
        this.tempWifiMac = tempWifiMac;
    }

    @Override
    public String realmGet$tempWifiSsid() {
        return tempWifiSsid;
    }

    @Override
    public void realmSet$tempWifiSsid(String tempWifiSsid) {
        this.tempWifiSsid = tempWifiSsid;
    }

    @Override
    public String realmGet$tempWifiAddress() {
        return tempWifiAddress;
    }

    @Override
    public void realmSet$tempWifiAddress(String tempWifiAddress) {
        this.tempWifiAddress = tempWifiAddress;
    }

    /**
     * Getter for the getWifiListTime field; the get in the middle of the method name belongs to
     * the field.
     */
    @Override
    public long realmGet$getWifiListTime() {
        return getWifiListTime;
    }

    @Override
    public void realmSet$getWifiListTime(long getWifiListTime) {
        this.getWifiListTime = getWifiListTime;
    }

    @Override
    public String realmGet$lastAddress() {
        return lastAddress;
    }

    @Override
    public void realmSet$lastAddress(String lastAddress) {
        this.lastAddress = lastAddress;
    }

    @Override
    public String realmGet$fenceAddress() {
        return fenceAddress;
    }

    @Override
    public void realmSet$fenceAddress(String fenceAddress) {
        this.fenceAddress = fenceAddress;
    }

    @Override
    public int realmGet$fenceRadius() {
        return fenceRadius;
    }

    @Override
    public void realmSet$fenceRadius(int fenceRadius) {
        this.fenceRadius = fenceRadius;
    }

    @Override
    public double realmGet$fenceLng() {
        return fenceLng;
    }

    @Override
    public void realmSet$fenceLng(double fenceLng) {
        this.fenceLng = fenceLng;
    }

    @Override
    public double realmGet$fenceLat() {
        return fenceLat;
    }

    @Override
    public void realmSet$fenceLat(double fenceLat) {
        this.fenceLat = fenceLat;
    }

    /**
     * Plain boolean, false on a new object, so a fence reads as disabled until set.
     */
    @Override
    public boolean realmGet$fenceEnabled() {
        return fenceEnabled;
    }

    @Override
    public void realmSet$fenceEnabled(boolean fenceEnabled) {
        this.fenceEnabled = fenceEnabled;
    }

    @Override
    public String realmGet$tempContact1Name() {
        return tempContact1Name;
    }

    @Override
    public void realmSet$tempContact1Name(String tempContact1Name) {
        this.tempContact1Name = tempContact1Name;
    }

    @Override
    public String realmGet$tempContact1Phone() {
        return tempContact1Phone;
    }

    @Override
    public void realmSet$tempContact1Phone(String tempContact1Phone) {
        this.tempContact1Phone = tempContact1Phone;
    }

    @Override
    public String realmGet$tempContact2Name() {
        return tempContact2Name;
    }

    @Override
    public void realmSet$tempContact2Name(String tempContact2Name) {
        this.tempContact2Name = tempContact2Name;
    }

    @Override
    public String realmGet$tempContact2Phone() {
        return tempContact2Phone;
    }

    @Override
    public void realmSet$tempContact2Phone(String tempContact2Phone) {
        this.tempContact2Phone = tempContact2Phone;
    }

    @Override
    public String realmGet$tempContact3Name() {
        return tempContact3Name;
    }

    @Override
    public void realmSet$tempContact3Name(String tempContact3Name) {
        this.tempContact3Name = tempContact3Name;
    }

    @Override
    public String realmGet$tempContact3Phone() {
        return tempContact3Phone;
    }

    @Override
    public void realmSet$tempContact3Phone(String tempContact3Phone) {
        this.tempContact3Phone = tempContact3Phone;
    }

    @Override
    public long realmGet$lastGetFamilyTelsFormRemoteTime() {
        return lastGetFamilyTelsFormRemoteTime;
    }

    @Override
    public void realmSet$lastGetFamilyTelsFormRemoteTime(long lastGetFamilyTelsFormRemoteTime) {
        this.lastGetFamilyTelsFormRemoteTime = lastGetFamilyTelsFormRemoteTime;
    }

    @Override
    public String realmGet$familyName() {
        return familyName;
    }

    @Override
    public void realmSet$familyName(String familyName) {
        this.familyName = familyName;
    }

    @Override
    public String realmGet$familyNickname() {
        return familyNickname;
    }

    @Override
    public void realmSet$familyNickname(String familyNickname) {
        this.familyNickname = familyNickname;
    }

    @Override
    public int realmGet$familyGender() {
        return familyGender;
    }

    @Override
    public void realmSet$familyGender(int familyGender) {
        this.familyGender = familyGender;
    }

    @Override
    public String realmGet$familyPhone() {
        return familyPhone;
    }

    @Override
    public void realmSet$familyPhone(String familyPhone) {
        this.familyPhone = familyPhone;
    }

    @Override
    public String realmGet$familyImage() {
        return familyImage;
    }

    @Override
    public void realmSet$familyImage(String familyImage) {
        this.familyImage = familyImage;
    }

    @Override
    public String realmGet$familyAddress() {
        return familyAddress;
    }

    @Override
    public void realmSet$familyAddress(String familyAddress) {
        this.familyAddress = familyAddress;
    }

    @Override
    public String realmGet$familyRemark() {
        return familyRemark;
    }

    @Override
    public void realmSet$familyRemark(String familyRemark) {
        this.familyRemark = familyRemark;
    }

    @Override
    public String realmGet$familyIllness() {
        return familyIllness;
    }

    @Override
    public void realmSet$familyIllness(String familyIllness) {
        this.familyIllness = familyIllness;
    }

    @Override
    public String realmGet$familyBirth() {
        return familyBirth;
    }

    @Override
    public void realmSet$familyBirth(String familyBirth) {
        this.familyBirth = familyBirth;
    }

    @Override
    public String realmGet$familyRegionId() {
        return familyRegionId;
    }

    @Override
    public void realmSet$familyRegionId(String familyRegionId) {
        this.familyRegionId = familyRegionId;
    }

    @Override
    public String realmGet$familyRegionName() {
        return familyRegionName;
    }

    @Override
    public void realmSet$familyRegionName(String familyRegionName) {
        this.familyRegionName = familyRegionName;
    }

    @Override
    public int realmGet$familyHeight() {
        return familyHeight;
    }

    @Override
    public void realmSet$familyHeight(int familyHeight) {
        this.familyHeight = familyHeight;
    }

    @Override
    public int realmGet$familyWeight() {
        return familyWeight;
    }

    @Override
    public void realmSet$familyWeight(int familyWeight) {
        this.familyWeight = familyWeight;
    }

    /**
     * Keeps the is prefix of the field; the public setter is setUserKnowDeviceLowPower.
     */
    @Override
    public boolean realmGet$isUserKnowDeviceLowPower() {
        return isUserKnowDeviceLowPower;
    }

    @Override
    public void realmSet$isUserKnowDeviceLowPower(boolean isUserKnowDeviceLowPower) {
        this.isUserKnowDeviceLowPower = isUserKnowDeviceLowPower;
    }

    @Override
    public boolean realmGet$telsEditFlog() {
        return telsEditFlog;
    }

    @Override
    public void realmSet$telsEditFlog(boolean telsEditFlog) {
        this.telsEditFlog = telsEditFlog;
    }

    @Override
    public boolean realmGet$tels1Editable() {
        return tels1Editable;
    }

    @Override
    public void realmSet$tels1Editable(boolean tels1Editable) {
        this.tels1Editable = tels1Editable;
    }

    @Override
    public boolean realmGet$tels2Editable() {
        return tels2Editable;
    }

    @Override
    public void realmSet$tels2Editable(boolean tels2Editable) {
        this.tels2Editable = tels2Editable;
    }

    @Override
    public boolean realmGet$tels3Editable() {
        return tels3Editable;
    }

    @Override
    public void realmSet$tels3Editable(boolean tels3Editable) {
        this.tels3Editable = tels3Editable;
    }

    @Override
    public long realmGet$editTelsTime() {
        return editTelsTime;
    }

    @Override
    public void realmSet$editTelsTime(long editTelsTime) {
        this.editTelsTime = editTelsTime;
    }

    @Override
    public int realmGet$whiteListEnable() {
        return whiteListEnable;
    }

    @Override
    public void realmSet$whiteListEnable(int whiteListEnable) {
        this.whiteListEnable = whiteListEnable;
    }

    /**
     * Returns the whole list string as stored, null until set.
     */
    @Override
    public String realmGet$whiteList() {
        return whiteList;
    }

    @Override
    public void realmSet$whiteList(String whiteList) {
        this.whiteList = whiteList;
    }

    @Override
    public int realmGet$notDisturbModeDuration() {
        return notDisturbModeDuration;
    }

    @Override
    public void realmSet$notDisturbModeDuration(int notDisturbModeDuration) {
        this.notDisturbModeDuration = notDisturbModeDuration;
    }

    @Override
    public int realmGet$notDisturbModeStart() {
        return notDisturbModeStart;
    }

    @Override
    public void realmSet$notDisturbModeStart(int notDisturbModeStart) {
        this.notDisturbModeStart = notDisturbModeStart;
    }

    @Override
    public int realmGet$battery() {
        return battery;
    }

    @Override
    public void realmSet$battery(int battery) {
        this.battery = battery;
    }

    @Override
    public int realmGet$step() {
        return step;
    }

    @Override
    public void realmSet$step(int step) {
        this.step = step;
    }

    @Override
    public long realmGet$lastGetStepFormRemoteTime() {
        return lastGetStepFormRemoteTime;
    }

    @Override
    public void realmSet$lastGetStepFormRemoteTime(long lastGetStepFormRemoteTime) {
        this.lastGetStepFormRemoteTime = lastGetStepFormRemoteTime;
    }

    @Override
    public int realmGet$alarmVolume() {
        return alarmVolume;
    }

    @Override
    public void realmSet$alarmVolume(int alarmVolume) {
        this.alarmVolume = alarmVolume;
    }

    @Override
    public long realmGet$editSoundTime() {
        return editSoundTime;
    }

    @Override
    public void realmSet$editSoundTime(long editSoundTime) {
        this.editSoundTime = editSoundTime;
    }

    /**
     * Same value that the public versionName field exposes directly.
     */
    @Override
    public int realmGet$versionName() {
        return versionName;
    }

    @Override
    public void realmSet$versionName(int versionName) {
        this.versionName = versionName;
    }

    @Override
    public long realmGet$syncTime() {
        return syncTime;
    }

    @Override
    public void realmSet$syncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    @Override
    public boolean realmGet$notDisturbModeFuncEnable() {
        return notDisturbModeFuncEnable;
    }

    @Override
    public void realmSet$notDisturbModeFuncEnable(boolean notDisturbModeFuncEnable) {
        this.notDisturbModeFuncEnable = notDisturbModeFuncEnable;
    }

    @Override
    public boolean realmGet$notDisturbModeEnable() {
        return notDisturbModeEnable;
    }

    @Override
    public void realmSet$notDisturbModeEnable(boolean notDisturbModeEnable) {
        this.notDisturbModeEnable = notDisturbModeEnable;
    }

    @Override
    public boolean realmGet$locationModeFuncEnable() {
        return locationModeFuncEnable;
    }

    @Override
    public void realmSet$locationModeFuncEnable(boolean locationModeFuncEnable) {
        this.locationModeFuncEnable = locationModeFuncEnable;
    }

    @Override
    public int realmGet$locationMode() {
        return locationMode;
    }

    @Override
    public void realmSet$locationMode(int locationMode) {
        this.locationMode = locationMode;
    }

    @Override
    public boolean realmGet$switchVoiceFuncEnable() {
        return switchVoiceFuncEnable;
    }

    @Override
    public void realmSet$switchVoiceFuncEnable(boolean switchVoiceFuncEnable) {
        this.switchVoiceFuncEnable = switchVoiceFuncEnable;
    }

    @Override
    public boolean realmGet$whiteListFuncEnable() {
        return whiteListFuncEnable;
    }

    @Override
    public void realmSet$whiteListFuncEnable(boolean whiteListFuncEnable) {
        this.whiteListFuncEnable = whiteListFuncEnable;
    }
    @Override
    public boolean realmGet$whiteListSwitchFuncEnable() {
        return whiteListSwitchFuncEnable;
    }

    @Override
    public void realmSet$whiteListSwitchFuncEnable(boolean whiteListSwitchFuncEnable) {
        this.whiteListSwitchFuncEnable = whiteListSwitchFuncEnable;
    }

    @Override
    public boolean realmGet$isPowerOff() {
        return isPowerOff;
    }

    @Override
    public void realmSet$isPowerOff(boolean isPowerOff) {
        this.isPowerOff = isPowerOff;
    }

    @Override
    public long realmGet$powerOffTime() {
        return powerOffTime;
    }

    @Override
    public void realmSet$powerOffTime(long powerOffTime) {
        this.powerOffTime = powerOffTime;
    }

    @Override
    public int realmGet$lastLocationType() {
        return lastLocationType;
    }

    @Override
    public void realmSet$lastLocationType(int lastLocationType) {
        this.lastLocationType = lastLocationType;
    }

    @Override
    public long realmGet$lastLocationTime() {
        return lastLocationTime;
    }

    @Override
    public void realmSet$lastLocationTime(long lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
    }

    /**
     * Same value that the public online field exposes directly.
     */
    @Override
    public int realmGet$online() {
        return online;
    }

    @Override
    public void realmSet$online(int online) {
        this.online = online;
    }

    @Override
    public int realmGet$newMsgEnable() {
        return newMsgEnable;
    }

    @Override
    public void realmSet$newMsgEnable(int newMsgEnable) {
        this.newMsgEnable = newMsgEnable;
    }

    @Override
    public int realmGet$voiceEnable() {
        return voiceEnable;
    }

    @Override
    public void realmSet$voiceEnable(int voiceEnable) {
        this.voiceEnable = voiceEnable;
    }

    @Override
    public int realmGet$tempAlarmVolume() {
        return tempAlarmVolume;
    }

    @Override
    public void realmSet$tempAlarmVolume(int tempAlarmVolume) {
        this.tempAlarmVolume = tempAlarmVolume;
    }

    @Override
    public long realmGet$editRemindTime() {
        return editRemindTime;
    }

    @Override
    public void realmSet$editRemindTime(long editRemindTime) {
        this.editRemindTime = editRemindTime;
    }

    @Override
    public int realmGet$radius() {
        return radius;
    }

    @Override
    public void realmSet$radius(int radius) {
        this.radius = radius;
    }

    /**
     * Last of the pairs; the public side is isUserKnowDeviceOutOfFence and
     * setUserKnowDeviceOutOfFence.
     */
    @Override
    public boolean realmGet$isUserKnowDeviceOutOfFence() {
        return isUserKnowDeviceOutOfFence;
    }

    @Override
    public void realmSet$isUserKnowDeviceOutOfFence(boolean isUserKnowDeviceOutOfFence) {
        this.isUserKnowDeviceOutOfFence = isUserKnowDeviceOutOfFence;
    }
}
