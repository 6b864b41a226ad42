/*
 * Reads and writes per-device data in a Realm database: settings, contacts, wifi lists, step
 * counts, track points and voice reminders. Device lookups mostly go through findDevice, which
 * scopes by the current account and returns a detached copy, so setter changes only persist once
 * written back with copyToRealmOrUpdate. Most write methods open no transaction, so callers must
 * already be inside one; saveLocusRecords opens its own. Voice reminders live in two Temp rows per
 * device, a "temp_vr_" row and a "vr_" row, picked by how recently an edit was marked.
 */
package com.gartelin.datamove.repository;

import com.gartelin.datamove.convert.StepConverter;
import com.gartelin.datamove.entry.NotifySettings;
import com.gartelin.datamove.net.entry.ResponseTels;
import com.gartelin.datamove.net.entry.ResponseLocus;
import com.gartelin.datamove.net.entry.ResponseRemind;
import com.gartelin.datamove.net.entry.ResponseStep1;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.DeviceWifi;
import com.gartelin.datamove.realm.entry.Step;
import com.gartelin.datamove.realm.entry.Temp;
import com.gartelin.datamove.realm.entry.VoiceRemind;
import com.gartelin.datamove.util.VoiceRemindCodec;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DeviceDao {
    /**
     * Matches deviceId case-insensitively or deviceSn exactly, limited to rows whose userId is the
     * current account id, and copies the first match out of Realm.
     */
    public static Device findDevice(Realm realm, String deviceIdOrSn) {
        String userId=RealmDataAccess.getCurrentAccountId(realm);
        Device device = realm.where(Device.class).beginGroup().
                equalTo("deviceId",deviceIdOrSn, Case.INSENSITIVE).or().
                equalTo("deviceSn",deviceIdOrSn).endGroup().
                equalTo("userId",userId)
                .findFirst();
        if (device == null) return null;
        Device result = realm.copyFromRealm(device);
        // A stored radius of 0 is replaced by 500 in the returned copy only; the stored row
        // changes only if a caller writes this copy back.
        if(result.getFenceRadius()==0){
            result.setFenceRadius(500);//设置一个默认值
        }
        return result;
    }

    /**
     * Returns a detached list of one record's track points for a device, ordered by date
     * ascending.
     */
    public static List<ResponseLocus> findLocusRecords(Realm realm, String imei, String recordId) {
        RealmResults<ResponseLocus> r = realm.where(ResponseLocus.class).equalTo("deviceId",imei).
                equalTo("recordId",recordId).findAllSorted("date");
        return realm.copyFromRealm(r);
    }

    public static void saveContacts(Realm realm, ResponseTels transformTels) {
        if(transformTels==null)return;
        Device device=findDevice(realm,transformTels.getDeviceId());
        if(device==null)return;
        device.setTelsEditFlog(false);
        device.setContact1Name(transformTels.getName1());
        device.setContact1Phone(transformTels.getPhone1());
        device.setContact2Name(transformTels.getName2());
        device.setContact2Phone(transformTels.getPhone2());
        device.setContact3Name(transformTels.getName3());
        device.setContact3Phone(transformTels.getPhone3());
        realm.copyToRealmOrUpdate(device);
    }

    public static void saveAlarmVolume(Realm realm, String deviceId, int volume) {
        Device device=findDevice(realm,deviceId);
        if(device==null)return;
        device.setEditSoundTime(0);
        device.setAlarmVolume(volume);
        device.setTempAlarmVolume(-1);
        realm.copyToRealmOrUpdate(device);
    }

    /**
     * Unlike the other device writers, this one looks the device up through
     * RealmDataAccess.findDeviceById rather than findDevice.
     */
    public static void saveNotifySettings(Realm realm, String deviceId, NotifySettings notifySettings) {
        Device device=RealmDataAccess.findDeviceById(realm,deviceId);
        if(device==null)return;
        device.setShakeEnable(notifySettings.getShakeEnable());
        device.setVoiceEnable(notifySettings.getVoiceEnable());
        device.setNewMsgEnable(notifySettings.getNewMsgEnable());
        realm.copyToRealmOrUpdate(device);
    }

    public static void saveHomeWifi(Realm realm, String deviceId, String mac, String ssid) {
        Device device = findDevice(realm,deviceId);
        if(device==null)return;
        device.setWifiSsid(ssid);
        device.setWifiMac(mac);
        device.setSetHomeWifiTime(0);
        realm.copyToRealmOrUpdate(device);
    }

    /**
     * Each point is stamped with device, record and the current time before writing;
     * getLastSaveLocalTime later reads that stamp back. Because it begins its own transaction,
     * calling it inside an open one makes Realm throw.
     */
    public static void saveLocusRecords(Realm realm, String deviceId, String recordId, List<ResponseLocus> locusList) {
        if(locusList==null)return;
        for(ResponseLocus locus:locusList){
            locus.setDeviceId(deviceId);
            locus.setRecordId(recordId);
            locus.setSaveLocalTime(System.currentTimeMillis());
        }
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(locusList);
        realm.commitTransaction();
    }

    /**
     * The day count of an entry dated today becomes the device's current step count. For entries
     * of yesterday "120" and today "3400", the device step is 3400; with no entry for today, or an
     * unparsable count, it stays 0.
     */
    public static void saveSteps(Realm realm, String deviceId, List<ResponseStep1> stepList) {
        int currentStep=0;
        List<Step> steps=new LinkedList<>();
        if(stepList!=null){
            for(ResponseStep1 responseStep:stepList){
                Step step=StepConverter.toStep(deviceId,responseStep);
                if(step!=null&&isSameDay(step.getTimestamp(),System.currentTimeMillis())){
                    try {
                        currentStep=Integer.parseInt(step.getDataStep());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if(step!=null)steps.add(step);
            }
        }
        // The device's step and fetch time are updated even when the list is null or empty, in
        // which case the step is set to 0.
        Device device=findDevice(realm,deviceId);
        if(device!=null){
            device.setStep(currentStep);
            device.setLastGetStepFormRemoteTime(System.currentTimeMillis());
            realm.copyToRealmOrUpdate(device);
        }
        realm.copyToRealmOrUpdate(steps);
    }

    /**
     * Writes each reminder's content as the "vr_" Temp row of its device, the row that the
     * reminder readers use once no edit is recent.
     */
    public static void saveRemindTemps(Realm realm, List<ResponseRemind> remindList) {
        if(remindList==null)return;
        for(ResponseRemind remind:remindList){
            Temp temp=new Temp();
            temp.setKey("vr_"+remind.getDeviceId());
            temp.setContent(remind.getContent());
            realm.copyToRealmOrUpdate(temp);
        }
    }

    /**
     * Compares two epoch-millisecond instants by their yyyyMMdd rendering in the default time
     * zone, so 23:59 and 00:01 of the next day count as different days.
     */
    public static boolean isSameDay(long l1, long l2) {
        SimpleDateFormat format=new SimpleDateFormat("yyyyMMdd");
        String date1=format.format(l1);
        String date2=format.format(l2);
        if(date1!=null&&date2!=null)return date1.equals(date2);
        return false;
    }

    /**
     * Returns the save stamp of the record's latest point by date, or 0 when no points are stored
     * for that device and record.
     */
    public static long getLastSaveLocalTime(Realm realm, String deviceId, String recordId) {
        RealmResults<ResponseLocus> r = realm.where(ResponseLocus.class).equalTo("deviceId",deviceId).equalTo("recordId",recordId).findAllSorted("date");
        if(r.size()==0)return 0;
        return r.last().getSaveLocalTime();
    }

    /**
     * Returns a detached list of the device's steps, newest timestamp first.
     */
    public static List<Step> findSteps(Realm realm, String deviceId) {
        RealmResults<Step> results = realm.where(Step.class).equalTo("deviceId", deviceId).findAllSorted("timestamp", Sort.DESCENDING);
        return realm.copyFromRealm(results);
    }

    /**
     * Blanks ssid, mac and address with empty strings rather than null, and resets the home wifi
     * set time to 0.
     */
    public static void clearHomeWifi(Realm realm, String deviceId) {
        Device device = findDevice(realm, deviceId);
        if(device==null)return;
        device.setWifiSsid("");
        device.setWifiMac("");
        device.setWifiAddress("");
        device.setSetHomeWifiTime(0);
        realm.copyToRealmOrUpdate(device);
    }

    /**
     * Parses a "%"-separated string in groups of four fields: ecn, ssid, mac, rssi. For
     * "E1%Home%M1%-50%E2%Guest%0%-70" it keeps only Home, since the second mac is "0". An entry is
     * added only when its fourth field arrives, so a trailing incomplete group is dropped.
     */
    public static void saveWifiList(Realm realm, String deviceId, String wifis) {
        String datas[]=wifis.split("%");
        List<DeviceWifi> deviceWifis=new ArrayList<>();
        String userId=RealmDataAccess.getCurrentAccountId(realm);
        DeviceWifi temp=null;
        for(int i=0;i<datas.length;i++){
            String data=datas[i];
            switch (i%4){
                case 0:
                    temp=new DeviceWifi();
                    temp.setEcn(data);
                    temp.setUserId(userId);
                    temp.setDeviceId(deviceId);
                    temp.setSyncTime(System.currentTimeMillis());
                    break;
                case 1:
                    if(temp!=null)temp.setSsid(data);
                    break;
                case 2:
                    // a mac of "0" drops this entry
                    if("0".equals(data)){
                        // With temp null, the rest of this group is skipped, and the next group's
                        // first field starts a fresh entry.
                        temp=null;
                        break;
                    }
                    if(temp!=null)temp.setMac(data);
                    break;
                case 3:
                    if(temp!=null){
                        temp.setRssi(data);
                        deviceWifis.add(temp);
                    }
                    break;
            }
        }
        // All stored wifis for this device and account are deleted before the parsed ones are
        // written, so an empty parse clears the list.
        RealmResults<DeviceWifi> wifisFromDB = realm.where(DeviceWifi.class).equalTo("deviceId", deviceId).equalTo("userId", userId).findAll();
        wifisFromDB.deleteAllFromRealm();
        realm.copyToRealmOrUpdate(deviceWifis);
    }

    public static List<VoiceRemind> findVoiceReminds(Realm realm, String deviceId) {
        Device device=findDevice(realm,deviceId);
        if(device==null)return null;
        long editTime=device.getEditRemindTime();
        Temp temp;
        // Within 10000 ms of markEditRemind the "temp_vr_" row is read; for an edit at T, a call
        // at T+4000 gives 4000 < 10000 and reads it. Later, or once saveVoiceRemind resets the
        // edit time to 0, the "vr_" row is used.
        if(System.currentTimeMillis()-editTime<10000){
            temp=realm.where(Temp.class).equalTo("key","temp_vr_"+deviceId).findFirst();
        }else{
            temp=realm.where(Temp.class).equalTo("key","vr_"+deviceId).findFirst();
        }
        // The result is null when no Temp row exists or parsing gives null; otherwise each
        // reminder is linked to the detached device copy.
        List<VoiceRemind> reminds=null;
        if(temp!=null){
            reminds= VoiceRemindCodec.parseRemindList(temp.getContent());
        }
        if(reminds!=null){
            for(VoiceRemind remind:reminds){
                remind.setDevice(device);
            }
        }
        return reminds;
    }

    public static void saveVoiceRemind(Realm realm, String deviceId, String content) {
        // The stripped content is stored as the "vr_" row, and the edit time is reset to 0 so
        // readers switch back to it; nothing is written if the device is unknown.
        String saveContent= VoiceRemindCodec.stripPayload(content);
        Temp temp=new Temp();
        temp.setKey("vr_"+deviceId);
        temp.setContent(saveContent);
        Device device=findDevice(realm,deviceId);
        if(device==null)return;
        device.setEditRemindTime(0);
        realm.copyToRealmOrUpdate(temp);
        realm.copyToRealmOrUpdate(device);
    }

    /**
     * Picks the row the same way as findVoiceReminds but returns the raw string: an empty string
     * when no row exists, and null only when the device is unknown.
     */
    public static String getVoiceRemindContent(Realm realm, String deviceId) {
        Device device=findDevice(realm,deviceId);
        if(device==null)return null;
        long editTime = device.getEditRemindTime();
        Temp temp;
        if(System.currentTimeMillis()-editTime<10000){
            temp=realm.where(Temp.class).equalTo("key","temp_vr_"+deviceId).findFirst();
        }else{
            temp=realm.where(Temp.class).equalTo("key","vr_"+deviceId).findFirst();
        }
        return temp!=null?temp.getContent():"";
    }

    /**
     * Stores the given content under "temp_vr_" and records the current time as the edit time, so
     * readers prefer this row for the next 10 seconds.
     */
    public static void markEditRemind(Realm realm, String deviceId,String comprassed) {
        Device device = RealmDataAccess.findDeviceById(realm,deviceId);
        if(device==null)return;
        device.setEditRemindTime(System.currentTimeMillis());
        Temp temp=new Temp();
        temp.setKey("temp_vr_"+deviceId);
        temp.setContent(comprassed);
        realm.copyToRealmOrUpdate(temp);
        realm.copyToRealmOrUpdate(device);
    }
}
