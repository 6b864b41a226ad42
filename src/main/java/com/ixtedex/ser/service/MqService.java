/*
 * Long-running service that keeps one MQTT client for the last logged-in account, turns incoming
 * topic messages into repository updates and app-wide broadcasts, and answers start commands.
 * Callers use the static helpers, which send start intents that onStartCommand dispatches to stop
 * the client, report its state or rebuild the subscription list. refreshTopics builds one user
 * topic plus a fixed set of per-device topics and hands them to the client, and arriving messages
 * are routed by topic prefix and suffix in the listener. Repository work runs on the RxJava io
 * scheduler. The helpers made in onCreate are shared by the message handlers, so those handlers
 * rely on onCreate having run.
 */
package com.ixtedex.ser.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.ixtedex.app.entity.transform.TransformSettings;
import com.ixtedex.ser.convert.SdkConfig;
import com.ixtedex.ser.service.notify.AlarmNotifier;
import com.ixtedex.ser.service.notify.NotifyHelper;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.entry.v2.ResponseNotifyMsg;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.User;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

public class MqService extends Service {


    /**
     * Created in the constructor with the service itself as context; every status broadcast reads
     * its state, and stop is called on destroy, on a stop command and when building the topic list
     * fails.
     */
    MqttClientManager client;
    NotifyHelper notifier;

    /**
     * Subscription list rebuilt by refreshTopics: it is cleared and refilled in place, and this
     * same list object is what gets passed to client.subscribe.
     */
    List<String> topics = new ArrayList<>();

    /**
     * Read once, when the constructor builds the client; changing it afterwards does not affect a
     * client that already exists.
     */
    public static String serverUri = "tcp://mq.broker.example:1883";


    private final static String INPUT_ACTION_GET_SERVICE_STATUS = "INPUT_ACTION_GET_SERVICE_STATUS";

    /**
     * Field initializers run before this body, so listener is already set when it is passed to
     * setListener. The client is tied to the account that was last logged in when the service was
     * constructed; this constructor is the only place the client is created.
     */
    public MqService() {
        SdkConfig.checkInitialized();
        String loginNo = DataRepository.getInstance().getLastLoginAccount();
        client = new MqttClientManager(this, serverUri, loginNo);
        client.setListener(listener);
    }


    /**
     * Created in onCreate together with notifier; forwardGps and sendAlarms call it, so both
     * depend on onCreate having run first.
     */
    AlarmNotifier statusReporter;

    /**
     * Each connection callback except delivery complete rebroadcasts the client state so observers
     * can refresh; only a successful connect also syncs alarms and reloads the device list.
     */
    MqttClientManager.MqttListener listener = new MqttClientManager.MqttListener() {
        @Override
        public void onConnectionLost() {
            sendStatus();
        }

        @Override
        public void onDisconnected() {
            sendStatus();
        }

        @Override
        public void onConnected() {
            sendStatus();
            sendAlarms();
            sendDeviceList();
        }

        @Override
        public void onConnectFailed() {
            sendStatus();
        }

        @Override
        public void onDeliveryComplete() {

        }


        @Override
        public void onSubscribed(String[] topics) {
            sendStatus();
        }

        // The checks are separate ifs rather than else-if, so a topic matching several patterns
        // would run every matching handler in turn.
        @Override
        public void onMessageArrived(String topic, String message) {

            // A null or empty topic is dropped without looking at the message.
            if (!TextUtils.isEmpty(topic)) {

                // The indoor and the plain gps topic families both go to the same gps handler.
                if (topic.startsWith("topic/indoor/gps/")) {
                    forwardGps(message);
                }


                if (topic.startsWith("topic/anxingbao/gps/")) {
                    forwardGps(message);
                }

                // Settings topics are matched by a fixed prefix plus a code suffix; the device id
                // in between is not parsed here, because the affected device comes back from the
                // repository import instead.
                if (topic.startsWith("T/anxingbao/app/B/") && topic.endsWith("/B01")) {
                    applyB01Settings(message);
                }

                if (topic.startsWith("T/anxingbao/toappserver/B/") && topic.endsWith("/B17")) {
                    applyB17Settings(message);
                }
                if (topic.startsWith("T/anxingbao/toappserver/B/") && topic.endsWith("/B18")) {
                    applyB18Settings(message);
                }
                if (topic.startsWith("T/anxingbao/toappserver/B/") && topic.endsWith("/B22")) {
                    applyB22Settings(message);
                }

                if (topic.startsWith("T/anxingbao/toappserver/B/") && topic.endsWith("/B19")) {
                    applyB19Settings(message);
                }

                if (topic.startsWith("T/anxingbao/toappserver/B/") && topic.endsWith("/B11")) {
                    applyB11Settings(message);
                }

                // Account-level notifications; refreshTopics subscribes to this prefix followed by
                // the account id.
                if (topic.startsWith("T/anxingbao/app/user/")) {
                    handleNotifyMsg(message);
                }
                // The device id is the sixth path segment:
                // T/kcloud/anxingbao/toappserver/B/123/B99 splits into seven parts and parts[5] is
                // 123. The length check skips malformed topics instead of throwing.
                if (topic.startsWith("T/kcloud/anxingbao/toappserver/B/") && topic.endsWith("/B99")) { //离线
                    String[] parts = topic.split("/");
                    if (parts.length >= 6) {
                        String deviceId = parts[5];
                        broadcastOnlineStatus(deviceId, false);
                    }
                }


                if (topic.startsWith("T/kcloud/anxingbao/toappserver/B/") && topic.endsWith("/B12")) { //上线
                    String[] parts = topic.split("/");
                    if (parts.length >= 6) {
                        String deviceId = parts[5];
                        broadcastOnlineStatus(deviceId, true);
                    }
                }

                // B07 is handled exactly like B99 and marks the device offline.
                if (topic.startsWith("T/kcloud/anxingbao/toappserver/B/") && topic.endsWith("/B07")) {
                    String[] parts = topic.split("/");
                    if (parts.length >= 6) {
                        String deviceId = parts[5];
                        broadcastOnlineStatus(deviceId, false);
                    }
                }
            }
        }
    };

    Handler handler = new Handler();

    /**
     * Parses a user notification, broadcasts the device imei under notify_msg, shows a system
     * notification and, for some types, reloads the device list. There is no observeOn, so onNext
     * runs on whatever thread the parse emits on, not necessarily the main thread. Parse errors
     * are swallowed and a null result does nothing.
     */
    private void handleNotifyMsg(String message) {
        DataRepository.getInstance().parseNotifyMsg(message).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<ResponseNotifyMsg>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseNotifyMsg msg) {
                        if (msg != null) {
                            Intent intent = new Intent("notify_msg");
                            intent.setPackage(getPackageName());
                            intent.putExtra("data", msg.getImei());
                            sendBroadcast(intent);


                            notifier.notifySystemMessage("", msg.getMessage());

                            // Types 1 and 6 reload the device list, which ends in a device_list
                            // broadcast; any other type only notifies.
                            switch (msg.getType()) {
                                case 1:
                                case 6:
                                    sendDeviceList();
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Stores the new online flag in the repository first and broadcasts only after that emits, so
     * receivers reading the repository see the new value. The intent carries only the device id,
     * not the flag, so receivers must look the status up. On error nothing is broadcast.
     */
    private void broadcastOnlineStatus(final String deviceId, boolean online) {
        DataRepository.getInstance().setOnlineStatus(deviceId, online)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent("online_status");
                intent.setPackage(getPackageName());
                intent.putExtra("deviceId", deviceId);
                sendBroadcast(intent);
            }
        });

    }

    /**
     * Broadcasts the client's state as an int under data; it runs on every connection event and on
     * a status request.
     */
    private void sendStatus() {
        Intent intent = new Intent("___status__");
        int mState = client.getState();
        intent.putExtra("data", mState);
        this.sendBroadcast(intent);
    }


    /**
     * Common sink for all settings handlers: receivers tell which setting changed from the type
     * and device id carried in the TransformSettings extra.
     */
    private void sendSettings(TransformSettings settings) {
        Intent intent = new Intent("___setting__");
        intent.setPackage(getPackageName());
        intent.putExtra("data", settings);
        this.sendBroadcast(intent);
    }

    /**
     * The settings handlers share one shape: import the message on io, then on the main thread
     * broadcast a TransformSettings with the device id and a type; errors are only printed and
     * send nothing. B22 uses the same TYPE_SET_WIFI as B18, so receivers cannot tell the two apart
     * by type alone.
     */
    private void applyB22Settings(String message) {
        DataRepository.getInstance().importHomeWifiCleared(message)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Device device) {
                        TransformSettings settings = new TransformSettings();
                        settings.setDeviceId(device.getDeviceId());
                        settings.setType(TransformSettings.TYPE_SET_WIFI);
                        sendSettings(settings);
                    }
                });
    }

    private void applyB19Settings(String message) {
        DataRepository.getInstance().importVoiceRemind(message)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Device device) {
                        TransformSettings settings = new TransformSettings();
                        settings.setDeviceId(device.getDeviceId());
                        settings.setType(2);
                        sendSettings(settings);
                    }
                });
    }

    private void applyB18Settings(String message) {
        DataRepository.getInstance().importHomeWifi(message)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Device device) {
                        TransformSettings settings = new TransformSettings();
                        settings.setDeviceId(device.getDeviceId());
                        settings.setType(TransformSettings.TYPE_SET_WIFI);
                        sendSettings(settings);
                    }
                });
    }

    /**
     * B17 is the only handler that sends TYPE_GET_WIFI.
     */
    private void applyB17Settings(String message) {
        DataRepository.getInstance().importWifiList(message)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Device device) {
                        TransformSettings settings = new TransformSettings();
                        settings.setDeviceId(device.getDeviceId());
                        settings.setType(TransformSettings.TYPE_GET_WIFI);
                        sendSettings(settings);
                    }
                });
    }

    private void applyB11Settings(String message) {
        DataRepository.getInstance().importAlarmVolume(message)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Device device) {
                        TransformSettings settings = new TransformSettings();
                        settings.setDeviceId(device.getDeviceId());
                        settings.setType(3);
                        sendSettings(settings);
                    }
                });
    }

    /**
     * B01 arrives on the app/B topic family rather than toappserver/B, matching the topic
     * refreshTopics subscribes for it.
     */
    private void applyB01Settings(String message) {
        DataRepository.getInstance().importDeviceTels(message)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Device device) {
                        TransformSettings settings = new TransformSettings();
                        settings.setDeviceId(device.getDeviceId());
                        settings.setType(TransformSettings.TYPE_TELS);
                        sendSettings(settings);
                    }
                });
    }


    /**
     * Passes the raw gps payload to statusReporter unparsed.
     */
    private void forwardGps(String message) {
        statusReporter.handleGps(message);
    }

    /**
     * Rebuilds the subscription list: the current user's topic first, then 13 topics per local
     * device, and passes the whole list to client.subscribe. For example, two devices give 1 + 2 ×
     * 13 = 27 topics. If loading the user or the devices fails, the client is stopped instead of
     * being given a partial list.
     */
    private void refreshTopics() {
        DataRepository.getInstance().loadCurrentUser().flatMap(new Func1<User, Observable<List<Device>>>() {
            @Override
            public Observable<List<Device>> call(User user) {
                // Clearing here drops entries from earlier runs, so the list passed on holds only
                // the current user and the devices loaded now.
                topics.clear();
                topics.add("T/anxingbao/app/user/" + user.getAccountId());
                return DataRepository.getInstance().loadLocalDevices();
            }
        }).map(new Func1<List<Device>, List<String>>() {
            @Override
            public List<String> call(List<Device> devices) {
                int size = devices.size();
                for (int i = 0; i < size; i++) {
                    Device device = devices.get(i);
                    // The device id is the topic segment for every per-device topic below.
                    String tel = device.getDeviceId();
                    topics.add("topic/anxingbao/gps/" + tel);
                    topics.add("T/anxingbao/app/B/" + tel + "/B01");
                    topics.add("T/anxingbao/toappserver/B/" + tel + "/B19");
                    topics.add("T/anxingbao/toappserver/B/" + tel + "/B17");
                    topics.add("T/anxingbao/toappserver/B/" + tel + "/B18");
                    topics.add("T/anxingbao/toappserver/B/" + tel + "/B11");
                    topics.add("T/anxingbao/toappserver/B/" + tel + "/B22");
                    topics.add("T/kcloud/anxingbao/toappserver/B/" + tel + "/B99");
                    topics.add("T/kcloud/anxingbao/toappserver/B/" + tel + "/B12");
                    topics.add("T/kcloud/anxingbao/toappserver/B/" + tel + "/B07");

                    topics.add("T/kcloud/anxingbao/toappserver/B/" + tel + "/B03");
                    topics.add("T/kcloud/anxingbao/toappserver/B/" + tel + "/B39");
                    topics.add("topic/indoor/gps/" + tel);
                }
                return topics;
            }
        })
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        client.stop();
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        client.subscribe(strings);
                    }
                });
    }

    /**
     * Fetches devices from the repository and broadcasts device_list only when the fetch
     * completes; emitted items are ignored and a failure sends nothing. Called on connect and
     * after type 1 or 6 notifications.
     */
    public void sendDeviceList() {
        DataRepository.getInstance().fetchDevices()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        Intent intent = new Intent();
                        intent.setAction("device_list");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }
    /**
     * Syncs alarm messages, shows each one younger than a day, and broadcasts ___msg__ whenever
     * the list is non-empty, even if every alarm was too old to show.
     */
    private void sendAlarms() {
        DataRepository.getInstance().syncAlarmMsgs().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<AlarmMsg>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<AlarmMsg> alarmMsgs) {
                        for (AlarmMsg alarm : alarmMsgs) {
                            // 1000 * 3600 * 24 is 86,400,000 ms, one day, which fits in an int; an
                            // alarm from 25 hours ago is skipped and one from 23 hours ago is
                            // shown. Null entries are skipped.
                            if (alarm != null && System.currentTimeMillis() - alarm.getAlarmTime() < 1000 * 3600 * 24) {
                                alarm.getAutoId();
                                User user = alarm.getUser();
                                Device device = alarm.getDevice();
                                alarm.getType();
                                statusReporter.showAlarm(alarm, user, device);
                            }
                        }
                        if (alarmMsgs.size() != 0) {
                            Intent intent = new Intent("___msg__");
                            sendBroadcast(intent);
                        }
                    }
                });
    }

    private void logMessage(String message) {
        System.out.println(message);
    }


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notifier = new NotifyHelper(this);
        statusReporter = new AlarmNotifier(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("input_stop".equals(intent.getAction())) {
                client.stop();
            } else if (INPUT_ACTION_GET_SERVICE_STATUS.equals(intent.getAction())) {
                sendStatus();
            } else if ("update_friend_list".equals(intent.getAction())) {
                refreshTopics();
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.stop();
        }
        super.onDestroy();
        logMessage("MQ service onDestroy");
    }

    /**
     * Each helper starts the service with an action, constructing the service and its client first
     * if it is not running; onStartCommand then dispatches on that action.
     */
    public static void requestStatus(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), MqService.class);
        intent.setAction(INPUT_ACTION_GET_SERVICE_STATUS);
        context.startService(intent);
    }

    /**
     * Rebuilds the MQTT subscriptions from the current user and the local devices.
     */
    public static void requestFriendList(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), MqService.class);
        intent.setAction("update_friend_list");
        context.startService(intent);
    }

    /**
     * Stops the client but leaves the service itself running.
     */
    public static void stopInput(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), MqService.class);
        intent.setAction("input_stop");
        context.startService(intent);
    }
}
