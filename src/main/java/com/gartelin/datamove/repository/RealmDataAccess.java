/*
 * Static helpers that read and write the app's local Realm database: the signed-in account, its
 * devices, alarm and notification messages, ad lists, and a key-value Temp table for tokens, flags
 * and settings. The current account is taken from the first RProfile row; saveMoveProfile writes
 * that row with a fixed constId, so only one exists. Most queries are scoped by the account id
 * that getCurrentAccountId returns. Reads hand back detached copies made with copyFromRealm, often
 * enriched with a related Device or an unread-alarm summary. Some writers open their own
 * transaction, while others, including the mark and delete helpers that change managed objects,
 * expect the caller to already hold one.
 */
package com.gartelin.datamove.repository;

import android.text.TextUtils;

import com.gartelin.datamove.convert.AlarmMsgMapper;
import com.gartelin.datamove.convert.DeviceMapper;
import com.gartelin.datamove.convert.NotifyMsgConverter;
import com.gartelin.datamove.convert.UserConverter;
import com.gartelin.datamove.net.entry.ResponseDevice;
import com.gartelin.datamove.net.entry.ResponseMsg;
import com.gartelin.datamove.net.entry.ResponseTels;
import com.gartelin.datamove.net.entry.ResponseUserInfo;
import com.gartelin.datamove.net.entry.v2.ResponseNotifyMsg;
import com.gartelin.datamove.net.entry.v3.ResponseWhiteList;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.NetAd;
import com.gartelin.datamove.realm.entry.NotifyMsg;
import com.gartelin.datamove.realm.entry.RProfile;
import com.gartelin.datamove.realm.entry.Temp;
import com.gartelin.datamove.realm.entry.User;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RealmDataAccess {
    //查询当前登录用户
    public static User findCurrentUser(Realm realm) {
        // Takes the first profile row; because saveMoveProfile always writes the same constId
        // there is at most one, and with none nobody is signed in.
        RProfile rProfile = realm.where(RProfile.class).findFirst();
        if (rProfile == null) {
            return null;
        }
        String accountId = rProfile.getAccountId();

        return findUserByAccountId(realm, accountId);
    }

    //根据ID查询User
    public static User findUserByAccountId(Realm realm, String accountId) {
        // Returns a detached copy, so edits to the returned User are not persisted until it is
        // written back with copyToRealmOrUpdate.
        User user = realm.where(User.class).equalTo("accountId", accountId).findFirst();
        return user == null ? null : realm.copyFromRealm(user);
    }

    //保存当前用户信息
    public static User saveUserInfo(Realm realm, ResponseUserInfo responseUserInfo) {
        // The current user is a detached copy, so the converter can modify it freely; a first-time
        // save starts from a blank User with the four notification switches on (1).
        User user = findCurrentUser(realm);
        if (user == null) {
            user = new User();
            user.setVoiceEnable(1);
            user.setShakeEnable(1);
            user.setNewMsgEnable(1);
            user.setShortMsgEnable(1);
        }
        User newUser = UserConverter.applyUserInfo(user, responseUserInfo);
        if (newUser != null) {
            // Runs copyToRealmOrUpdate without opening a transaction, so the caller must already
            // be inside one. A null result from the converter writes nothing and is returned as
            // null.
            realm.copyToRealmOrUpdate(newUser);
        }
        return newUser;
    }

    //当前登录用户ID
    public static String getCurrentAccountId(Realm realm) {
        RProfile rProfile = realm.where(RProfile.class).findFirst();
        if (rProfile == null) {
            // Returns "" rather than null, so every account-scoped query below compares against a
            // non-null id; with no profile those queries match only rows whose userId is empty.
            return "";
        } else {
            return rProfile.getAccountId() == null ? "" : rProfile.getAccountId();
        }
    }


    public static void saveNetAds(Realm realm, List<NetAd> netAds) {
        // Every ad is stamped with the account id and a syncTime, and the whole list replaces the
        // user's previous ad list. The method opens its own transaction, and Realm does not nest
        // write transactions, so it must not run inside one.
        User realmUser = findCurrentUser(realm);
        if (realmUser != null) {
            RealmList<NetAd> realmList = new RealmList<>();
            if (netAds != null) {
                for (NetAd n : netAds) {
                    n.setUserId(realmUser.getAccountId());
                    n.setSyncTime(System.currentTimeMillis());
                    realmList.add(n);
                }
            }
            realmUser.setNetAdList(realmList);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(realmUser);
            realm.commitTransaction();
        }
    }

    public static long getLatestNetAdSyncTime(Realm realm) {
        String accountId = getCurrentAccountId(realm);
        // Sorting descending makes the first row the newest sync; with no ads for the account the
        // result is 0. Ads saved by saveCloudNetAds are also NetAd rows with this userId, so they
        // take part in this query too.
        RealmResults<NetAd> adRealmResults = realm.where(NetAd.class).equalTo("userId", accountId).findAllSorted("syncTime", Sort.DESCENDING);
        return adRealmResults.size() == 0 ? 0 : adRealmResults.get(0).getSyncTime();
    }

    public static boolean hasKnownHowToTakePhoto(Realm realm) {
        // Only the presence of the row matters here; its content is never read, and
        // markKnownHowToTakePhoto stores an empty string.
        Temp t = realm.where(Temp.class).equalTo("key", "is_known_how_to_take_photo").findFirst();
        return t != null;
    }

    public static void markKnownHowToTakePhoto(Realm realm) {
        Temp t = new Temp();
        t.setKey("is_known_how_to_take_photo");
        t.setContent("");

        // Opens and commits its own transaction, unlike saveMapType below, which relies on the
        // caller's transaction.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(t);
        realm.commitTransaction();
    }

    /**
     * 保存地图类别
     *
     * @param realm   数据库对象
     * @param mapType 地图类别
     */
    public static void saveMapType(Realm realm, String mapType) {
        Temp t = new Temp();
        t.setKey("map_type");
        t.setContent(mapType);
        // Overwrites any existing map_type row; the caller must hold a write transaction.
        realm.copyToRealmOrUpdate(t);

    }

    //查询地图类别
    public static String getMapType(Realm realm) {
        Temp t = realm.where(Temp.class).equalTo("key", "map_type").findFirst();
        return t == null ? null : t.getContent();
    }

    public static void saveMoveProfile(Realm realm, String accountId) {
        RProfile rProfile = new RProfile();
        //constId固定，只保留一条Profile
        rProfile.setConstId("__move");
        rProfile.setAccountId(accountId);

        // Because the constId is constant, this replaces the previous profile instead of adding a
        // second one, so findCurrentUser and getCurrentAccountId switch to this account. It needs
        // the caller's transaction.
        realm.copyToRealmOrUpdate(rProfile);
    }

    public static void clearProfiles(Realm realm) {
        // Deleting every profile makes getCurrentAccountId return "" and findCurrentUser return
        // null until a new profile is saved. This needs the caller's transaction.
        realm.where(RProfile.class).findAll().deleteAllFromRealm();
    }

    //根据ID查询device
    public static Device findDeviceById(Realm realm, String deviceIdorSn) {
        String accountId = getCurrentAccountId(realm);
        // The group keeps the OR between deviceId and deviceSn from absorbing the userId
        // condition. deviceId is matched ignoring case and deviceSn exactly, so "ABC1" finds a
        // stored deviceId "abc1" but not a deviceSn "abc1".
        Device device = realm.where(Device.class)
                .beginGroup()
                .equalTo("deviceId", deviceIdorSn, Case.INSENSITIVE)
                .or()
                .equalTo("deviceSn", deviceIdorSn)
                .endGroup()
                .equalTo("userId", accountId)
                .findFirst();
        if (device == null) {
            return null;
        } else {
            Device _device = realm.copyFromRealm(device);
            //未设置围栏半径时默认500
            if (_device.getFenceRadius() == 0) {
                _device.setFenceRadius(500);
            }
            return _device;
        }
    }

    //使用默认Realm实例查询device
    public static Device findDevice(String deviceIdorSn) {
        // The Device is still usable after close() because findDeviceById returns a detached copy.
        Realm realm = Realm.getDefaultInstance();
        try {
            return findDeviceById(realm, deviceIdorSn);
        } finally {
            realm.close();
        }
    }

    public static void saveDevice(Realm realm, ResponseDevice responseDevice) {
        if (responseDevice != null) {
            // Only devices already stored for the current account are updated; an unknown deviceId
            // is silently ignored. The write needs the caller's transaction.
            Device device = findDeviceById(realm, responseDevice.getDeviceId());
            if (device != null) {
                Device newDevice = DeviceMapper.toDevice(device, responseDevice);
                realm.copyToRealmOrUpdate(newDevice);
            }

        }
    }

    public static void updateDeviceTels(Realm realm, String deviceId, ResponseTels responseTels) {
        // The Device is a detached copy, so the setters below touch no stored data until
        // copyToRealmOrUpdate, which needs the caller's transaction.
        Device device = findDeviceById(realm, deviceId);
        if (device != null) {
            if (responseTels == null) {
                // A null response makes all three contact slots editable and leaves the stored
                // names and phones unchanged.
                device.setTels1Editable(true);
                device.setTels2Editable(true);
                device.setTels3Editable(true);
            } else {
                //临时号码为0000时置空
                if (responseTels.getPhone1_temp() != null && responseTels.getPhone1_temp().equals("0000")) {
                    responseTels.setPhone1_temp(null);
                }
                if (responseTels.getPhone2_temp() != null && responseTels.getPhone2_temp().equals("0000")) {
                    responseTels.setPhone2_temp(null);
                }
                if (responseTels.getPhone3_temp() != null && responseTels.getPhone3_temp().equals("0000")) {
                    responseTels.setPhone3_temp(null);
                }
                device.setContact1Name(responseTels.getName1());
                device.setContact1Phone(responseTels.getPhone1());

                device.setContact2Name(responseTels.getName2());
                device.setContact2Phone(responseTels.getPhone2());

                device.setContact3Name(responseTels.getName3());
                device.setContact3Phone(responseTels.getPhone3());

                device.setTempContact1Name(responseTels.getName1_temp());
                device.setTempContact1Phone(responseTels.getPhone1_temp());

                device.setTempContact2Name(responseTels.getName2_temp());
                device.setTempContact2Phone(responseTels.getPhone2_temp());

                device.setTempContact3Name(responseTels.getName3_temp());
                device.setTempContact3Phone(responseTels.getPhone3_temp());

                // Only the value 1 grants editing; 0 or any other value makes the slot read-only.
                // The same rule applies to the flag below.
                device.setTels1Editable(responseTels.getAllowUpdates1() == 1);
                device.setTels2Editable(responseTels.getAllowUpdates2() == 1);
                device.setTels3Editable(responseTels.getAllowUpdates3() == 1);
                device.setTelsEditFlog(responseTels.getFlag() == 1);
            }
            realm.copyToRealmOrUpdate(device);
        }
    }

    public static void updateDeviceWhiteList(Realm realm, String deviceId, ResponseWhiteList responseWhiteList) {
        if (responseWhiteList != null) {
            Device device = findDeviceById(realm, deviceId);
            if (device != null) {
                device.setWhiteListEnable(responseWhiteList.getDefaultwhitelist());
                device.setWhiteList(responseWhiteList.getDefaultwhitelistPhones());
                // Opens its own transaction, so this must not be called from inside one. A null
                // response or an unknown device writes nothing.
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(device);
                realm.commitTransaction();
            }
        }
    }

    //获取单个AlarmMsg信息,包含Device关联
    public static AlarmMsg findAlarmMsgById(Realm realm, String _id) {
        // The message is matched by autoId, the same field that saveAlarmMsgs compares against
        // server message ids.
        AlarmMsg msg = realm.where(AlarmMsg.class).equalTo("autoId", _id).findFirst();
        if (msg == null) {
            return null;
        }
        msg = realm.copyFromRealm(msg);
        // The Device is looked up under the current account, so it is null when the alarm's device
        // is not stored for the signed-in user.
        msg.setDevice(findDeviceById(realm, msg.getDeviceId()));
        return msg;
    }

    public static void deleteAlarmMsg(Realm realm, String _id) {
        AlarmMsg msg = realm.where(AlarmMsg.class).equalTo("autoId", _id).findFirst();
        // 只做删除标记, findAlarmMsgs 不再返回它; 需要调用方开启事务
        if (msg != null) {
            msg.setDelete(true);
        }
    }

    //清除当前账号缓存的告警和通知, 登录信息保留
    public static void clearCache(Realm realm) {
        String accountId = getCurrentAccountId(realm);
        // Only the current account's alarms and notifications are removed; devices, users,
        // profiles and Temp rows stay. The method opens its own transaction.
        realm.beginTransaction();
        realm.where(AlarmMsg.class).equalTo("userId", accountId).findAll().deleteAllFromRealm();
        realm.where(NotifyMsg.class).equalTo("userId", accountId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    //当前登录用户的账号
    public static String getLastLoginAccount(Realm realm) {
        User user = findCurrentUser(realm);
        // Returns the stored login number of the profile's user, or null when nobody is signed in.
        return user == null ? null : user.getLoginNo();
    }

    public static void markAlarmRead(Realm realm, String _id) {
        AlarmMsg msg = realm.where(AlarmMsg.class).equalTo("autoId", _id).findFirst();
        if (msg != null) {
            // Changes a managed object directly, so the caller must hold a write transaction.
            msg.setRead(true);
        }
    }


    public static void saveTokens(Realm realm, String token, String refresh_token) {
        Temp t = new Temp();
        t.setKey("server_token");
        // The token is stored with the "Bearer " prefix, so getServerToken returns a ready
        // Authorization header value; the refresh token is stored as given.
        t.setContent("Bearer " + token);
        Temp t1 = new Temp();
        t1.setKey("server_refresh_token");
        t1.setContent(refresh_token);
        //如果存在，则替换，不存在，则存储
        realm.copyToRealmOrUpdate(t);
        realm.copyToRealmOrUpdate(t1);
    }

    public static String getServerToken(Realm realm) {
        Temp temp = realm.where(Temp.class).equalTo("key", "server_token").findFirst();
        return temp == null ? null : temp.getContent();
    }

    public static String getServerRefreshToken(Realm realm) {
        Temp temp = realm.where(Temp.class).equalTo("key", "server_refresh_token").findFirst();
        return temp == null ? null : temp.getContent();
    }

    public static void saveApiKeyVerify(Realm realm, boolean verify) {
        Temp temp = new Temp();
        temp.setKey("api_key_verify");
        // The boolean becomes the text "true" or "false", which isApiKeyVerified compares against
        // below.
        temp.setContent(verify + "");

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(temp);
        realm.commitTransaction();
    }

    public static boolean isApiKeyVerified(Realm realm) {
        Temp temp = realm.where(Temp.class).equalTo("key", "api_key_verify").findFirst();
        if (temp == null) {
            return false;
        } else {
            // Only the exact text "true" counts as verified; a missing row or any other content
            // yields false.
            return "true".equals(temp.getContent());
        }
    }

    public static void saveTemp(String key, String content) {
        // A null or empty key is ignored. Otherwise the method opens the default Realm, writes in
        // its own transaction and closes the instance even if the write throws.
        if (!TextUtils.isEmpty(key)) {
            Temp t = new Temp();
            t.setKey(key);
            t.setContent(content);
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(t);
                realm.commitTransaction();
            } finally {
                realm.close();

            }
        }
    }

    public static String getTempValue(String key) {
        // The content is a plain String, so it stays valid after the Realm is closed in the
        // finally block.
        if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            Realm realm = Realm.getDefaultInstance();
            try {
                Temp temp = realm.where(Temp.class).equalTo("key", key).findFirst();
                return temp == null ? null : temp.getContent();
            } finally {
                realm.close();
            }
        }
    }

    public static List<Device> listAllDevices(Realm realm) {
        String accountId = getCurrentAccountId(realm);
        // Devices are listed newest location first and then detached, so the unread fields set
        // below exist only on these copies and are never stored.
        List<Device> devices = realm.where(Device.class).equalTo("userId", accountId).findAllSorted("lastLocationTime", Sort.DESCENDING);
        devices = realm.copyFromRealm(devices);
        for (Device device : devices) {
            // Each device costs two more queries (an unread count and the newest unread alarm);
            // all the list and search methods below build their results the same way.
            int unReadCount = countUnreadAlarms(realm, device.getDeviceId(), accountId);
            device.setUnReadMsgCount(unReadCount);
            device.setLastUnreadMsg(findLatestUnreadAlarm(realm, device.getDeviceId(), accountId));
        }
        return devices;
    }

    public static List<Device> listType1And2Devices(Realm realm) {
        String accountId = getCurrentAccountId(realm);
        // The type group is needed so that the OR between 2 and 1 does not swallow the userId
        // condition.
        List<Device> devices = realm.where(Device.class).equalTo("userId", accountId)
                .beginGroup()
                .equalTo("type", 2)
                .or()
                .equalTo("type", 1)
                .endGroup()
                .findAllSorted("lastLocationTime", Sort.DESCENDING);

        devices = realm.copyFromRealm(devices);
        for (Device device : devices) {
            int unReadCount = countUnreadAlarms(realm, device.getDeviceId(), accountId);
            device.setUnReadMsgCount(unReadCount);
            device.setLastUnreadMsg(findLatestUnreadAlarm(realm, device.getDeviceId(), accountId));
        }
        return devices;
    }

    public static List<Device> listType3Devices(Realm realm) {
        String accountId = getCurrentAccountId(realm);
        List<Device> devices = realm.where(Device.class).equalTo("userId", accountId).equalTo("type", 3).findAllSorted("lastLocationTime", Sort.DESCENDING);
        devices = realm.copyFromRealm(devices);
        for (Device device : devices) {
            int unReadCount = countUnreadAlarms(realm, device.getDeviceId(), accountId);
            device.setUnReadMsgCount(unReadCount);
            device.setLastUnreadMsg(findLatestUnreadAlarm(realm, device.getDeviceId(), accountId));
        }
        return devices;
    }

    public static List<Device> listType10Devices(Realm realm) {
        String accountId = getCurrentAccountId(realm);
        List<Device> devices = realm.where(Device.class).equalTo("userId", accountId).equalTo("type", 10).findAllSorted("lastLocationTime", Sort.DESCENDING);
        devices = realm.copyFromRealm(devices);
        for (Device device : devices) {
            int unReadCount = countUnreadAlarms(realm, device.getDeviceId(), accountId);
            device.setUnReadMsgCount(unReadCount);
            device.setLastUnreadMsg(findLatestUnreadAlarm(realm, device.getDeviceId(), accountId));
        }
        return devices;
    }

    public static List<Device> searchDevices(Realm realm, String text) {
        String accountId = getCurrentAccountId(realm);
        // text is matched as a case-sensitive substring (Realm's default) in any of six fields; a
        // hit in one field is enough, and results stay limited to the current account.
        List<Device> devices = realm.where(Device.class)
                .beginGroup()
                .contains("deviceId", text)
                .or()
                .contains("deviceSn", text)
                .or()
                .contains("devicePhone", text)
                .or()
                .contains("familyName", text)
                .or()
                .contains("familyNickname", text)
                .or()
                .contains("lastAddress", text)
                .endGroup()
                .equalTo("userId", accountId)
                .findAllSorted("lastLocationTime", Sort.DESCENDING);
        devices = realm.copyFromRealm(devices);
        for (Device device : devices) {
            int unReadCount = countUnreadAlarms(realm, device.getDeviceId(), accountId);
            device.setUnReadMsgCount(unReadCount);
            device.setLastUnreadMsg(findLatestUnreadAlarm(realm, device.getDeviceId(), accountId));
        }
        return devices;
    }

    public static List<Device> searchDevicesType1And2(Realm realm, String text) {
        String accountId = getCurrentAccountId(realm);
        // Adds a type filter of 1 or 2 to the search above; the two groups are ANDed with each
        // other and with the userId condition.
        List<Device> devices = realm.where(Device.class)
                .beginGroup()
                .equalTo("type", 2)
                .or()
                .equalTo("type", 1)
                .endGroup()
                .beginGroup()
                .contains("deviceId", text)
                .or()
                .contains("deviceSn", text)
                .or()
                .contains("devicePhone", text)
                .or()
                .contains("familyName", text)
                .or()
                .contains("familyNickname", text)
                .or()
                .contains("lastAddress", text)
                .endGroup()
                .equalTo("userId", accountId)
                .findAllSorted("lastLocationTime", Sort.DESCENDING);
        devices = realm.copyFromRealm(devices);
        for (Device device : devices) {
            int unReadCount = countUnreadAlarms(realm, device.getDeviceId(), accountId);
            device.setUnReadMsgCount(unReadCount);
            device.setLastUnreadMsg(findLatestUnreadAlarm(realm, device.getDeviceId(), accountId));
        }
        return devices;

    }

    public static List<Device> searchDevicesType3(Realm realm, String text) {
        String accountId = getCurrentAccountId(realm);
        // The same search as searchDevices, limited to type 3.
        List<Device> devices = realm.where(Device.class)
                .equalTo("type", 3)
                .beginGroup()
                .contains("deviceId", text)
                .or()
                .contains("deviceSn", text)
                .or()
                .contains("devicePhone", text)
                .or()
                .contains("familyName", text)
                .or()
                .contains("familyNickname", text)
                .or()
                .contains("lastAddress", text)
                .endGroup()
                .equalTo("userId", accountId)
                .findAllSorted("lastLocationTime", Sort.DESCENDING);
        devices = realm.copyFromRealm(devices);
        for (Device device : devices) {
            int unReadCount = countUnreadAlarms(realm, device.getDeviceId(), accountId);
            device.setUnReadMsgCount(unReadCount);
            device.setLastUnreadMsg(findLatestUnreadAlarm(realm, device.getDeviceId(), accountId));
        }
        return devices;

    }

    public static List<Device> searchDevicesType10(Realm realm, String text) {
        String accountId = getCurrentAccountId(realm);
        // The same search as searchDevices, limited to type 10.
        List<Device> devices = realm.where(Device.class)
                .equalTo("type", 10)
                .beginGroup()
                .contains("deviceId", text)
                .or()
                .contains("deviceSn", text)
                .or()
                .contains("devicePhone", text)
                .or()
                .contains("familyName", text)
                .or()
                .contains("familyNickname", text)
                .or()
                .contains("lastAddress", text)
                .endGroup()
                .equalTo("userId", accountId)
                .findAllSorted("lastLocationTime", Sort.DESCENDING);
        devices = realm.copyFromRealm(devices);
        for (Device device : devices) {
            int unReadCount = countUnreadAlarms(realm, device.getDeviceId(), accountId);
            device.setUnReadMsgCount(unReadCount);
            device.setLastUnreadMsg(findLatestUnreadAlarm(realm, device.getDeviceId(), accountId));
        }
        return devices;

    }

    public static void markDeviceAlarmsRead(Realm realm, String deviceId) {
        String accountId = getCurrentAccountId(realm);
        // Sets read on managed rows, so the caller must hold a write transaction. Soft-deleted
        // alarms are not excluded and are marked read as well.
        for (AlarmMsg alarmMsg : realm.where(AlarmMsg.class).equalTo("deviceId", deviceId).equalTo("userId", accountId).equalTo("read", false).findAll()) {
            alarmMsg.setRead(true);
        }
    }

    public static List<AlarmMsg> findAlarmMsgs(Realm realm, String deviceId, int type) {
        String userId = getCurrentAccountId(realm);
        // Soft-deleted alarms are always excluded. The deviceId and type filters are optional: an
        // empty deviceId covers all devices, and type 0 or below covers all types.
        RealmQuery<AlarmMsg> query = realm.where(AlarmMsg.class).equalTo("userId", userId).equalTo("delete", false);
        if (!TextUtils.isEmpty(deviceId)) {
            query.equalTo("deviceId", deviceId);
        }
        if (type > 0) {
            query.equalTo("type", type);
        }
        // Newest alarm first; the list is detached before it is returned.
        List<AlarmMsg> alarmMsgs = query.findAllSorted("alarmTime", Sort.DESCENDING);
        alarmMsgs = realm.copyFromRealm(alarmMsgs);
        return alarmMsgs;
    }

    public static int countUnreadAlarms(Realm realm, String deviceId, String userId) {
        // Counts one device's alarms for the given user that are neither read nor soft-deleted.
        // listAllDevices and the search methods use this for their unread badge.
        List<AlarmMsg> unreadAlarms = realm.where(AlarmMsg.class).equalTo("deviceId", deviceId).equalTo("userId", userId).equalTo("read", false).equalTo("delete", false).findAll();
        return unreadAlarms.size();
    }

    private static AlarmMsg findLatestUnreadAlarm(Realm realm, String deviceId, String userId) {
        // Same filter as countUnreadAlarms, sorted by alarmTime descending so the first row is the
        // newest; null when none is unread.
        List<AlarmMsg> unreadAlarms = realm.where(AlarmMsg.class).equalTo("deviceId", deviceId).equalTo("userId", userId).equalTo("read", false).equalTo("delete", false).findAllSorted("alarmTime", Sort.DESCENDING);
        return unreadAlarms.size() == 0 ? null : realm.copyFromRealm(unreadAlarms.get(0));
    }

    public static List<NotifyMsg> listNotifyMsgs(Realm realm) {
        String userId = getCurrentAccountId(realm);
        List<NotifyMsg> notifyMsgs = realm.where(NotifyMsg.class).equalTo("userId", userId).findAllSorted("sendTime", Sort.DESCENDING);
        notifyMsgs = realm.copyFromRealm(notifyMsgs);
        for (NotifyMsg notifyMsg : notifyMsgs) {
            // The notification's imei is used as the key for findDeviceById, which matches it
            // against deviceId or deviceSn.
            notifyMsg.setDevice(findDeviceById(realm, notifyMsg.getImei()));
        }
        return notifyMsgs;
    }

    public static void saveNotifyMsgs(Realm realm, List<ResponseNotifyMsg> responseNotifyMsgs, boolean resetInbox) {
        String accountId = getCurrentAccountId(realm);
        // With resetInbox set, the account's stored notifications are deleted before the new ones
        // are added. Both this delete and the write below need the caller's transaction.
        if (resetInbox) {
            realm.where(NotifyMsg.class).equalTo("userId", accountId).findAll().deleteAllFromRealm();
        }

        if (responseNotifyMsgs != null && responseNotifyMsgs.size() != 0) {
            List<NotifyMsg> toCopy = new ArrayList<>();
            for (ResponseNotifyMsg responseNotifyMsg : responseNotifyMsgs) {
                // Messages the converter cannot map (null) are skipped; the others are tagged with
                // the account and the time of this sync.
                NotifyMsg notifyMsg = NotifyMsgConverter.toNotifyMsg(responseNotifyMsg);
                if (notifyMsg != null) {
                    notifyMsg.setUserId(accountId);
                    notifyMsg.setSyncTime(System.currentTimeMillis());
                    toCopy.add(notifyMsg);
                }
            }
            realm.copyToRealmOrUpdate(toCopy);
        }

    }

    public static List<AlarmMsg> saveAlarmMsgs(Realm realm, List<ResponseMsg> responseMsgs) {
        User user = findCurrentUser(realm);
        List<AlarmMsg> alarmMsgs = new ArrayList<>();
        if (responseMsgs != null) {
            for (ResponseMsg responseMsg : responseMsgs) {

                // Server messages whose id is already stored as an autoId are skipped, so repeated
                // syncs do not overwrite local read or delete flags.
                AlarmMsg msg = realm.where(AlarmMsg.class).equalTo("autoId", responseMsg.getId()).findFirst();

                if (msg == null) {
                    AlarmMsg toCopy = AlarmMsgMapper.toAlarmMsg(responseMsg);
                    if (toCopy != null) {
                        Device device = findDeviceById(realm, toCopy.getDeviceId());
                        // Each new alarm gets the current user and its device, which is null if
                        // the device is not stored for the account, before it is written.
                        toCopy.setUser(user);
                        toCopy.setDevice(device);
                        alarmMsgs.add(toCopy);
                    }
                }
            }
            if (alarmMsgs.size() != 0) {
                // The write needs the caller's transaction. The returned list contains only the
                // new alarms; with 5 incoming ids of which 2 are known, 3 are returned.
                realm.copyToRealmOrUpdate(alarmMsgs);
            }
        }
        return alarmMsgs;
    }


    public static void saveDevices(Realm realm, List<ResponseDevice> devices) {

        List<Device> toCopy = new ArrayList<>();
        //从Realm中获取已有设备，通过转换器合并服务器数据
        if (devices != null) {
            for (ResponseDevice responseDevice : devices) {
                // Each server device is merged with the stored copy, if any, so local fields
                // handled by DeviceMapper are kept.
                Device device = findDeviceById(realm, responseDevice.getDeviceId());
                Device newDevice = DeviceMapper.toDevice(device, responseDevice);
                toCopy.add(newDevice);
            }
        }

        //删除服务器上没有一组的数据
        String userId = getCurrentAccountId(realm);
        // Any stored device of this account whose deviceId is missing from the incoming list is
        // deleted. A null or empty list therefore deletes every device of the account.
        List<Device> allDevices = realm.where(Device.class).equalTo("userId", userId).findAll();
        for (Device device : allDevices) {
            if (!isDeviceInList(device, toCopy)) {
                device.deleteFromRealm();
            }
        }

        // The deletes and this write both need the caller's transaction.
        realm.copyToRealmOrUpdate(toCopy);
    }

    private static boolean isDeviceInList(Device device, List<Device> devices) {
        for (Device device1 : devices) {
            // Compares deviceIds exactly, including case, unlike findDeviceById, which ignores
            // case on deviceId.
            if (device.getDeviceId().equals(device1.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    public static long getLatestDeviceSyncTime(Realm realm) {
        String accountId = getCurrentAccountId(realm);
        List<Device> devices = realm.where(Device.class).equalTo("userId", accountId).findAllSorted("syncTime", Sort.DESCENDING);
        // Descending order puts the most recent syncTime first; with no devices the result is 0.
        return devices.size() == 0 ? 0 : devices.get(0).getSyncTime();
    }

    //统计属于当前用户设备的未读告警数
    public static int countAlarmsOnDevices(Realm realm) {
        String userId = getCurrentAccountId(realm);
        RealmResults<Device> devices = realm.where(Device.class).equalTo("userId", userId).findAll();
        RealmResults<AlarmMsg> alarms = realm.where(AlarmMsg.class).equalTo("userId", userId).equalTo("read", false).equalTo("delete", false).findAll();

        int result = 0;
        // An alarm is counted once, when its deviceId matches any of the account's devices; break
        // stops a second match from counting it again. With 3 unread alarms and only 2 on stored
        // devices, the result is 2.
        if (devices.size() != 0) {
            for (AlarmMsg a : alarms) {
                for (Device d : devices) {
                    if (a.getDeviceId().equals(d.getDeviceId())) {
                        result++;
                        break;
                    }
                }
            }
        }
        return result;
    }

    //最后一条告警时间加1秒
    public static long getNextAlarmTime(Realm realm) {
        String accountId = getCurrentAccountId(realm);
        // Sorted ascending, so last() is the latest alarmTime. Soft-deleted alarms count here too.
        RealmResults<AlarmMsg> alarmMsgRealmResults = realm.where(AlarmMsg.class).equalTo("userId", accountId).findAllSorted("alarmTime");
        // Adds 1000 ms to the latest alarm time: a newest alarm at 5000 gives 6000, and no alarms
        // give 1000.
        return 1000 + (alarmMsgRealmResults.size() == 0 ? 0 : alarmMsgRealmResults.last().getAlarmTime());
    }

    public static void saveCloudNetAds(Realm realm, List<NetAd> netAds) {
        // Like saveNetAds, but fills the separate cloud ad list and sets no syncTime. It also
        // opens its own transaction.
        User realmUser = findCurrentUser(realm);
        if (realmUser != null) {
            RealmList<NetAd> realmList = new RealmList<>();
            if (netAds != null) {
                for (NetAd n : netAds) {
                    n.setUserId(realmUser.getAccountId());
                    realmList.add(n);
                }
            }
            realmUser.setkCloudNetAdList(realmList);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(realmUser);
            realm.commitTransaction();
        }
    }

    public static String getOrCreatePhoneUuid(Realm realm) {
        Temp t = realm.where(Temp.class).equalTo("key", "phoneUUID").findFirst();
        // A missing or empty value is replaced with a new random UUID, which is stored once and
        // returned on every later call. Creating it opens a transaction, so a first call must not
        // run inside one.
        if (t == null || TextUtils.isEmpty(t.getContent())) {
            t = new Temp();
            t.setKey("phoneUUID");
            t.setContent(UUID.randomUUID().toString());
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(t);
            realm.commitTransaction();
        }

        return t.getContent();
    }
}
