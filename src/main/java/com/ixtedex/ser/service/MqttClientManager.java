/*
 * Keeps an MQTT connection alive and subscribed to a topic list through the Paho Android client.
 * subscribe converts the list and starts a 30-second timer. If disconnected it connects and
 * subscribes once connected; if already connected it resubscribes only when the topics differ. The
 * timer and connectionLost both call checkConnection, which reconnects with the remembered topics
 * when no connect is in flight and the network is up. The last acknowledged topics are persisted
 * in DataRepository, so the next subscription first unsubscribes them. setListener must be called
 * before connecting, since the callbacks use listener without a null check.
 */
package com.ixtedex.ser.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.ixtedex.ser.FeatureFlags;
import com.ixtedex.ser.convert.SdkConfig;
import com.gartelin.datamove.repository.DataRepository;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "FieldCanBeLocal"})
public class MqttClientManager {
    private Context context;
    // Topics the manager wants; subscribe, subscribeTopics and stop write it, and checkConnection
    // reuses it for reconnects.
    private String[] topics;
    private MqttListener listener;
    // True from the start of a connect attempt until its success or failure callback, so the timer
    // does not start a second connect meanwhile; getState reports it as 3.
    private boolean connecting;
    private ConnectivityManager connectivityManager;

    private String clientId;
    private String serverUri;
    private MqttAndroidClient client;
    private Subscription timerSubscription;

    public MqttClientManager(Context context, String serverUri, String clientId) {
        this.context = context;
        this.serverUri = serverUri;
        this.clientId = clientId;
        startTimer();
    }

    interface MqttListener {
        public abstract void onConnectFailed();  //连接失败

        public abstract void onConnected(); // 连接成功

        public abstract void onDisconnected();

        public abstract void onSubscribed(String[] topics); // 订阅成功

        public abstract void onConnectionLost(); // 断开连接

        public abstract void onMessageArrived(String topic, String message); // 消息到达

        public abstract void onDeliveryComplete(); // 主题没有改变
    }

    private void log(String text) {
        if (FeatureFlags.debugEnabled) {
            Log.d("MQ_TT", text);
        }
    }

    // Used for logging; null or empty input yields the placeholder string, otherwise each topic
    // ends with a newline, e.g. [a, b] gives "a\nb\n".
    public static String joinLines(String[] topics) {
        if (topics == null || topics.length == 0) return "无";
        StringBuffer out = new StringBuffer();
        for (String dt : topics) {
            out.append(dt + "\n");
        }
        return out.toString();
    }

    private boolean contains(String[] dest, String data) {
        if (dest == null || data == null) return false;
        for (String item : dest) {
            if (data.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares two topic lists, ignoring their order.
     */
    private boolean sameTopics(String[] a, String[] b) {
        // Order is ignored, and after equal lengths only membership of a's items in b is checked:
        // [a, b] vs [b, a] is true, and [a, a] vs [a, b] also gives true.
        if (a == null) return b == null;
        if (b == null || a.length != b.length) return false;
        for (String str : a) {
            if (!contains(b, str)) {
                return false;
            }
        }
        return true;
    }

    // Acts only on a connected client: it records targets as the wanted topics, drops the topics
    // persisted from the previous subscription, then subscribes every target at QoS 0.
    private void subscribeTopics(final String[] targets) {
        if (client != null && client.isConnected()) {
            this.topics = targets;
            unsubscribeCurrent();
            if (this.topics != null) {
                int count = this.topics.length;
                int[] qos = new int[count];
                for (int i = 0; i < count; i++) {
                    qos[i] = 0;
                }
                try {
                    //订阅主题，参数：主题、服务质量,订阅参数
                    client.subscribe(topics, qos, null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            if (asyncActionToken != null) {
                                log("订阅成功 " + joinLines(asyncActionToken.getTopics()));
                                listener.onSubscribed(asyncActionToken.getTopics());
                                // Persisting the acknowledged topics lets unsubscribeCurrent
                                // remove exactly these on the next change or on stop.
                                DataRepository.getInstance().saveMqttTopics(asyncActionToken.getTopics());
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            if (asyncActionToken != null) {
                                log("订阅失败" + joinLines(asyncActionToken.getTopics()));
                            }
                        }
                    });
                } catch (MqttException e) {
                }
            }
        }
    }

    private String[] toArray(List<String> topics) {
        if (topics == null) return new String[0];
        return topics.toArray(new String[topics.size()]);
    }

    // Returns the live subscription if one exists; otherwise starts a timer that calls
    // checkConnection every 30 seconds, beginning 30 seconds after the start.
    private Subscription timerSubscription() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            return timerSubscription;
        }
        timerSubscription = Observable.interval(30L, 30L, TimeUnit.SECONDS).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                checkConnection();
            }
        });
        return timerSubscription;
    }

    private void startTimer() {
        timerSubscription();
    }

    /**
     * 构建-》订阅
     */
    private void connect(final String[] topics) {
        // Builds a new client only when not connected; closeClient releases any previous client
        // before the field is replaced.
        if (!isClientConnected()) {
            closeClient();
            connecting = true;

            // A generated id is stored in the field, so later reconnects reuse it and the broker
            // can match the non-clean session.
            if (TextUtils.isEmpty(clientId)) {
                clientId = UUID.randomUUID().toString();
            }

            client = new MqttAndroidClient(context, serverUri, clientId);
            client.setTraceEnabled(true);
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    log("断开连接" + "__");
                    // Triggers an immediate reconnect check instead of waiting for the next timer
                    // tick.
                    checkConnection();
                    listener.onConnectionLost();
                }

                @Override
                public void messageArrived(String topic, MqttMessage message)
                        throws Exception {
                    log("主题:" + topic);
                    log("接收信息:" + message.toString());
                    listener.onMessageArrived(topic, message.toString());
                }

                @Override
                public void deliveryComplete(
                        IMqttDeliveryToken token) {
                }
            });

            try {
                IMqttActionListener listener = new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken arg0) {
                        connecting = false;
                        log("连接成功");
                        MqttClientManager.this.listener.onConnected();
                        // Subscription happens only after the connect succeeds, because
                        // subscribeTopics ignores a client that is not connected.
                        subscribeTopics(topics);
                    }

                    @Override
                    public void onFailure(IMqttToken arg0, Throwable arg1) {
                        connecting = false;
                        log("连接失败");
                        MqttClientManager.this.listener.onConnectFailed();
                    }
                };
                // 服务器用户名
                String userName = "YOUR_MQTT_USERNAME";
                // 服务器密码
                String pwd = "YOUR_MQTT_PASSWORD";

                MqttConnectOptions options = new MqttConnectOptions();
                options.setUserName(userName);
                options.setPassword(pwd.toCharArray());
                // With clean session off, the broker keeps subscriptions and queued messages for
                // this client id; the keep-alive is 20 * 60 = 1200 seconds.
                options.setCleanSession(false);
                options.setKeepAliveInterval(20 * 60);
                if (client != null) {
                    client.connect(options, null, listener);
                }
                this.listener.onDisconnected();
            } catch (MqttException e) {
                connecting = false;
            }

        }
    }

    private void stopTimer() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    // Does nothing unless canSubscribe is true. When disconnected it stores dest and connects;
    // when connected it compares dest with the current topics and either reports
    // onDeliveryComplete or resubscribes.
    private void subscribeIfChanged(String[] dest) {
        if (canSubscribe()) {
            if (!isClientConnected()) {
                topics = dest;
                connect(dest);
            } else {
                if (sameTopics(topics, dest)) {
                    listener.onDeliveryComplete();
                    log("主题没有更改");
                } else {
                    log("已连接,准备重新订阅以下主题 : " + joinLines(dest));
                    subscribeTopics(dest);
                }
            }
        }
    }

    private void unsubscribeCurrent() {
        // Unsubscribes the persisted list, not the topics field, because subscribeTopics has
        // already overwritten the field; errors, including a null client, are swallowed.
        String[] lastTopics = DataRepository.getInstance().getMqttTopics();
        log("取消订阅的主题： " + joinLines(lastTopics));
        try {
            client.unsubscribe(lastTopics);
        } catch (MqttException | NullPointerException e) {

        } catch (Exception e) {
        }
    }

    // Failures at any step are swallowed and the field is cleared regardless, so a fresh client
    // can always be built afterwards.
    private void closeClient() {
        if (client != null) {
            try {
                client.unregisterResources();
                client.disconnect();
                client.close();
            } catch (Exception e) {
            }
        }
        client = null;
    }

    private void checkConnection() { //检查连接
        log("检查连接状态 net : " + isNetworkAvailable() + "  connect : " + isClientConnected());
        // All three conditions must hold; while a connect is pending, or with no active network, a
        // tick does nothing.
        if (!connecting && !isClientConnected() && isNetworkAvailable()) {
            subscribeIfChanged(topics);
        }
    }

    private boolean isClientConnected() {
        try {
            return client != null && client.isConnected();
        } catch (IllegalArgumentException | NullPointerException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    // The ConnectivityManager is looked up lazily and cached; a network that is available but not
    // yet connected counts as down.
    private boolean isNetworkAvailable() {
        if (connectivityManager == null)
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected();
    }

    private boolean canSubscribe() {
        return SdkConfig.isInitialized() && SdkConfig.isDebug();
    }

    // Stops the timer, then acts only if a client exists: it unsubscribes the persisted topics,
    // detaches and disconnects, and closes the client if that fails. The topic list is cleared only
    // on this path.
    public void stop() {
        stopTimer();
        if (client != null) {
            try {
                unsubscribeCurrent();
                client.unregisterResources();
                client.disconnect();
                // Clearing the field on success makes the following closeClient a no-op; if
                // disconnect throws, the field is still set and closeClient retries the teardown,
                // including close.
                client = null;
            } catch (NullPointerException | MqttException e) {
            }
            closeClient();
            log("停止MQ服务,清空主题");
            topics = null;
        }
    }

    public void setListener(MqttListener listener) {
        this.listener = listener;
    }

    // startTimer restarts the reconnect timer if stop cancelled it; an already running timer is
    // kept.
    public void subscribe(List<String> topics) {
        String[] dest = toArray(topics);
        startTimer();
        subscribeIfChanged(dest);
    }

    // 1 means no client or not connected, 2 connected, 3 a connect in progress; connecting is
    // checked first, so a pending connect reports 3.
    public int getState() {
        if (client != null) {
            if (this.connecting) {
                return 3;
            }
            try {
                if (client.isConnected()) {
                    return 2;
                }
            } catch (NullPointerException e) {
            }
            return 1;
        }
        return 1;
    }
}
