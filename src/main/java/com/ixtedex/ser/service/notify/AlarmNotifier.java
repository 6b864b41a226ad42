/*
 * Turns a GPS/alarm JSON push into stored data, a system notification and a location broadcast.
 * handleGps parses the JSON on an RxJava io thread and finds, in Realm, the stored profile's user
 * and the device whose id matches the IMEI. In one transaction it saves an AlarmMsg, when the
 * payload maps to an alarm type, and the device updated with the new position. After commit it
 * passes the detached copies to showAlarm, which applies the user and device switches and chooses
 * sound and vibration. It then broadcasts the device id within the app's package.
 */
package com.ixtedex.ser.service.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.history.vm.detail.HistoryDetailActivity;
import com.ixtedex.app.presenter.history.vm.detail.v2.HistoryDetailV2Activity;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.gartelin.datamove.convert.AlarmMsgMapper;
import com.gartelin.datamove.entry.transform.TransformGPS;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.RProfile;
import com.gartelin.datamove.realm.entry.User;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AlarmNotifier {

    /**
     * Vibration timings in milliseconds, shared by the channel and the pre-O builder so both
     * vibrate alike.
     */
    private static final long[] VIBRATION = new long[]{100L, 500L, 500L, 1000L};

    private GpsParser parser;
    private Context context;

    public AlarmNotifier(Context context) {
        this.context = context;
        parser = new GpsParser();
    }

    private Uri alarmSound() {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.m2);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private NotificationChannel createChannel(NotificationManager manager, boolean shake, boolean sound) {
        // One channel per flag combination, e.g. "shake_true_sound_false", so at most four; an
        // existing channel is returned unchanged, since a channel's settings are fixed once it is
        // created.
        String channelId = "shake_" + shake + "_sound_" + sound;
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        if (channel == null) {
            // Any sound or vibration needs high importance; a silent channel uses low importance.
            int importance = (sound || shake) ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW;
            channel = new NotificationChannel(channelId, channelId, importance);
            channel.enableVibration(shake);
            if (shake) {
                channel.setVibrationPattern(VIBRATION);
            }
            if (sound) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                channel.setSound(alarmSound(), attributes);
            } else {
                channel.setSound(null, null);
            }
            manager.createNotificationChannel(channel);
        }
        return channel;
    }

    /**
     * Returns null when getFallinf maps to -1, so no alarm is saved or shown for that payload.
     */
    private AlarmMsg buildAlarm(String userId, TransformGPS gps) {
        int type = AlarmMsgMapper.toAlarmType(gps.getFallinf());
        if (type == -1) {
            return null;
        }
        AlarmMsg alarmMsg = new AlarmMsg();
        alarmMsg.setType(type);
        String imei = gps.getImei();
        long timestamp = gps.getTimestamp();
        double lati = gps.getLati();
        double longi = gps.getLongi();
        String address = gps.getAddress();
        String pushMsgId = gps.getPushMsgId();
        String fencePoint = gps.getFencePoint();
        int fenceRadius = gps.getFenceRadius();
        String fenceAddress = gps.getFenceAddress();
        double fenceLat = 0;
        double fenceLng = 0;
        // Without a push message id the id falls back to imei_timestamp, e.g. "123_5000"; this
        // becomes autoId and, later, the notification id.
        if (TextUtils.isEmpty(pushMsgId)) {
            pushMsgId = imei + "_" + timestamp;
        }
        // fencePoint is read as "lat,lng"; any other part count keeps 0,0, and if only the second
        // number fails, the first stays set, e.g. "31.2,x" gives 31.2 and 0.
        if (!TextUtils.isEmpty(fencePoint)) {
            String[] strings = fencePoint.split(",");
            if (strings.length == 2) {
                try {
                    fenceLat = Double.parseDouble(strings[0]);
                    fenceLng = Double.parseDouble(strings[1]);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        alarmMsg.setAutoId(pushMsgId);
        alarmMsg.setDeviceId(imei);
        alarmMsg.setAlarmLat(lati);
        alarmMsg.setAlarmLng(longi);
        alarmMsg.setAlarmAddress(address);
        alarmMsg.setUserId(userId);
        alarmMsg.setAlarmTime(timestamp);
        alarmMsg.setFenceLat(fenceLat);
        alarmMsg.setFenceLng(fenceLng);
        alarmMsg.setFenceRange(fenceRadius);
        // V2
        alarmMsg.setSvgId(gps.getMapSvg());
        alarmMsg.setMapId(gps.getMapId());
        float x = 0;
        float y = 0;
        // If X parses and Y fails, x keeps its value and y stays 0; a null string leaves zeros.
        try {
            x = Float.parseFloat(gps.getX());
            y = Float.parseFloat(gps.getY());
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        alarmMsg.setX(x);
        alarmMsg.setY(y);
        return alarmMsg;
    }

    /**
     * Mutates and returns the given detached copy. A zero latitude or longitude counts as no fix
     * and keeps the previous position, while the time and the other fields are always overwritten.
     */
    private Device updateDevice(TransformGPS gps, Device device) {
        device.setPowerOff(false);
        device.setStep(gps.getSteps());
        device.setLastAddress(gps.getAddress());
        device.setLastLocationType(gps.getIsGPS());
        device.setBattery(gps.getBatval());
        device.setRadius(gps.getRadius());
        if (gps.getLati() != 0 && gps.getLongi() != 0) {
            device.setLastLat(gps.getLati());
            device.setLastLng(gps.getLongi());
        }
        device.setLastLocationTime(gps.getTimestamp());

        device.setLocationV2MapId(gps.getMapSvg()); //v2 ++++++++++++++++++++++

        float x = 0;
        float y = 0;

        try {
            x = Float.parseFloat(gps.getX());
            y = Float.parseFloat(gps.getY());
        } catch (NumberFormatException | NullPointerException ignored) {
        }

        device.setLocationV2X(x);
        device.setLocationV2Y(y);

        return device;
    }

    /**
     * Masks off the top four bits so the id is never negative and at most 268435455, e.g. a hash
     * of -1 becomes 268435455.
     */
    private int hashId(String str) {
        return str.hashCode() & 0x0FFFFFFF;
    }

    /**
     * setPackage limits delivery to receivers in this app; the extra carries only the device id.
     */
    private void broadcastLocation(String deviceId) {
        Intent intent = new Intent("___location__");
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", deviceId);
        context.sendBroadcast(intent);
    }

    /**
     * Expects alarm, user and device to be non-null; returns without notifying when either
     * NewMsgEnable is 0 or the alarm has no autoId.
     */
    public void showAlarm(AlarmMsg alarm, User user, Device device) {
        int type = alarm.getType();
        // ------------------------ Recheck Notify Enable -----------------------------
        // NewMsgEnable = 0 时不发送 Notification
        if (user.getNewMsgEnable() == 0 || device.getNewMsgEnable() == 0) {
            return;
        }
        if (TextUtils.isEmpty(alarm.getAutoId())) {
            return;
        }
        if (user.getNewMsgEnable() == 0 || device.getNewMsgEnable() == 0) {
            // NewMsgEnable 总开关关闭时，不显示通知，但保存通知到 AlarmMsg
            return;
        }
        // Sound or vibration needs both the user's and the device's switch set to 1.
        boolean voice = user.getVoiceEnable() == 1 && device.getVoiceEnable() == 1; //是否开启声音
        boolean shake = user.getShakeEnable() == 1 && device.getShakeEnable() == 1; //是否开启振动
        // ------------------------------------------------------------
        String deviceId = device.getDeviceId();
        String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(alarm.getAlarmTime());
        String alarmId = alarm.getAutoId();
        // Device type 10 opens the V2 history screen, any other type the original one, both at the
        // alarm's date and id.
        Intent intent = device.getType() == 10
                ? HistoryDetailV2Activity.generate(context, deviceId, dateString, alarmId)
                : HistoryDetailActivity.generate(context, deviceId, dateString, alarmId);
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addParentStack(HistoryDetailActivity.class); // 返回时需回到上级列表。
        // Deriving the id from autoId makes a repeated alarm replace its notification, and using
        // it as the PendingIntent request code keeps each alarm's intent separate under
        // FLAG_UPDATE_CURRENT.
        int notificationId = hashId(alarm.getAutoId());
        builder.addNextIntent(intent);
        PendingIntent pendingIntent = builder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT); //通知启动activity
        String contentTitle = DeviceNameUtils.getShortName(device);
        int iconId = R.drawable.ic_alarm_message;
        String contentText = AlarmMsgMapper.getAlarmText(context, type); //内容
        // These alarm types are shown without sound and vibration
        switch (type) {
            case 254:
            case 257:
            case 307:
            case 310:
            case 313:
            case 414:
            case 417:
            case 425:
            case 428:
                voice = false;
                shake = false;
                break;
            default:
                break;
        }
        // add notification.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setSmallIcon(iconId)
                .setContentTitle(contentTitle)
                .setContentText(contentText);
        // From Android O the channel decides sound and vibration; the builder settings below take
        // effect on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = createChannel(manager, shake, voice);
            builder1.setChannelId(channel.getId());
        }
        if (shake) { // 振动
            builder1.setVibrate(VIBRATION);
        }
        if (voice) { //声音
            builder1.setSound(alarmSound());
        }
        builder1.setContentIntent(pendingIntent);
        manager.notify(notificationId, builder1.build());
    }

    public void handleGps(String gpsJson) {
        Observable.just(gpsJson)
                .map(new Func1<String, Object>() { //数据转换
                    @Override
                    public Object call(String gpsJson) {
                        // parse returns null when parsing fails, and then nothing is stored or
                        // shown.
                        TransformGPS gps = parser.parse(gpsJson);
                        if (gps != null) {
                            Realm realm = null;
                            try {
                                // The Realm instance is opened and closed on the same io thread,
                                // and the finally block closes it even when a query or write
                                // throws.
                                realm = Realm.getDefaultInstance();
                                RProfile profile = realm.where(RProfile.class).findFirst();
                                if (profile != null) {
                                    String deviceId = gps.getImei();
                                    String userId = profile.getAccountId();
                                    User user = realm.where(User.class).equalTo("accountId", userId).findFirst();
                                    Device device = realm.where(Device.class)
                                            .equalTo("userId", userId)
                                            .equalTo("deviceId", deviceId)
                                            .findFirst();
                                    if (user != null && device != null) {
                                        // Detached copies stay usable after realm.close, which
                                        // showAlarm relies on.
                                        User copyUser = realm.copyFromRealm(user);
                                        Device copyDevice = realm.copyFromRealm(device);
                                        realm.beginTransaction();
                                        gps.setLatitude(gps.getLati());
                                        gps.setLongitude(gps.getLongi());
                                        AlarmMsg alarmMsg = buildAlarm(copyUser.getAccountId(), gps);
                                        if (alarmMsg != null) {
                                            realm.copyToRealmOrUpdate(alarmMsg);
                                        }
                                        copyDevice = updateDevice(gps, copyDevice);
                                        realm.copyToRealmOrUpdate(copyDevice);
                                        // The notification and the broadcast follow only after the
                                        // commit, so both see the saved state.
                                        realm.commitTransaction();
                                        if (alarmMsg != null) {
                                            showAlarm(alarmMsg, copyUser, copyDevice);
                                        }
                                        broadcastLocation(copyDevice.getDeviceId());
                                    }
                                }
                            } finally {
                                if (realm != null) {
                                    realm.close();
                                }
                            }

                        }
                        // The map has no result to pass on, so onNext receives null; exceptions
                        // thrown here go to onError.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        System.out.println(o);
                    }
                });
    }
}
