/*
 * Connects the app's screens to two data sources: a remote API built by ApiBuilder, and the
 * default Realm database read and written through RealmDataAccess and DeviceDao. Most remote
 * operations start from requireAccessToken, which fails early when no token is stored. They then
 * flatMap into a request and turn the NetResponse into Realm writes, usually ending with a fresh
 * local read so subscribers get the cached model rather than the raw response. Each step opens its
 * own default Realm and closes it in a finally block, so no Realm instance is carried from one
 * operator to the next. Several load methods merge a cached read with a remote fetch, so a
 * subscriber can get the local list and later the refreshed one. A non-200 response code is mostly
 * reported as an UnsupportedOperationException whose message is the code.
 */
package com.gartelin.datamove.repository;

import android.text.TextUtils;

import com.ixtedex.ser.FeatureFlags;
import com.google.gson.Gson;
import com.gartelin.datamove.entry.NotifySettings;
import com.gartelin.datamove.exception.MissingTokenException;
import com.gartelin.datamove.exception.NoUserException;
import com.gartelin.datamove.net.TestPhoneInfo;
import com.gartelin.datamove.net.entry.NetResponse;
import com.gartelin.datamove.net.entry.ResponseDevice;
import com.gartelin.datamove.net.entry.ResponseDevice1;
import com.gartelin.datamove.net.entry.ResponseLocus;
import com.gartelin.datamove.net.entry.ResponseLogin;
import com.gartelin.datamove.net.entry.ResponseLoginAll;
import com.gartelin.datamove.net.entry.ResponseMsg;
import com.gartelin.datamove.net.entry.ResponseRemind;
import com.gartelin.datamove.net.entry.ResponseStep1;
import com.gartelin.datamove.net.entry.ResponseTels;
import com.gartelin.datamove.net.entry.ResponseUpdateInfo;
import com.gartelin.datamove.net.entry.ResponseUserInfo;
import com.gartelin.datamove.net.entry.v2.ResponseIMEIInfo;
import com.gartelin.datamove.net.entry.v2.ResponseNotifyMsg;
import com.gartelin.datamove.net.entry.v2.ResponseNotifyMsgInfo;
import com.gartelin.datamove.net.entry.v2.ResponseRechargeType;
import com.gartelin.datamove.net.entry.v2.ResponseWechatPay;
import com.gartelin.datamove.net.entry.v3.ResponseFence;
import com.gartelin.datamove.net.entry.v3.ResponseWhiteList;
import com.gartelin.datamove.net.entry.v3.ResponseWifiV3;
import com.gartelin.datamove.net.entry.v4.ResponseDeviceFunc;
import com.gartelin.datamove.net.entry.v4.ResponseDeviceVoice;
import com.gartelin.datamove.net.entry.v4.ResponseLocationMode;
import com.gartelin.datamove.net.entry.v4.ResponseNotDisturb;
import com.gartelin.datamove.net.entry.v4.ResponseSigns;
import com.gartelin.datamove.net.entry.v4.ResponseSignsDetail;
import com.gartelin.datamove.net.retrofit.ApiBuilder;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.DeviceDaySigns;
import com.gartelin.datamove.realm.entry.DeviceFence;
import com.gartelin.datamove.realm.entry.DeviceWeekSigns;
import com.gartelin.datamove.realm.entry.DeviceWifi;
import com.gartelin.datamove.realm.entry.HomeWifi;
import com.gartelin.datamove.realm.entry.NetAd;
import com.gartelin.datamove.realm.entry.NotifyMsg;
import com.gartelin.datamove.realm.entry.Step;
import com.gartelin.datamove.realm.entry.Temp;
import com.gartelin.datamove.realm.entry.User;
import com.gartelin.datamove.realm.entry.VoiceRemind;
import com.gartelin.datamove.realm.entry.v5.AskDoctor;
import com.gartelin.datamove.realm.entry.v5.AskDoctorComment;
import com.gartelin.datamove.realm.entry.v5.KCloudArticle;
import com.gartelin.datamove.util.ImageCompressor;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Eager singleton. The private constructor and the static field mean every caller shares one
 * repository. The class keeps no per-request fields, so all state that outlives a call, such as
 * tokens, the current account and cached entities, lives in the default Realm.
 */
public class DataRepository {
    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000. The field is public, static and
     * not final, so any code may reassign it at runtime.
     */
    public static int sessionTimeoutMs = 30 * 60 * 1000;
    /**
     * Created when the class is loaded, so getInstance never returns null and needs no locking.
     */
    private static DataRepository instance = new DataRepository();
    private DataRepository() {}

    public static DataRepository getInstance() {
        return instance;
    }

    /**
     * Remote list refresh. The stored token and the current account id select the list. The
     * response data is written to Realm through saveCloudNetAds and then handed downstream
     * unchanged, so the emitted list is the server's list, not a re-read from Realm. No response
     * code is checked here.
     */
    public Observable<List<NetAd>> fetchKangCloudClub() {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<NetAd>>>>() {
                    @Override
                    public Observable<NetResponse<List<NetAd>>> call(String token) {
                        // The account id is read on whichever thread runs this operator, and the
                        // Realm is closed before the request observable is returned. A Realm
                        // instance is bound to the thread that opened it, so it cannot be kept for
                        // later stages.
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getKangCloudClub(token,loginId);
                    }
                })
                .map(new Func1<NetResponse<List<NetAd>>, List<NetAd>>() {
                    @Override
                    public List<NetAd> call(NetResponse<List<NetAd>> res) {
                        // A second, separate Realm is opened here because this map may run on a
                        // different thread from the previous flatMap.
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            RealmDataAccess.saveCloudNetAds(realm, res.getData());
                        } finally {
                            realm.close();
                        }
                        // Returns res.getData() again rather than a Realm query result, so the
                        // caller gets the plain objects from the response.
                        return res.getData();
                    }
                });
    }

    /**
     * Local-only read of every DeviceWifi row whose deviceId matches. It emits an empty list when
     * there are none, then completes.
     */
    public Observable<List<DeviceWifi>> loadLocalDeviceWifis(final String deviceId) {
        return Observable.create(new Observable.OnSubscribe<List<DeviceWifi>>() {
            @Override
            public void call(Subscriber<? super List<DeviceWifi>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    // copyFromRealm detaches the rows into plain objects. Without it, the list
                    // would become unusable once the finally block closes the Realm.
                    subscriber.onNext(realm.copyFromRealm(realm.where(DeviceWifi.class)
                            .equalTo("deviceId", deviceId)
                            .findAll()));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Pass-through remote call: the token goes to getRechargeAmount and the response data is
     * emitted as is, with no code check and nothing cached.
     */
    public Observable<List<ResponseRechargeType>> fetchRechargeTypes() {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseRechargeType>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseRechargeType>>> call(String token) {
                        return ApiBuilder.createRemoteApi().getRechargeAmount(token);
                    }
                })
                .map(new Func1<NetResponse<List<ResponseRechargeType>>, List<ResponseRechargeType>>() {
                    @Override
                    public List<ResponseRechargeType> call(NetResponse<List<ResponseRechargeType>> res) {
                        return res.getData();
                    }
                });
    }

    /**
     * Sends the power-off request for deviceId. Once any response arrives, it stamps the cached
     * Device with the current time as its power-off time. The map returns null, so subscribers get
     * a single null and then completion; the response body and code are not examined.
     */
    public Observable<Object> powerOffDevice(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().powerOff(token, loginId, deviceId);
                    }
                })
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> objectNetResponse) {
                        Realm realm =  Realm.getDefaultInstance();
                        try {
                            // When the device is not cached, nothing is written, but the stream
                            // still emits null and completes normally.
                            Device currentDevice = RealmDataAccess.findDeviceById(realm, deviceId);
                            if (currentDevice != null) {
                                // The timestamp is the local clock at the moment the response is
                                // handled, not a server time.
                                currentDevice.setPowerOffTime(System.currentTimeMillis());
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(currentDevice);
                                realm.commitTransaction();
                            }
                        } finally {
                            realm.close();
                        }
                        return null;
                    }
                });
    }

    /**
     * Same shape as fetchRechargeTypes, but calls getPayStatus. The data is emitted unchanged,
     * with no code check and no caching.
     */
    public Observable<List<ResponseRechargeType>> fetchPayStatus() {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseRechargeType>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseRechargeType>>> call(String token) {
                        return ApiBuilder.createRemoteApi().getPayStatus(token);
                    }
                })
                .map(new Func1<NetResponse<List<ResponseRechargeType>>, List<ResponseRechargeType>>() {
                    @Override
                    public List<ResponseRechargeType> call(NetResponse<List<ResponseRechargeType>> res) {
                        return res.getData();
                    }
                });
    }

    /**
     * Full refresh of one device through four requests in a fixed order: the device record, its
     * family numbers, its function flags, then its voice setting. Each later stage ignores the
     * Device it receives and starts its own request. The single Device that reaches the subscriber
     * is the one refreshDeviceVoice reads back from Realm, so it reflects all four writes. An
     * error in any stage ends the whole chain with that error.
     */
    public Observable<Device> fetchDevice(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseDevice>>>() {
                    @Override
                    public Observable<NetResponse<ResponseDevice>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getDevice(token, loginId, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<ResponseDevice>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<ResponseDevice> res) {
                        // The response code is not checked before saving, so whatever getData
                        // returns is passed to saveDevice.
                        ResponseDevice device = res.getData();
                        Realm realm = Realm.getDefaultInstance();
                        try{
                            // saveDevice runs inside an explicit transaction opened and committed
                            // here. The caller of this repository method owns the transaction, not
                            // RealmDataAccess.
                            realm.beginTransaction();
                            RealmDataAccess.saveDevice(realm, device);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        // queryFamilyNumbers starts with a new requireAccessToken call, so the
                        // token is re-read from Realm for each stage of this chain.
                        return queryFamilyNumbers(deviceId);
                    }
                })
                .flatMap(new Func1<Device, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(Device device) {
                        return refreshDeviceFunctions(deviceId);
                    }
                })
                .flatMap(new Func1<Device, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(Device device) {
                        return refreshDeviceVoice(deviceId);
                    }
                });
    }

    /**
     * Merges the cached notification list with page 0 of 20 fetched remotely. Because page is 0,
     * fetchNotifyMsgs tells saveNotifyMsgs that this is the first page. Subscribers can receive
     * two lists: the cached one and the list re-read after the save. Merge does not fix their
     * order.
     */
    public Observable<List<com.gartelin.datamove.realm.entry.NotifyMsg>> loadNotifyMessages() {
        return Observable.merge(loadCachedNotifyMsgs(), fetchNotifyMsgs(0, 20));
    }

    /**
     * Emits exactly one value, whatever findDeviceById returns for the id, which may be null when
     * the device is not cached, then completes. Most remote refresh methods end by delegating
     * here.
     */
    public Observable<Device> loadLocalDevice(final String deviceId) {
        return Observable.create(new Observable.OnSubscribe<Device>() {
            @Override
            public void call(Subscriber<? super Device> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(RealmDataAccess.findDeviceById(realm, deviceId));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Local-only read of the notification list. The list is taken before the Realm closes and
     * emitted afterwards, so the caller depends on listNotifyMsgs returning objects that stay
     * usable after close.
     */
    public Observable<List<com.gartelin.datamove.realm.entry.NotifyMsg>> loadCachedNotifyMsgs() {
        return Observable.create(new Observable.OnSubscribe<List<com.gartelin.datamove.realm.entry.NotifyMsg>>() {
            @Override
            public void call(Subscriber<? super List<NotifyMsg>> subscriber) {
                List<NotifyMsg> notifyMsgs;
                Realm realm = Realm.getDefaultInstance();
                try {
                    notifyMsgs = RealmDataAccess.listNotifyMsgs(realm);
                } finally {
                    realm.close();
                }
                subscriber.onNext(notifyMsgs);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Pass-through remote call that emits the binding-user list for deviceId with no code check
     * and no caching. Unlike most calls, it sends only the token and device id, not the account
     * id.
     */
    public Observable<List<ResponseDevice1>> fetchDeviceBindingUsers(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseDevice1>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseDevice1>>> call(String token) {
                        return ApiBuilder.createRemoteApi().getDeviceBindingUser(token, deviceId);
                    }
                })
                .map(new Func1<NetResponse<List<ResponseDevice1>>, List<ResponseDevice1>>() {
                    @Override
                    public List<ResponseDevice1> call(NetResponse<List<ResponseDevice1>> res) {
                        return res.getData();
                    }
                });
    }

    /**
     * Emits the server's unread notice count. A code of 200 yields res.getTotalCount(). Any other
     * code, for example 401, ends the stream with an UnsupportedOperationException whose message
     * is "401".
     */
    public Observable<Integer> fetchUnreadNoticeCount() {
        return requireAccessToken()
                .flatMap(new Func1<String,Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getnoticeunreadcount(token,loginId);
                    }
                })
                .map(new Func1<NetResponse<Object>, Integer>() {
                    @Override
                    public Integer call(NetResponse<Object> res) {
                        if(res.getCode() == 200) {
                            return res.getTotalCount();
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                    }
                });
    }

    /**
     * Local import of a contacts payload given as JSON text. It saves the contacts through
     * DeviceDao inside a transaction, then emits the cached Device named by the payload, read
     * through the same open Realm so the emitted object reflects the save.
     */
    public Observable<Device> importDeviceTels(final String json) {
        return Observable.create(new Observable.OnSubscribe<Device>() {
            @Override
            public void call(Subscriber<? super Device> subscriber) {
                // Gson builds the ResponseTels. Its device id chooses which device is emitted
                // after the save.
                ResponseTels tels = new Gson().fromJson(json, ResponseTels.class);

                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();
                    DeviceDao.saveContacts(realm, tels);
                    realm.commitTransaction();
                    subscriber.onNext(RealmDataAccess.findDeviceById(realm, tels.getDeviceId()));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Local import of a comma-separated line with exactly four fields. Field index 2 is the device
     * id and index 3 the wifi list; the first two fields are not read. For example "a,b,dev1,list"
     * saves "list" for dev1. A wifi list that itself contains a comma yields more than four fields
     * and is rejected. String.split also drops trailing empty fields, so "a,b,dev1," has three
     * fields and is rejected too.
     */
    public Observable<Device> importWifiList(final String csvLine) {
        return Observable.create(new Observable.OnSubscribe<Device>() {
            @Override
            public void call(Subscriber<? super Device> subscriber) {
                // TextUtils.isEmpty treats null and "" alike, so both end in onError before split
                // is reached.
                if (TextUtils.isEmpty(csvLine)) {
                    subscriber.onError(new UnsupportedOperationException("input in null"));
                } else {
                    String[] config = csvLine.split(",");
                    if (config.length != 4) {
                        subscriber.onError(new UnsupportedOperationException("字符数组长度不符"));
                    } else {
                        String deviceId = config[2];
                        String wifiList = config[3];
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            DeviceDao.saveWifiList(realm, deviceId, wifiList);
                            realm.commitTransaction();
                            // The device is looked up after commitTransaction, so it already
                            // carries the saved wifi list.
                            subscriber.onNext(DeviceDao.findDevice(realm, deviceId));
                            subscriber.onCompleted();
                        } finally {
                            realm.close();
                        }
                    }
                }
            }
        });
    }

    /**
     * Local import of a five-field comma-separated line: index 2 device id, index 3 MAC, index 4
     * SSID. "a,b,dev1,mac1,home" saves mac1 and home for dev1. An SSID containing a comma changes
     * the field count and is rejected. There is no empty check here, so a null line throws
     * NullPointerException at split.
     */
    public Observable<Device> importHomeWifi(final String csvLine) {
        return Observable.create(new Observable.OnSubscribe<Device>() {
            @Override
            public void call(Subscriber<? super Device> subscriber) {
                String[] config = csvLine.split(",");
                if (config.length != 5) {
                    subscriber.onError(new UnsupportedOperationException("字符数组长度不符"));
                } else {
                    String deviceId = config[2];
                    String mac = config[3];
                    String ssid = config[4];
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.beginTransaction();
                        DeviceDao.saveHomeWifi(realm, deviceId, mac, ssid);
                        realm.commitTransaction();
                        subscriber.onNext(DeviceDao.findDevice(realm, deviceId));
                        subscriber.onCompleted();
                    } finally {
                        realm.close();
                    }
                }
            }
        });
    }

    /**
     * Local import of a four-field line whose index 3 is the alarm volume. "a,b,dev1,7" stores 7
     * for dev1.
     */
    public Observable<Device> importAlarmVolume(final String csvLine) {
        return Observable.create(new Observable.OnSubscribe<Device>() {
            @Override
            public void call(Subscriber<? super Device> subscriber) {
                String[] config = csvLine.split(",");
                if (config.length != 4) {
                    subscriber.onError(new UnsupportedOperationException("字符数组长度不符"));
                } else {
                    String deviceId = config[2];
                    // Starts at 0 so that a non-numeric field, as in "a,b,dev1,loud", still saves
                    // a volume of 0 instead of failing the import.
                    int volume = 0;
                    try {
                        volume = Integer.parseInt(config[3]);
                    } catch (NumberFormatException e) {
                    }
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.beginTransaction();
                        DeviceDao.saveAlarmVolume(realm, deviceId, volume);
                        realm.commitTransaction();
                        subscriber.onNext(DeviceDao.findDevice(realm, deviceId));
                        subscriber.onCompleted();
                    } finally {
                        realm.close();
                    }
                }
            }
        });
    }

    /**
     * Local import that needs at least three fields, only to read the device id at index 2. The
     * whole original line, not the split parts, goes to DeviceDao.saveVoiceRemind, so further
     * parsing of the remaining fields happens there.
     */
    public Observable<Device> importVoiceRemind(final String csvLine) {
        return Observable.create(new Observable.OnSubscribe<Device>() {
            @Override
            public void call(Subscriber<? super Device> subscriber) {
                String[] config = csvLine.split(",");
                if (config.length < 3) {
                    subscriber.onError(new UnsupportedOperationException("字符数组长度不符"));
                } else {
                    String deviceId = config[2];
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.beginTransaction();
                        DeviceDao.saveVoiceRemind(realm, deviceId, csvLine);
                        realm.commitTransaction();
                        subscriber.onNext(DeviceDao.findDevice(realm, deviceId));
                        subscriber.onCompleted();
                    } finally {
                        realm.close();
                    }
                }
            }
        });
    }

    /**
     * Local import that needs at least three fields. It clears the home wifi of the device at
     * index 2 and emits that device re-read after commit. Extra fields are accepted and ignored.
     */
    public Observable<Device> importHomeWifiCleared(final String csvLine) {
        return Observable.create(new Observable.OnSubscribe<Device>() {
            @Override
            public void call(Subscriber<? super Device> subscriber) {
                String[] config = csvLine.split(",");
                if (config.length < 3) {
                    subscriber.onError(new UnsupportedOperationException("字符数组长度不符"));
                } else {
                    String deviceId = config[2];
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.beginTransaction();
                        DeviceDao.clearHomeWifi(realm, deviceId);
                        realm.commitTransaction();
                        subscriber.onNext(DeviceDao.findDevice(realm, deviceId));
                        subscriber.onCompleted();
                    } finally {
                        realm.close();
                    }
                }
            }
        });
    }

    /**
     * Merges the cached reminders for deviceId with a remote refresh. The subscriber may get the
     * cached list and then the list re-read after saving.
     */
    public Observable<List<VoiceRemind>> loadVoiceReminds(final String deviceId) {
        return Observable.merge(loadLocalVoiceReminds(deviceId), fetchVoiceRemindsRemote(deviceId));
    }

    /**
     * The request is made per account: getVoiceRemind receives only the token and account id. All
     * returned reminders are saved, and deviceId is used only in the final local read, which
     * filters the saved data down to one device.
     */
    public Observable<List<VoiceRemind>> fetchVoiceRemindsRemote(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseRemind>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseRemind>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getVoiceRemind(token,loginId);
                    }
                })
                .flatMap(new Func1<NetResponse<List<ResponseRemind>>, Observable<List<VoiceRemind>>>() {
                    @Override
                    public Observable<List<VoiceRemind>> call(NetResponse<List<ResponseRemind>> res) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            List<ResponseRemind> tempResponses = res.getData();
                            realm.beginTransaction();
                            // Saved inside a transaction opened here. The response code is not
                            // checked, so a failed response passes whatever getData holds to
                            // saveRemindTemps.
                            DeviceDao.saveRemindTemps(realm, tempResponses);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadLocalVoiceReminds(deviceId);
                    }
                });
    }

    /**
     * Local-only read that emits DeviceDao.findVoiceReminds for the device and completes. The
     * remote path above ends here too, so both paths produce lists the same way.
     */
    public Observable<List<VoiceRemind>> loadLocalVoiceReminds(final String deviceId) {
        return Observable.create(new Observable.OnSubscribe<List<VoiceRemind>>() {
            @Override
            public void call(Subscriber<? super List<VoiceRemind>> subscriber) {
                Realm r = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(DeviceDao.findVoiceReminds(r, deviceId));
                    subscriber.onCompleted();
                } finally {
                    r.close();
                }
            }
        });
    }

    /**
     * Local-only read of the reminder content string that DeviceDao keeps for the device. The
     * value may be whatever DeviceDao returns when nothing is stored.
     */
    public Observable<String> loadVoiceRemindContent(final String deviceId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Realm r = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(DeviceDao.getVoiceRemindContent(r, deviceId));
                    subscriber.onCompleted();
                } finally {
                    r.close();
                }
            }
        });
    }

    /**
     * Sends the given status to the server and emits a single null. The response, including its
     * code, is discarded.
     */
    public Observable<Object> updateAxbStatus(final String status) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        return ApiBuilder.createRemoteApi().updateAXBOS(token, status);
                    }
                })
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> res) {
                        return null;
                    }
                });
    }

    /**
     * Reads the device's location mode period from the server, writes it into the cached Device,
     * and emits the device re-read from Realm. setLocationMode ends with this call, so the value
     * shown after a change is the server's, not the one the user picked.
     */
    public Observable<Device> refreshLocationMode(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseLocationMode>>>() {
                    @Override
                    public Observable<NetResponse<ResponseLocationMode>> call(String token) {
                        return ApiBuilder.createRemoteApi().getDataPeriod(token, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<ResponseLocationMode>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<ResponseLocationMode> res) {
                        // Only 200 leads to a local write. Any other code throws, which the
                        // flatMap operator turns into onError carrying the code as the message.
                        if (res.getCode() == 200) {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                Device currentDevice = RealmDataAccess.findDeviceById(realm, deviceId);
                                if (currentDevice != null) {
                                    currentDevice.setLocationMode(res.getData().getPeriod());
                                    realm.beginTransaction();
                                    realm.copyToRealmOrUpdate(currentDevice);
                                    realm.commitTransaction();
                                }
                            } finally {
                                realm.close();
                            }
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        // Reached even when the device is not cached; then nothing was written and
                        // loadLocalDevice emits null.
                        return loadLocalDevice(deviceId);
                    }
                });
    }

    /**
     * Reads the do-not-disturb period from the server and copies three of its fields onto the
     * cached Device before emitting the re-read device. setShieldPeriod ends with this call so the
     * stored state matches what the server accepted.
     */
    public Observable<Device> refreshNotDisturbMode(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseNotDisturb>>>() {
                    @Override
                    public Observable<NetResponse<ResponseNotDisturb>> call(String token) {
                        return ApiBuilder.createRemoteApi().getShieldPeriod(token, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<ResponseNotDisturb>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<ResponseNotDisturb> res) {
                        if (res.getCode() == 200) {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                Device currentDevice = RealmDataAccess.findDeviceById(realm, deviceId);
                                if (currentDevice != null) {
                                    // 1 == Enable
                                    currentDevice.setNotDisturbModeEnable((res.getData().getStopslot() == 1));
                                    // Duration and start are copied as the server sends them; no
                                    // unit conversion happens here.
                                    currentDevice.setNotDisturbModeDuration(res.getData().getTime());
                                    currentDevice.setNotDisturbModeStart(res.getData().getStarttime());
                                    realm.beginTransaction();
                                    realm.copyToRealmOrUpdate(currentDevice);
                                    realm.commitTransaction();
                                }
                            } finally {
                                realm.close();
                            }
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return loadLocalDevice(deviceId);
                    }
                });
    }

    /**
     * Reads the per-device feature switches from the server, which may arrive spread over several
     * list entries, collapses them into one ResponseDeviceFunc, and stores five of them on the
     * cached Device.
     */
    public Observable<Device> refreshDeviceFunctions(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseDeviceFunc>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseDeviceFunc>>> call(String token) {
                        return ApiBuilder.createRemoteApi().getDeviceFuncEnable(token, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<List<ResponseDeviceFunc>>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<List<ResponseDeviceFunc>> res) {
                        if (res.getCode() == 200) {
                            // Merge the non-null flags of all returned entries into one
                            ResponseDeviceFunc func = new ResponseDeviceFunc();
                            // When the data list is null, the loop is skipped and every flag of
                            // func stays null, so null is what gets written to the device.
                            if (res.getData() != null)
                                for (ResponseDeviceFunc oneFunc : res.getData()) {
                                    // Each non-null value overwrites the earlier one, so the last
                                    // entry wins. For example, entries {voice=1} then {voice=0,
                                    // stopslot=1} give voice 0 and stopslot 1, while a later entry
                                    // with voice null leaves 0 in place.
                                    if (oneFunc.getGpsflag() != null)
                                        func.setGpsflag(oneFunc.getGpsflag());
                                    if (oneFunc.getDataPeriod() != null)
                                        func.setDataPeriod(oneFunc.getDataPeriod());
                                    if (oneFunc.getVoice() != null)
                                        func.setVoice(oneFunc.getVoice());
                                    if (oneFunc.getBodysign() != null)
                                        func.setBodysign(oneFunc.getBodysign());
                                    if (oneFunc.getEmergencytype() != null)
                                        func.setEmergencytype(oneFunc.getEmergencytype());
                                    if (oneFunc.getRe_entry() != null)
                                        func.setRe_entry(oneFunc.getRe_entry());
                                    if (oneFunc.getWhiteList() != null)
                                        func.setWhiteList(oneFunc.getWhiteList());
                                    if (oneFunc.getWhiteListSwitch() != null)
                                        func.setWhiteListSwitch(oneFunc.getWhiteListSwitch());
                                    if (oneFunc.getSearchflag() != null)
                                        func.setSearchflag(oneFunc.getSearchflag());
                                    if (oneFunc.getStopslot() != null)
                                        func.setStopslot(oneFunc.getStopslot());
                                }
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                Device currentDevice = RealmDataAccess.findDeviceById(realm, deviceId);
                                if (currentDevice != null) {
                                    // Only these five merged flags (voice, whiteList,
                                    // whiteListSwitch, dataPeriod, stopslot) are copied to the
                                    // Device; the other merged values end with func.
                                    currentDevice.setSwitchVoiceFuncEnable(func.getVoice());
                                    currentDevice.setWhiteListFuncEnable(func.getWhiteList());
                                    currentDevice.setWhiteListSwitchFuncEnable(func.getWhiteListSwitch());
                                    currentDevice.setLocationModeFuncEnable(func.getDataPeriod());
                                    currentDevice.setNotDisturbModeFuncEnable(func.getStopslot());
                                    realm.beginTransaction();
                                    realm.copyToRealmOrUpdate(currentDevice);
                                    realm.commitTransaction();
                                }
                            } finally {
                                realm.close();
                            }
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return loadLocalDevice(deviceId);
                    }
                });
    }

    /**
     * Reads the device's voice setting from the server, stores it on the cached Device, and emits
     * the re-read device. setDeviceVoice calls this after a successful change so the device
     * reflects the server's value.
     */
    public Observable<Device> refreshDeviceVoice(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseDeviceVoice>>>() {
                    @Override
                    public Observable<NetResponse<ResponseDeviceVoice>> call(String token) {
                        return ApiBuilder.createRemoteApi().getDeviceVoice(token, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<ResponseDeviceVoice>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<ResponseDeviceVoice> res) {
                        if (res.getCode() == 200) {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                Device currentDevice = RealmDataAccess.findDeviceById(realm, deviceId);
                                if (currentDevice != null) {
                                    currentDevice.setVoice(res.getData().getVoice());
                                    realm.beginTransaction();
                                    realm.copyToRealmOrUpdate(currentDevice);
                                    realm.commitTransaction();
                                }
                            } finally {
                                realm.close();
                            }
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return loadLocalDevice(deviceId);
                    }
                });
    }

    /**
     * Unlike the token-first methods, this reads the token and account id synchronously on the
     * calling thread when the method is called, not at subscription time. A missing token is sent
     * as null instead of failing with MissingTokenException. The request runs on the io scheduler
     * and results arrive on the Android main thread.
     */
    public Observable<Object> deleteForum2(final String forumId) {
        return ApiBuilder.createRemoteApi().deleteForum(getStoredAccessToken(), getStoredAccountId(), forumId)
                .map(new Func1<NetResponse<Object>, Object>() {
                       @Override
                       public Object call(NetResponse<Object> res) {
                           if (res.getCode() == 200) {
                               return res.getData();
                           } else {
                               throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                           }
                       }
                   }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as deleteForum2: credentials are read at call time, 200 yields the response data,
     * other codes error, and work runs on io with delivery on the main thread.
     */
    public Observable<Object> deleteForumReply2(final String replyId) {
        return ApiBuilder.createRemoteApi().deleteForumReply(getStoredAccessToken(), getStoredAccountId(), replyId)
                .map(new Func1<NetResponse<Object>, Object>() {
                       @Override
                       public Object call(NetResponse<Object> res) {
                           if (res.getCode() == 200) {
                               return res.getData();
                           } else {
                               throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                           }
                       }
                   }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reports an article as read and, on 200, adds one to the cached read count of every matching
     * article row for the current user, so a readNum of 4 becomes 5. Other codes throw and leave
     * the cache untouched.
     */
    public Observable<Object> markArticleRead(final String cloudArticleId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().readArticle(token, loginId, cloudArticleId);
                    }
                })
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> res) {
                        if(res.getCode() == 200) {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                // Both the article id and the current user id must match, so rows
                                // cached for another account are not changed.
                                RealmResults<KCloudArticle> articles = realm.where(KCloudArticle.class)
                                        .equalTo("id", cloudArticleId)
                                        .equalTo("currUserId", getCurrentUserId(realm))
                                        .findAll();
                                if (articles != null && articles.size() != 0) {
                                    realm.beginTransaction();
                                    // The rows are live results from this Realm, so setting
                                    // readNum inside the open transaction persists on commit
                                    // without a copyToRealm call.
                                    for (KCloudArticle kCloudArticle : articles) {
                                        kCloudArticle.setReadNum(kCloudArticle.getReadNum() + 1);
                                    }
                                    realm.commitTransaction();
                                }
                            } finally {
                                realm.close();
                            }
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return res.getData();
                    }
                });
    }

    /**
     * Forum counterpart of markArticleRead. The query does not filter on tags, so when a forum is
     * cached both as an "_all" row and as a "_my" row, both rows gain one read.
     */
    public Observable<Object> markForumRead(final String askDoctorId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().readForum(token, loginId, askDoctorId);
                    }
                })
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> res) {
                        if(res.getCode() == 200) {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                RealmResults<AskDoctor> askDoctors = realm.where(AskDoctor.class)
                                        .equalTo("id", askDoctorId)
                                        .equalTo("currUserId", getCurrentUserId(realm))
                                        .findAll();
                                if (askDoctors != null && askDoctors.size() != 0) {
                                    realm.beginTransaction();
                                    for (AskDoctor askDoctor : askDoctors) {
                                        askDoctor.setReadNum(askDoctor.getReadNum() + 1);
                                    }
                                    realm.commitTransaction();
                                }
                            } finally {
                                realm.close();
                            }
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return res.getData();
                    }
                });
    }

    /**
     * Pass-through lookup by IMEI: the token and IMEI go to getimeiinfo, and the data is emitted
     * without a code check or caching.
     */
    public Observable<ResponseIMEIInfo> fetchImeiInfo(final String imei) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseIMEIInfo>>>() {
                    @Override
                    public Observable<NetResponse<ResponseIMEIInfo>> call(String token) {
                        return ApiBuilder.createRemoteApi().getimeiinfo(token, imei);
                    }
                })
                .map(new Func1<NetResponse<ResponseIMEIInfo>, ResponseIMEIInfo>() {
                    @Override
                    public ResponseIMEIInfo call(NetResponse<ResponseIMEIInfo> res) {
                        return res.getData();
                    }
                });
    }

    /**
     * Pass-through call that sends the phone with the token and current account id and emits the
     * returned TestPhoneInfo unchanged, with no code check.
     */
    public Observable<TestPhoneInfo> authenticateTestPhone(final String phone) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<TestPhoneInfo>>>() {
                    @Override
                    public Observable<NetResponse<TestPhoneInfo>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().authentication(token, loginId, phone);
                    }
                })
                .map(new Func1<NetResponse<TestPhoneInfo>,TestPhoneInfo>() {
                    @Override
                    public TestPhoneInfo call(NetResponse<TestPhoneInfo> res) {
                        return res.getData();
                    }
                });
    }

    /**
     * Takes a Realm the caller has already opened and does not close it; the caller keeps
     * ownership. It returns the current account id as RealmDataAccess reports it.
     */
    public String getCurrentUserId(Realm realm) {
        return RealmDataAccess.getCurrentAccountId(realm);
    }

    /**
     * Merges the cached "_all" forum list with a remote fetch of the same page. Both sources
     * subscribe on io and deliver on the main thread.
     */
    public Observable<List<AskDoctor>> loadAllAskDoctors(int page, int pageSize) {
        return Observable.merge(loadLocalAllAskDoctors(page, pageSize), fetchAllAskDoctors(page, pageSize));
    }

    /**
     * Emits the detail of one notice selected by type and id. Only a 200 code yields data; other
     * codes fail with the code as the message.
     */
    public Observable<ResponseNotifyMsgInfo> fetchNoticeDesc(final int noticeType, final String noticeId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseNotifyMsgInfo>>>() {
                    @Override
                    public Observable<NetResponse<ResponseNotifyMsgInfo>> call(String token) {
                        return ApiBuilder.createRemoteApi().getnoticedesc(token, noticeType, noticeId);
                    }
                })
                .map(new Func1<NetResponse<ResponseNotifyMsgInfo>, ResponseNotifyMsgInfo>() {
                    @Override
                    public ResponseNotifyMsgInfo call(NetResponse<ResponseNotifyMsgInfo> res) {
                        if(res.getCode() == 200) {
                            return res.getData();
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                    }
                });
    }

    /**
     * Uploads the family nickname and image for a device as multipart parts, then refreshes the
     * whole device through fetchDevice, whatever the upload's response code was.
     */
    public Observable<Device> updateDeviceNickname(final Device device) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        // Starts as "" so the upload still goes out, with an empty account part,
                        // when no current user is stored.
                        String loginId = "";
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            User currentUserInfo = RealmDataAccess.findCurrentUser(realm);
                            if (currentUserInfo != null)
                                loginId = currentUserInfo.getAccountId();
                        } finally {
                            realm.close();
                        }
                        final RequestBody accountId = RequestBodies.textBody(loginId);
                        final RequestBody deviceId = RequestBodies.textBody(device.getDeviceId());
                        final RequestBody familyNickname = RequestBodies.textBody(device.getFamilyNickname());
                        // The image is built through RequestBodies.imageBody, while the other
                        // three fields use textBody.
                        final RequestBody familyImage = RequestBodies.imageBody(device.getFamilyImage());
                        return ApiBuilder.createRemoteApi().addOrUpdateDeviceUserNickNameInfo(token, accountId, deviceId,familyNickname,familyImage);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        // fetchDevice makes four further requests, so this method completes only
                        // after the device record, numbers, functions and voice are all re-read.
                        return fetchDevice(device.getDeviceId());
                    }
                });
    }

    /**
     * Sends one fence setting for a device and then refreshes the device through fetchDevice,
     * without checking the response code.
     */
    public Observable<Device> setupFence2(final DeviceFence fence) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        String deviceId = fence.getDeviceId();
                        // Joins the coordinates as "lat,lng"; lat 30.5 and lng 120.1 become
                        // "30.5,120.1".
                        String fencePoint = fence.getLat() + "," + fence.getLng();
                        String radius = fence.getRadius() + "";
                        // String concatenation of a boolean yields "true" or "false";
                        // updateFenceV22 sends "1" or "0" instead.
                        String isEnable = fence.isEnabled() + "";
                        String address = fence.getAddress();
                        return ApiBuilder.createRemoteApi().setupFence(token, deviceId, fencePoint, radius,isEnable,address);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        return fetchDevice(fence.getDeviceId());
                    }
                });
    }

    /**
     * Creates or updates one home wifi. It sends the fields with nulls replaced by "", and on 200
     * refreshes the device's wifi list from the server, then emits the stored copy of this wifi.
     */
    public Observable<HomeWifi> updateHomeWifi(final HomeWifi wifi) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        String deviceId = wifi.getDeviceId();
                        // An empty id is what marks the wifi as new, both for the server request
                        // and for the choice of reload path at the end.
                        String wifiId = (wifi.getId() == null) ? "" : wifi.getId();
                        String ecn = wifi.getEcn();
                        String ssid= wifi.getSsid();
                        String mac = wifi.getMac();
                        // Signal strength is sent as its decimal text, for example -60 becomes
                        // "-60".
                        String power = wifi.getRssi()+"";
                        String wifiAddress = (wifi.getWifiAddress() == null) ? "" : wifi.getWifiAddress();
                        String wifiPassword = (wifi.getPassword() == null) ? "" : wifi.getPassword();
                        String wifiList = (wifi.getWifiList() == null) ? "" : wifi.getWifiList();
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                            // A new wifi without its own list is sent with the MACs of all known device wifis
                            if (TextUtils.isEmpty(wifiId) && TextUtils.isEmpty(wifiList)) {
                                RealmResults<DeviceWifi> deviceWifis = realm.where(DeviceWifi.class)
                                        .equalTo("deviceId", deviceId)
                                        .findAll();
                                // Builds a comma list with no trailing separator; three wifis with
                                // MACs A, B and C give "A,B,C". No matching rows leaves the list
                                // "".
                                for (int i = 0; i < deviceWifis.size(); i++) {
                                    wifiList += deviceWifis.get(i).getMac();
                                    if (i < deviceWifis.size() - 1) {
                                        wifiList += ",";
                                    }
                                }
                            }
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().updateWifiV2(
                                token, wifiId,loginId,deviceId, ecn, ssid, mac
                                ,power,wifiAddress,wifiList,wifiPassword);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<List<HomeWifi>>>() {
                    @Override
                    public Observable<List<HomeWifi>> call(NetResponse<Object> res) {
                        if (res.getCode() == 200) {
                            // refreshHomeWifis first refreshes the device and then replaces every
                            // cached HomeWifi row of the device, so the reload below sees the
                            // server's rows.
                            return refreshHomeWifis(wifi.getDeviceId());
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                    }
                })
                .flatMap(new Func1<List<HomeWifi>, Observable<HomeWifi>>() {
                    @Override
                    public Observable<HomeWifi> call(List<HomeWifi> homeWifis) {
                        // Reloads by the id the caller passed. A new wifi has no id yet, so it is
                        // looked up by its MAC on the device instead.
                        return TextUtils.isEmpty(wifi.getId())
                                ? loadHomeWifiByMac(wifi.getDeviceId(), wifi.getMac())
                                : loadHomeWifi(wifi.getId());
                    }
                });
    }

    /**
     * Registers an account from the fields of user and, on 200, logs straight in with the same
     * login number and password, so the stream ends with the stored current User. The multipart
     * parts are built when this method is called, not when it is subscribed.
     */
    public Observable<User> registerUser(final User user) {
        final String loginNo = user.getLoginNo();
        final String password = user.getPassword();
        final String phone = user.getPhone();
        final String name = user.getName();
        // Only a gender of exactly 1 is sent as "1"; every other value, including 0 and 2, is sent
        // as "0".
        final String gender = (user.getGender() == 1) ? "1" : "0";
        // A missing region id is sent as "1".
        final String regionId = (user.getRegionId() == null) ? "1" : user.getRegionId();
        final String address = user.getAddress();
        final String img = user.getImg();

        RequestBody loginNoBody = RequestBodies.textBody(loginNo);
        RequestBody passwordBody = RequestBodies.textBody(password);
        RequestBody phoneBody = RequestBodies.textBody(phone);
        RequestBody nameBody = RequestBodies.textBody(name);
        RequestBody genderBody = RequestBodies.textBody(gender);
        RequestBody regionIdBody = RequestBodies.textBody(regionId);
        RequestBody addressBody = RequestBodies.textBody(address);
        RequestBody imgBody = null;
        RequestBody fileBody = null;
        // An image starting with "http" is sent as a text part holding the address. A path
        // starting with "/" is sent as a file part. Any other non-empty value, and an empty one,
        // leaves both parts null.
        if (!TextUtils.isEmpty(img)) {
            if (user.getImg().startsWith("http"))
                imgBody = RequestBodies.textBody(img);
            else if (user.getImg().startsWith("/"))
                fileBody = RequestBodies.imageBody(img);
        }
        return ApiBuilder.createRemoteApi().register(loginNoBody, passwordBody, phoneBody
                , nameBody, genderBody, regionIdBody, addressBody
                , imgBody, fileBody)
                .flatMap(new Func1<NetResponse<Object>, Observable<User>>() {
                    @Override
                    public Observable<User> call(NetResponse<Object> res) {
                        if (res.getCode() == 200) {
                            // loginAll2 also replaces the stored tokens, profile, user and device
                            // list, so registration leaves the app logged in.
                            return loginAll2(null,loginNo,password, null);
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                    }
                });
    }

    /**
     * Phone-verified registration. When user has no third-party id it uses the plain phone
     * endpoint; otherwise the third-party endpoint, which also carries the third-party id and
     * type. Either way, on 200 it logs in with the phone number, not the login number.
     */
    public Observable<User> registerUserWithPhone(final User user, final String smsCode) {
        final String third_id = user.getThirdPartyId();
        // Concatenation turns the numeric type into text, so type 2 is sent as "2".
        final String third_type = user.getThirdPartyType()+ "";
        final String loginNo = user.getLoginNo();
        final String password = user.getPassword();
        final String phone = user.getPhone();
        final String name = user.getName();
        final String gender = (user.getGender() == 1) ? "1" : "0";
        final String regionId = (user.getRegionId() == null) ? "1" : user.getRegionId();
        final String address = user.getAddress();
        final String img = user.getImg();

        RequestBody thirdIdBody = RequestBodies.textBody(third_id);
        RequestBody thirdTypeBody = RequestBodies.textBody(third_type);
        RequestBody loginNoBody = RequestBodies.textBody(loginNo);
        RequestBody passwordBody = RequestBodies.textBody(password);
        RequestBody phoneBody = RequestBodies.textBody(phone);
        RequestBody smsCodeBody = RequestBodies.textBody(smsCode);
        RequestBody nameBody = RequestBodies.textBody(name);
        RequestBody genderBody = RequestBodies.textBody(gender);
        RequestBody regionIdBody = RequestBodies.textBody(regionId);
        RequestBody addressBody = RequestBodies.textBody(address);
        RequestBody imgBody = null;
        RequestBody fileBody = null;
        if (!TextUtils.isEmpty(img)) {
            if (user.getImg().startsWith("http"))
                imgBody = RequestBodies.textBody(img);
            else if (user.getImg().startsWith("/"))
                fileBody = RequestBodies.imageBody(img);
        }
        // TextUtils.isEmpty treats a null and an empty third-party id alike, and both choose the
        // plain phone endpoint.
        if (TextUtils.isEmpty(third_id))
            return ApiBuilder.createRemoteApi().registerphone(loginNoBody, passwordBody, phoneBody
                    , smsCodeBody, nameBody, genderBody, regionIdBody, addressBody
                    , imgBody, fileBody)
                    .flatMap(new Func1<NetResponse<Object>, Observable<User>>() {
                        @Override
                        public Observable<User> call(NetResponse<Object> res) {
                            if (res.getCode() == 200) {
                                return loginAll2(null,phone,password, null);
                            } else {
                                throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                            }
                        }
                    });
        else
            return ApiBuilder.createRemoteApi().thirdPhoneRegister(thirdIdBody, thirdTypeBody
                    ,loginNoBody, passwordBody, phoneBody
                    , smsCodeBody, nameBody, genderBody, regionIdBody, addressBody
                    , imgBody, fileBody)
                    .flatMap(new Func1<NetResponse<Object>, Observable<User>>() {
                        @Override
                        public Observable<User> call(NetResponse<Object> res) {
                            if (res.getCode() == 200) {
                                return loginAll2(null,phone,password, null);
                            } else {
                                throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                            }
                        }
                    });
    }

    /**
     * Emits whether key appears in a comma-separated list downloaded over HTTP. When
     * FeatureFlags.featureEnabled is false, it emits true with no download and no Realm write.
     * Otherwise it stores the result through saveApiKeyVerify, where loadApiKeyVerified can read
     * it later, and emits it.
     */
    public Observable<Boolean> checkInWhitelist(final String key) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if(!FeatureFlags.featureEnabled){
                    // This branch runs only when the flag is false, so the conditional always
                    // yields true.
                    subscriber.onNext(FeatureFlags.featureEnabled ? false:true);
                    subscriber.onCompleted();
                } else {
                    boolean verified = false;
                    OkHttpClient client = new OkHttpClient();
                    String wl[] = null;
                    try {
                        Request request = new Request.Builder().url("https://repo.example/Pic/raw/master/kk").build();
                        // execute is a blocking call on whatever thread subscribes, so subscribers
                        // are expected to move this work off the main thread.
                        String sb = client.newCall(request).execute()
                                .body()
                                .string();
                        if (null != sb)
                            wl = sb.split(",");
                    } catch (IOException e) {
                        // A network failure leaves wl null, which falls through to storing and
                        // emitting false.
                        e.printStackTrace();
                    }

                    if (null != wl) {
                        for (String s : wl) {
                            // Entries are compared exactly, with no trimming or case folding, so a
                            // key must match an entry character for character.
                            if (null != s && s.equals(key)) {
                                verified = true;
                                break;
                            }
                        }
                    }
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        RealmDataAccess.saveApiKeyVerify(realm, verified);
                    } finally {
                        realm.close();
                    }

                    subscriber.onNext(verified);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Requests alarm messages newer than the stored cursor time for the whole account, saves them,
     * then emits the cached alarms for one device and type. The device and type filter only the
     * local read, not the request.
     */
    public Observable<List<AlarmMsg>> fetchAlarmMsgs(final String deviceId, final int type) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseMsg>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseMsg>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        long nxtTime;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                            // The cursor comes from Realm, so each successful save can move the
                            // next request forward, depending on how RealmDataAccess derives it.
                            nxtTime = RealmDataAccess.getNextAlarmTime(realm);
                        } finally {
                            realm.close();
                        }
                        // Formats the millisecond cursor as "yyyy-MM-dd HH:mm:ss" in the device's
                        // default time zone; the CHINESE locale only affects how the digits and
                        // text are formatted.
                        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                        String nextTime = ft.format(nxtTime);

                        return ApiBuilder.createRemoteApi().getMsgList(token, loginId, nextTime);
                    }
                })
                .flatMap(new Func1<NetResponse<List<ResponseMsg>>, Observable<List<AlarmMsg>>>() {
                    @Override
                    public Observable<List<AlarmMsg>> call(NetResponse<List<ResponseMsg>> res) {
                        List<ResponseMsg> responseMsg = res.getData();
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            RealmDataAccess.saveAlarmMsgs(realm, responseMsg);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadLocalAlarmMsgs(deviceId, type);
                    }
                });
    }

    /**
     * Requests one page of step records for the device, saves them through DeviceDao, and emits
     * DeviceDao.findSteps read after commit. The emitted list is everything cached for the device,
     * not just the page.
     */
    public Observable<List<Step>> fetchSteps(final String deviceId, final int pageSize, final int page) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseStep1>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseStep1>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getStepList(token, loginId, deviceId, pageSize, page);
                    }
                })
                .map(new Func1<NetResponse<List<ResponseStep1>>, List<Step>>() {
                    @Override
                    public List<Step> call(NetResponse<List<ResponseStep1>> res) {
                        List<ResponseStep1> steps = res.getData();
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            DeviceDao.saveSteps(realm, deviceId, steps);
                            realm.commitTransaction();
                            // The list is built while the Realm is still open. Whether it stays
                            // usable after the finally block closes the Realm depends on findSteps
                            // returning detached copies.
                            return DeviceDao.findSteps(realm, deviceId);
                        } finally {
                            realm.close();
                        }
                    }
                });
    }

    /**
     * Merges the cached day readings with a remote fetch for the same device, metric type and day.
     */
    public Observable<List<DeviceDaySigns>> loadDaySigns(final String deviceId, final int type, final long dateMs) {
        return Observable.merge(loadLocalDaySigns(deviceId, type, dateMs), fetchDaySigns(deviceId, type, dateMs));
    }

    /**
     * Merges cached per-day totals between two timestamps with a remote fetch of the same range.
     */
    public Observable<List<DeviceWeekSigns>> loadWeekSigns(final String deviceId, final int type, final long weekStartMs, final long weekEndMs) {
        return Observable.merge(loadLocalWeekSigns(deviceId, type, weekStartMs, weekEndMs), fetchWeekSigns(deviceId, type, weekStartMs, weekEndMs));
    }

    /**
     * Local-only write. loadCurrentUser acts as a gate: with no stored user the stream fails with
     * NoUserException and nothing is saved, and the user it emits is not used.
     */
    public Observable<Device> saveNotifySettings(final String deviceId, final NotifySettings settings) {
        return loadCurrentUser()
                .map(new Func1<User, Device>() {
                    @Override
                    public Device call(User user) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            DeviceDao.saveNotifySettings(realm, deviceId, settings);
                            realm.commitTransaction();
                            return DeviceDao.findDevice(realm, deviceId);
                        } finally {
                            realm.close();
                        }
                    }
                });
    }

    /**
     * Uploads a profile photo and then re-reads the user from the server through refreshUserInfo,
     * whatever the upload's response code was.
     */
    public Observable<User> uploadUserPhoto(final String userId, final String photo) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), userId);
                        RequestBody photoBody = null;
                        // Only a local path starting with "/" whose compressed file exists is
                        // attached. A remote address, an empty value or a failed compression sends
                        // the request with a null photo part.
                        if (!TextUtils.isEmpty(photo) && photo.startsWith("/")) {
                            File compressedFile = ImageCompressor.compressImage(photo);
                            if (compressedFile != null && compressedFile.exists()) {
                                photoBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
                            }
                        }
                        return ApiBuilder.createRemoteApi().updateUserPhoto(token, userIdBody, photoBody);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<User>>() {
                    @Override
                    public Observable<User> call(NetResponse<Object> res) {
                        return refreshUserInfo();
                    }
                });
    }

    /**
     * Sends the whitelist numbers and switch value, then re-reads them from the server. A non-200
     * code is returned as Observable.error, which reaches the subscriber the same way a thrown
     * exception does in the other methods.
     */
    public Observable<Device> setWhiteListPhones(final String deviceId, final String phones,
                                                 final int switchValue) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi()
                                .settingWhiteListPhones(token, loginId, deviceId, phones, switchValue);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            return Observable.error(new UnsupportedOperationException(String.valueOf(res.getCode())));
                        }
                        return fetchWhiteListPhones(deviceId);
                    }
                });
    }

    /**
     * Starts a payment request for a device and emits the returned payment data unchanged, with no
     * code check and no local write.
     */
    public Observable<ResponseWechatPay> recharge2(final String deviceId, final String imeiNo,
                                          final int month, final String multiple) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseWechatPay>>>() {
                    @Override
                    public Observable<NetResponse<ResponseWechatPay>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);

                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().recharge(token, loginId, deviceId, imeiNo, month, multiple);
                    }
                })
                .map(new Func1<NetResponse<ResponseWechatPay>, ResponseWechatPay>() {
                    @Override
                    public ResponseWechatPay call(NetResponse<ResponseWechatPay> res) {
                        return res.getData();
                    }
                });
    }

    /**
     * Sends a new home wifi address and password and then refreshes the device through
     * fetchDevice, whatever the response code was.
     */
    public Observable<Device> resetHomeWifi(final String deviceId, final String wifiAddress,
                                            final String wifiPassword) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().resetHomeWifi(token, loginId, deviceId, wifiAddress, wifiPassword);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        return fetchDevice(deviceId);
                    }
                });
    }

    /**
     * Logs in and replaces the local session. It reads the alarm cursor, calls loginAll with the
     * credentials, checks the reply, writes profile, tokens, user info and devices in one
     * transaction, and emits the stored current user. Registration, password reset and third-party
     * binding all finish through this method.
     */
    public Observable<User> loginAll2(final String verifiedId, final String account, final String password
            , final String sessionToken) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                long nxtTime;
                Realm realm = Realm.getDefaultInstance();
                try {
                    nxtTime = RealmDataAccess.getNextAlarmTime(realm);
                } finally {
                    realm.close();
                }
                // The login request carries the alarm cursor in "yyyy-MM-dd HH:mm:ss" form, taken
                // from Realm before any network work.
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                subscriber.onNext(ft.format(nxtTime));
                subscriber.onCompleted();
            }
        })

                .flatMap(new Func1<String,Observable<NetResponse<ResponseLoginAll>>>() {
                    @Override
                    public Observable<NetResponse<ResponseLoginAll>> call(String nextTime) {
                        return ApiBuilder.createRemoteApi().loginAll(verifiedId, account, password
                                ,sessionToken, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", nextTime);
                    }
                })
                .flatMap(new Func1<NetResponse<ResponseLoginAll>, Observable<User>>() {
                    @Override
                    public Observable<User> call(NetResponse<ResponseLoginAll> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }

                        ResponseLoginAll data = res.getData();
                        // A 200 reply without data is reported as "101", the same message used
                        // below for a missing token or account id.
                        if(null == data)
                            throw new UnsupportedOperationException("101");

                        ResponseLoginAll.AuthorizationModel authorization = data.getAuthorizationModel();
                        List<ResponseDevice> responseDeviceList = data.getDeviceListModel2();
                        ResponseUserInfo responseUserInfo = data.getUserInfoModel();

                        final String accessToken = authorization.getAccess_token();
                        final String refreshToken = authorization.getRefresh_token();
                        final String loginId = authorization.getAccountID();

                        // Both the access token and the account id must be non-empty;
                        // TextUtils.isEmpty rejects null and "" alike, and nothing is written in
                        // that case.
                        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(loginId)) {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                // The four saves share one transaction, so after the commit the
                                // profile, tokens, user and devices all come from this login
                                // together.
                                realm.beginTransaction();
                                RealmDataAccess.saveMoveProfile(realm, loginId);
                                RealmDataAccess.saveTokens(realm, accessToken, refreshToken);
                                RealmDataAccess.saveUserInfo(realm, responseUserInfo);
                                RealmDataAccess.saveDevices(realm, responseDeviceList);
                                realm.commitTransaction();
                            } finally {
                                realm.close();
                            }
                        } else {
                            throw new UnsupportedOperationException("101");
                        }
                        // Re-reads the user through loadCurrentUser, so if saveUserInfo stored
                        // nothing the stream ends with NoUserException.
                        return getCurrentUser();
                    }
                });
    }

    /**
     * Local-only change of a device's cached online state: enable stores 1 and disable stores 2.
     * It emits the device it looked up, or null when none is cached, in which case nothing is
     * written.
     */
    public Observable<Object> setOnlineStatus(final String deviceId, final boolean enable) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    Device device = RealmDataAccess.findDeviceById(realm, deviceId);
                    if (device != null) {
                        device.setOnline(enable ? 1 : 2);
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(device);
                        realm.commitTransaction();
                    }
                    subscriber.onNext(device);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Sends the do-not-disturb window with the enabled state as 1 or 0. On 200 it re-reads the
     * window through refreshNotDisturbMode, so the emitted Device holds the server's values.
     */
    public Observable<Device> setShieldPeriod(final String deviceId, final  boolean enable, final int startTime,final int stopTime) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        return ApiBuilder.createRemoteApi()
                                .shieldPeriod(token, deviceId, (enable) ? 1 : 0, startTime, stopTime);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return refreshNotDisturbMode(deviceId);
                    }
                });
    }

    /**
     * Synchronous local write of the topic list as one string under the key "mqtt_topics", which
     * getMqttTopics reads back. copyToRealmOrUpdate replaces any earlier value under that key.
     */
    public void saveMqttTopics(final String[] topics) {
        StringBuilder sb = new StringBuilder();
        if (null != topics) {
            for (String topic : topics) {
                // Every topic, including the last, is followed by a comma: {"a","b"} becomes
                // "a,b,". A null array stores "".
                sb.append(topic).append(",");
            }
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            Temp tempObj = new Temp();
            tempObj.setKey("mqtt_topics");
            tempObj.setContent(sb.toString());
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(tempObj);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Submits a binding code for the current account. On 200 it emits the response data; other
     * codes end the stream with the code as the message. Nothing is cached.
     */
    public Observable<Object> applybinding(final String bindingcode) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().applybinding(token, loginId, bindingcode);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<?>>() {
                    @Override
                    public Observable<?> call(NetResponse<Object> res) {
                        if (res.getCode() == 200) {
                            return Observable.just(res.getData());
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                    }
                });
    }

    /**
     * Sends a status change for one notice and emits a single null. The response, including its
     * code, is ignored.
     */
    public Observable<Object> changeNoticeStatus(final String _id) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        return ApiBuilder.createRemoteApi().changenoticestatus(token, _id);
                    }
                })
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> res) {
                        return null;
                    }
                })
                ;
    }

    /**
     * Synchronous read on the calling thread. It opens and closes its own Realm and returns
     * whatever account id is stored, which may be null; it does not fail when none is stored.
     */
    public String getStoredAccountId() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return RealmDataAccess.getCurrentAccountId(realm);
        } finally {
            realm.close();
        }
    }

    /**
     * Emits every cached "_all" forum row for the current user, pinned rows first (top
     * descending), then newest first (times descending). The work is scheduled on io with delivery
     * on the main thread.
     */
    public Observable<List<AskDoctor>> loadLocalAllAskDoctors(final int page, final int pageSize) {
        return  Observable.create(new Observable.OnSubscribe<List<AskDoctor>>() {
            @Override
            public void call(Subscriber<? super List<AskDoctor>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    RealmResults<AskDoctor> local = realm.where(AskDoctor.class)
                            .equalTo("currUserId", DataRepository.this.getCurrentUserId(realm))
                            .equalTo("tags", "_all")
                            .findAllSorted("top",Sort.DESCENDING,"times",Sort.DESCENDING);
                    // A detached copy is emitted because the Realm closes right after onNext.
                    List<AskDoctor> databases = realm.copyFromRealm(local);
                    subscriber.onNext(databases);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the full family profile attached to a device and then refreshes the device through
     * fetchDevice, whatever the response code was.
     */
    public Observable<Device> addFamilyInfo(final Device device) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        String loginId = "";
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            User currentUserInfo = RealmDataAccess.findCurrentUser(realm);
                            if (currentUserInfo != null)
                                loginId = currentUserInfo.getAccountId();
                        } finally {
                            realm.close();
                        }
                        final String device_id = device.getDeviceId();
                        final String familyName = device.getFamilyName();
                        // As in registration, only a gender of 1 is sent as "1" and a missing
                        // region id is sent as "1".
                        final String familyGender = (device.getFamilyGender() == 1) ? "1" : "0";
                        final String familyPhone = device.getFamilyPhone();
                        final String familyRegionId = (device.getFamilyRegionId() == null) ?
                                "1" : device.getFamilyRegionId();
                        final String familyAddress = device.getFamilyAddress();
                        final String familyIllness = device.getFamilyIllness();
                        // Numeric height and weight are sent as their decimal text, so 170 becomes
                        // "170".
                        final String familyHeight = device.getFamilyHeight() + "";
                        final String familyWeight = device.getFamilyWeight() + "";

                        // 格式：YYYY-MM-DD
                        String birthStr;
                        // A missing birth date is sent as today's date, formatted with the default
                        // locale and time zone.
                        if (device.getFamilyBirth() == null) {
                            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
                            birthStr = ft.format(System.currentTimeMillis());
                        } else {
                            birthStr = device.getFamilyBirth();
                        }

                        String familyRemark = device.getFamilyRemark();
                        String idCard = device.getIdCard();

                        return ApiBuilder.createRemoteApi().addOrUpdateDeviceUserInfo(token, loginId, device_id, familyName, familyGender
                                , familyPhone, familyRegionId, familyAddress, familyIllness, familyHeight, familyWeight, birthStr, familyRemark, idCard);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        return fetchDevice(device.getDeviceId());
                    }
                });
    }

    /**
     * Creates or updates a fence in the server's fence list. A null id is sent as "", which marks
     * a new fence. On 200 it reloads the full list through fetchFenceList and then emits the
     * stored fence with the caller's id.
     */
    public Observable<DeviceFence> updateFenceV22(final DeviceFence fence) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }

                        String id = (fence.getId() == null) ? "" : fence.getId();
                        String deviceId = fence.getDeviceId();
                        String title = fence.getName();
                        // Coordinates are joined as "lat,lng", the same format fetchFenceList
                        // splits when reading fences back.
                        String axis = fence.getLat() + "," + fence.getLng();
                        String radius = fence.getRadius() + "";
                        // Enabled is sent as "1" and disabled as "0".
                        String isOpen = (fence.isEnabled()) ?  "1" : "0";
                        String positiontitle = (fence.getAddressTitle() == null) ? "" : fence.getAddressTitle();
                        String address = (fence.getAddress() == null) ? "" : fence.getAddress();

                        return ApiBuilder.createRemoteApi().updateFenceV2(token, loginId, id, deviceId, title, axis, radius, isOpen, positiontitle, address);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<List<DeviceFence>>>() {
                    @Override
                    public Observable<List<DeviceFence>> call(NetResponse<Object> res) {
                        if(res.getCode() == 200) {
                            return fetchFenceList(fence.getDeviceId());
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                    }
                })
                .flatMap(new Func1<List<DeviceFence>, Observable<DeviceFence>>() {
                    @Override
                    public Observable<DeviceFence> call(List<DeviceFence> deviceFences) {
                        // The lookup uses the id from the caller's fence object, so the emitted
                        // fence depends on that id matching a row that fetchFenceList stored.
                        return loadFence(fence.getId());
                    }
                });
    }

    /**
     * Updates the basic profile fields for the account id taken from user and, on 200, re-reads
     * the user through refreshUserInfo.
     */
    public Observable<User> updateUserInfo(User user) {
        final String accountId = user.getAccountId();
        final String name = user.getName();
        final String gender = (user.getGender() == 1) ? "1" : "0";
        // A missing region id defaults to "3" here, while the registration and reset methods
        // default to "1".
        final String regionId = (user.getRegionId() == null) ? "3" : user.getRegionId();
        final String address = user.getAddress();
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        return ApiBuilder.createRemoteApi().updateUserInfo(token, accountId, name, gender, regionId, address);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<User>>() {
                    @Override
                    public Observable<User> call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return refreshUserInfo();
                    }
                });
    }

    /**
     * Resets the password with an SMS code, sending the same profile parts as registration. On 200
     * it logs in with the phone number and the new password through loginAll2.
     */
    public Observable<User> resetPassword(final User user, final String smsCode) {
        final String loginNo = user.getLoginNo();
        final String password = user.getPassword();
        final String phone = user.getPhone();
        final String name = user.getName();
        final String gender = (user.getGender() == 1) ? "1" : "0";
        final String regionId = (user.getRegionId() == null) ? "1" : user.getRegionId();
        final String address = user.getAddress();
        final String img = user.getImg();

        RequestBody loginNoBody = RequestBodies.textBody(loginNo);
        RequestBody passwordBody = RequestBodies.textBody(password);
        RequestBody phoneBody = RequestBodies.textBody(phone);
        RequestBody smsCodeBody = RequestBodies.textBody(smsCode);
        RequestBody nameBody = RequestBodies.textBody(name);
        RequestBody genderBody = RequestBodies.textBody(gender);
        RequestBody regionIdBody = RequestBodies.textBody(regionId);
        RequestBody addressBody = RequestBodies.textBody(address);
        RequestBody imgBody = null;
        RequestBody fileBody = null;
        if (!TextUtils.isEmpty(img)) {
            if (user.getImg().startsWith("http"))
                imgBody = RequestBodies.textBody(img);
            else if (user.getImg().startsWith("/"))
                fileBody = RequestBodies.imageBody(img);
        }
        return ApiBuilder.createRemoteApi().resetpassword(loginNoBody, passwordBody, phoneBody
                , smsCodeBody, nameBody, genderBody, regionIdBody, addressBody
                , imgBody, fileBody)
                .flatMap(new Func1<NetResponse<Object>, Observable<User>>() {
                    @Override
                    public Observable<User> call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return loginAll2(null, phone, password, null);
                    }
                });
    }

    /**
     * Local-only read of the cached alarms for one device and type. The list is taken before the
     * Realm closes and emitted afterwards.
     */
    public Observable<List<AlarmMsg>> loadLocalAlarmMsgs(final String deviceId, final int type) {
        return Observable.create(new Observable.OnSubscribe<List<AlarmMsg>>() {
            @Override
            public void call(Subscriber<? super List<AlarmMsg>> subscriber) {
                List<AlarmMsg> alarmMsgs;
                Realm r = Realm.getDefaultInstance();
                try {
                    alarmMsgs = RealmDataAccess.findAlarmMsgs(r, deviceId, type);
                } finally {
                    r.close();
                }
                subscriber.onNext(alarmMsgs);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of replies for a forum post. The token is read synchronously when the
     * method is called. A non-200 code fails the stream, and work runs on io with delivery on the
     * main thread. Nothing is cached.
     */
    public Observable<List<AskDoctorComment>> fetchForumReplies(final String doctorId ,int pageNo,  int number) {
        return ApiBuilder.createRemoteApi().getForumReply(getStoredAccessToken(), doctorId ,pageNo, number)
                .map(new Func1<NetResponse<List<AskDoctorComment>>, List<AskDoctorComment>>() {
                       @Override
                       public List<AskDoctorComment> call(NetResponse<List<AskDoctorComment>> res) {
                           if (res.getCode() == 200) {
                               return res.getData();
                           } else {
                               throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                           }
                       }
                   }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Local-only read of one day's readings for a device and metric type, sorted by their time of
     * day ascending.
     */
    public Observable<List<DeviceDaySigns>> loadLocalDaySigns(final String deviceId, final int type, final long dateInMs) {
        return Observable.create(new Observable.OnSubscribe<List<DeviceDaySigns>>() {
            @Override
            public void call(Subscriber<? super List<DeviceDaySigns>> subscriber) {
                Realm r = Realm.getDefaultInstance();
                try {
                    // Every timestamp within one local calendar day formats to the same
                    // eight-digit yyyyMMdd key, so the query matches the whole day that dateInMs
                    // falls in.
                    SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    String stringDate = ft.format(dateInMs);
                    RealmResults<DeviceDaySigns> rows = r.where(DeviceDaySigns.class)
                            .equalTo("deviceId", deviceId)
                            .equalTo("type", type)
                            .equalTo("dateStr",stringDate)
                            .findAllSorted("dateTime", Sort.ASCENDING);
                    List<DeviceDaySigns> signs = r.copyFromRealm(rows);
                    subscriber.onNext(signs);
                    subscriber.onCompleted();
                } finally {
                    r.close();
                }
            }
        });
    }

    /**
     * Local-only read of daily summaries whose date lies between startTime and endTime, sorted
     * oldest first. Realm's between includes both bounds.
     */
    public Observable<List<DeviceWeekSigns>> loadLocalWeekSigns(final String deviceId, final int type,
                                                         final long startTime,final long endTime) {
        return Observable.create(new Observable.OnSubscribe<List<DeviceWeekSigns>>() {
            @Override
            public void call(Subscriber<? super List<DeviceWeekSigns>> subscriber) {
                Realm r = Realm.getDefaultInstance();
                try {
                    // Rows are stored by fetchWeekSigns with date set to local midnight of the
                    // day, so a range from a week's first midnight to its last midnight covers all
                    // seven days.
                    RealmResults<DeviceWeekSigns> rows = r.where(DeviceWeekSigns.class)
                            .equalTo("deviceId", deviceId)
                            .equalTo("type", type)
                            .between("date",startTime,endTime)
                            .findAllSorted("date", Sort.ASCENDING);
                    List<DeviceWeekSigns> signs = r.copyFromRealm(rows);
                    subscriber.onNext(signs);
                    subscriber.onCompleted();
                } finally {
                    r.close();
                }
            }
        });
    }

    /**
     * Deletes a fence on the server. On 200 it rebuilds the local fence list through
     * fetchFenceList and emits a single null. fetchFenceList also refreshes the device first, so
     * this triggers several requests.
     */
    public Observable<Object> removeFence(final String deviceId, final String fenceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().removeFenceV2(token,loginId, deviceId, fenceId);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<List<DeviceFence>>>() {
                    @Override
                    public Observable<List<DeviceFence>> call(NetResponse<Object> res) {
                        if(res.getCode() == 200){
                            return fetchFenceList(deviceId);
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                    }
                })
                .map(new Func1<List<DeviceFence>, Object>() {
                    @Override
                    public Object call(List<DeviceFence> l) {
                        return null;
                    }
                });
    }

    /**
     * Links a third-party identity to an existing account, using grant type "password". On 200 it
     * then performs a full loginAll2 with the same login number and password, which replaces the
     * local session.
     */
    public Observable<User> thirdPartyBind(final String third_id, final String third_type, final String loginNo
            , final String password) {

        final String clientId = "YOUR_CLIENT_ID";
        final String clientSecret = "YOUR_CLIENT_SECRET";
        final String grantType = "password";

        return ApiBuilder.createRemoteApi().thirdPartyBindToUserWithToken(third_id, third_type, loginNo, password, clientId, clientSecret, grantType)
                .flatMap(new Func1<NetResponse<ResponseLogin>, Observable<User>>() {
                    @Override
                    public Observable<User> call(NetResponse<ResponseLogin> res) {
                        if (res.getCode() == 200) {
                            return loginAll2(null,loginNo,password, null);
                        } else {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                    }
                });
    }

    /**
     * Synchronous local write of the map type preference inside a transaction; getMapType reads it
     * back.
     */
    public void saveMapType(final String  mapType) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmDataAccess.saveMapType(realm, mapType);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Synchronous read of the stored access token, which may be null. Unlike requireAccessToken it
     * does not fail on a missing token, so the methods that use it send null instead.
     */
    public String getStoredAccessToken() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return RealmDataAccess.getServerToken(realm);
        } finally {
            realm.close();
        }
    }

    /**
     * Fetches one page of all forum posts. Before caching, it tags each with "_all", a table id of
     * its id plus "_all", the examined flag and the current user id. It then emits the whole
     * cached "_all" list through loadLocalAllAskDoctors.
     */
    public Observable<List<AskDoctor>> fetchAllAskDoctors(final int page, final int pageSize) {
        // The account argument is null here, while fetchMyAskDoctors passes the current account id
        // to the same endpoint.
        return ApiBuilder.createRemoteApi().getForum(getStoredAccessToken(), null, "", page, pageSize)
                .map(new Func1<NetResponse<List<AskDoctor>>, List<AskDoctor>>() {
                    @Override
                    public List<AskDoctor> call(NetResponse<List<AskDoctor>> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return res.getData();
                    }
                })
                .flatMap(new Func1<List<AskDoctor>, Observable<List<AskDoctor>>>() {
                    @Override
                    public Observable<List<AskDoctor>> call(List<AskDoctor> askDoctors) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            String userId = getCurrentUserId(realm);
                            for (AskDoctor askDoctor : askDoctors) {
                                askDoctor.setTags("_all");
                                // The suffix gives the same forum id separate rows in the "_all"
                                // and "_my" lists, assuming tableId is the primary key that
                                // copyToRealmOrUpdate matches on.
                                askDoctor.setTableId(askDoctor.getId() + "_all");
                                askDoctor.setExamine(true);
                                askDoctor.setCurrUserId(userId);
                            }
                            realm.beginTransaction();
                            // The first page replaces the cached list
                            if (page == 0) {
                                realm.where(AskDoctor.class)
                                        .equalTo("currUserId", getCurrentUserId(realm))
                                        .equalTo("tags", "_all")
                                        .findAll()
                                        .deleteAllFromRealm();
                            }
                            realm.copyToRealmOrUpdate(askDoctors);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadLocalAllAskDoctors(page, pageSize);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the device's own phone number and then refreshes the device through fetchDevice,
     * whatever the response code was. The account id falls back to "" when no user is stored.
     */
    public Observable<Device> setDevicePhone(final Device device) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        String loginId = "";
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            User currentUserInfo = RealmDataAccess.findCurrentUser(realm);
                            if (currentUserInfo != null)
                                loginId = currentUserInfo.getAccountId();
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().setDevicePhone(token, loginId, device.getDeviceId(), device.getDevicePhone());
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        return fetchDevice(device.getDeviceId());
                    }
                });
    }

    /**
     * Local-only. Emits true only when the message exists and was unread, after marking it read. A
     * missing or already read message emits false and writes nothing, so callers can tell whether
     * an unread count changed.
     */
    public Observable<Boolean> markAlarmMsgRead(final String msgId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                boolean changed = false;
                try {
                    AlarmMsg msg = RealmDataAccess.findAlarmMsgById(realm, msgId);
                    if (msg != null && !msg.isRead()) {
                        changed = true;
                        realm.beginTransaction();
                        RealmDataAccess.markAlarmRead(realm, msgId);
                        realm.commitTransaction();
                    }
                    subscriber.onNext(changed);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Requests an SMS code for a phone and purpose type. The response nests a second NetResponse:
     * the outer code must be 200, and the inner one must be present with a code other than 1. On
     * success the stream emits a single null.
     */
    public Observable<Object> sendSms(String phone, int type) {
        return ApiBuilder.createRemoteApi().sendsms(phone, type)
                .flatMap(new Func1<NetResponse<NetResponse>, Observable<?>>() {
                    @Override
                    public Observable<?> call(NetResponse<NetResponse> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        NetResponse data = res.getData();
                        // Outer 200 with inner code 0 passes; outer 200 with inner code 1, or with
                        // no inner response, fails.
                        if (data == null || data.getCode() == 1) {
                            throw new UnsupportedOperationException(String.valueOf("验证码获取失败"));
                        }
                        return Observable.just((Object) null);
                    }
                });
    }

    /**
     * Fetches one day's readings for a device and metric type, turns each detail into a
     * DeviceDaySigns row, upserts the rows, and emits the cached day through loadLocalDaySigns.
     * The rows carry a sync time that the next call compares with the requested day.
     */
    public Observable<List<DeviceDaySigns>> fetchDaySigns(final String deviceId, final int type, final long dateInMs) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseSignsDetail>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseSignsDetail>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        long syncTime;
                        String loginId;
                        try {
                            SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                            RealmResults<DeviceDaySigns> rows = realm.where(DeviceDaySigns.class)
                                    .equalTo("deviceId", deviceId)
                                    .equalTo("type", type)
                                    .equalTo("dateStr", ft.format(dateInMs))
                                    .findAll();
                            // The sync time of the last matching row decides the request below; a
                            // day with no cached rows counts as never synced (0).
                            if (rows.size() > 0) {
                                syncTime = rows.last().getSyncTime();
                            } else {
                                syncTime = 0L;
                            }
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                        // No request when the cached day was synced on a different day
                        return syncTime != 0L && !ft.format(dateInMs).equals(ft.format(syncTime))
                                ? null
                                : ApiBuilder.createRemoteApi().getDataForDay(token, loginId, deviceId, type, ft.format(dateInMs));
                    }
                })
                .flatMap(new Func1<NetResponse<List<ResponseSignsDetail>>, Observable<List<DeviceDaySigns>>>() {
                    @Override
                    public Observable<List<DeviceDaySigns>> call(NetResponse<List<ResponseSignsDetail>> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            String userId = RealmDataAccess.getCurrentAccountId(realm);
                            List<DeviceDaySigns> daySigns = new ArrayList<>();
                            List<ResponseSignsDetail> details = res.getData();
                            SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                            for (ResponseSignsDetail detail : details) {
                                DeviceDaySigns signs = new DeviceDaySigns();
                                // The id joins device, reading time and type with underscores:
                                // device "d1", time T and type 2 give "d1_T_2". Fetching the same
                                // day again therefore overwrites rows instead of duplicating them.
                                signs.setId(deviceId + "_" + detail.getDatetime() + "_" + type);
                                signs.setDate(dateInMs);
                                signs.setDateStr(ft.format(dateInMs));
                                signs.setDateTime(detail.getDatetime());
                                signs.setType(type);
                                float value;
                                // The type number picks which measurement of the detail becomes
                                // the stored value; a type outside 1 to 10 stores 0.
                                switch (type) {
                                    case 1:
                                        value = detail.getBreath();
                                        break;
                                    case 2:
                                        value = detail.getHeart();
                                        break;
                                    case 3:
                                        value = detail.getActivity();
                                        break;
                                    case 4:
                                        value = detail.getStep();
                                        break;
                                    case 5:
                                        value = detail.getStepL();
                                        break;
                                    case 6:
                                        value = detail.getStepfreq();
                                        break;
                                    case 7:
                                        value = detail.getStepL();
                                        break;
                                    case 8:
                                        value = detail.getBalance();
                                        break;
                                    case 9:
                                        value = detail.getForward();
                                        break;
                                    case 10:
                                        value = detail.getHeat();
                                        break;
                                    default:
                                        value = 0.0F;
                                        break;
                                }
                                signs.setValue(value);
                                // Each row records the local time of this save, which later
                                // requests read back as the day's sync time.
                                signs.setSyncTime(System.currentTimeMillis());
                                signs.setDeviceId(deviceId);
                                signs.setUserId(userId);
                                daySigns.add(signs);
                            }
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(daySigns);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadLocalDaySigns(deviceId, type, dateInMs);
                    }
                });
    }

    /**
     * Fetches daily summaries for a date range and stores one DeviceWeekSigns row per returned
     * day, then emits the cached range through loadLocalWeekSigns. One SimpleDateFormat instance
     * serves both stages, for formatting the range and for parsing each returned day.
     */
    public Observable<List<DeviceWeekSigns>> fetchWeekSigns(final String deviceId, final int type, final long startTime, final long endTime) {
        final SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseSigns>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseSigns>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        // Both bounds are sent as eight-digit yyyyMMdd days in the default time
                        // zone.
                        String firstDay = ft.format(startTime);
                        String lastDay = ft.format(endTime);
                        return ApiBuilder.createRemoteApi().getSteptForDays(token, loginId, deviceId, type, firstDay, lastDay);
                    }
                })
                .flatMap(new Func1<NetResponse<List<ResponseSigns>>, Observable<List<DeviceWeekSigns>>>() {
                    @Override
                    public Observable<List<DeviceWeekSigns>> call(NetResponse<List<ResponseSigns>> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            String userId = RealmDataAccess.getCurrentAccountId(realm);
                            List<DeviceWeekSigns> weekSigns = new ArrayList<>();
                            for (ResponseSigns signs : res.getData()) {
                                DeviceWeekSigns daySigns = new DeviceWeekSigns();
                                // Ids join device, day and type, so refetching a range overwrites
                                // the same rows.
                                daySigns.setId(deviceId + "_" + signs.getDays() + "_" + type);
                                try {
                                    // Parsing the returned day gives local midnight of that day,
                                    // which is what the between query in loadLocalWeekSigns
                                    // compares against. A day that fails to parse keeps the
                                    // object's default date.
                                    daySigns.setDate(ft.parse(signs.getDays()).getTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                daySigns.setType(type);
                                daySigns.setDays(signs.getDays());
                                daySigns.setMin(signs.getMin());
                                daySigns.setMax(signs.getMax());
                                daySigns.setTotal(signs.getTotal());
                                daySigns.setSyncTime(System.currentTimeMillis());
                                daySigns.setDeviceId(deviceId);
                                daySigns.setUserId(userId);
                                weekSigns.add(daySigns);
                            }
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(weekSigns);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadLocalWeekSigns(deviceId, type, startTime, endTime);
                    }
                });
    }

    /**
     * Merges the cached track points for a device and day with a remote fetch of the same day.
     */
    public Observable<List<ResponseLocus>> loadLocus(String deviceId, String date) {
        return Observable.merge(loadLocalLocus(deviceId, date), fetchLocus(deviceId, date));
    }

    /**
     * Merges the cached "_my" forum list with a remote fetch of the same page.
     */
    public Observable<List<AskDoctor>> loadMyAskDoctors(int page, int pageSize) {
        return Observable.merge(loadLocalMyAskDoctors(page, pageSize), fetchMyAskDoctors(page, pageSize));
    }

    /**
     * Sends the three temporary contact slots of the device, each a phone and a name, then
     * re-reads the numbers through queryFamilyNumbers on 200. Other codes are returned as
     * Observable.error.
     */
    public Observable<Device> updateFamilyNumbers(final Device device) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        String deviceId = device.getDeviceId();
                        String tempContact1Phone = device.getTempContact1Phone();
                        String tempContact2Phone = device.getTempContact2Phone();
                        String tempContact3Phone = device.getTempContact3Phone();
                        String tempContact1Name = device.getTempContact1Name();
                        String tempContact2Name = device.getTempContact2Name();
                        String tempContact3Name = device.getTempContact3Name();
                        return ApiBuilder.createRemoteApi().updateFamilyNumber(token, loginId, deviceId,
                                tempContact1Phone, tempContact2Phone, tempContact3Phone,
                                tempContact1Name, tempContact2Name, tempContact3Name);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        return res.getCode() != 200
                                ? Observable.error(new UnsupportedOperationException(String.valueOf(res.getCode())))
                                : queryFamilyNumbers(device.getDeviceId());
                    }
                });
    }

    /**
     * Local-only delete of one alarm message inside a transaction, followed by a single null. What
     * happens for an unknown id is up to RealmDataAccess.deleteAlarmMsg.
     */
    public Observable<Object> deleteAlarmMsg(final String msgId) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();
                    RealmDataAccess.deleteAlarmMsg(realm, msgId);
                    realm.commitTransaction();
                } finally {
                    realm.close();
                }
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends a new location reporting period with an empty third argument. On 200 it re-reads the
     * mode through refreshLocationMode, so the emitted Device holds the server's value.
     */
    public Observable<Device> setLocationMode(final String deviceId, final int period) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        return ApiBuilder.createRemoteApi().dataPeriod(token, deviceId, "", period);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return refreshLocationMode(deviceId);
                    }
                });
    }

    /**
     * Local-only read of the saved track points for a device and date string, taken before the
     * Realm closes.
     */
    public Observable<List<ResponseLocus>> loadLocalLocus(final String deviceId, final String date) {
        return Observable.create(new Observable.OnSubscribe<List<ResponseLocus>>() {
            @Override
            public void call(Subscriber<? super List<ResponseLocus>> subscriber) {
                List<ResponseLocus> locus;
                Realm realm = Realm.getDefaultInstance();
                try {
                    locus = DeviceDao.findLocusRecords(realm, deviceId, date);
                } finally {
                    realm.close();
                }
                subscriber.onNext(locus);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Synchronous read of the topics stored by saveMqttTopics. The trailing comma written there
     * disappears because String.split drops trailing empty strings, so "a,b," gives {"a","b"}. A
     * stored "" gives a one-element array holding "", while a missing row gives an empty array.
     */
    public String[] getMqttTopics() {
        String[] empty = new String[0];
        Realm realm = Realm.getDefaultInstance();
        try {
            Temp temp = realm.where(Temp.class).equalTo("key", "mqtt_topics").findFirst();
            return temp != null && temp.getContent() != null ? temp.getContent().split(",") : empty;
        } finally {
            realm.close();
        }
    }

    /**
     * Emits the stored current user, or fails with NoUserException when there is none. Several
     * methods chain from it so that they do nothing without a logged-in user.
     */
    public Observable<User> loadCurrentUser() {
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    User user = RealmDataAccess.findCurrentUser(realm);
                    if (user == null) {
                        // The return skips onNext, but the finally block still closes the Realm.
                        subscriber.onError(new NoUserException());
                        return;
                    }
                    subscriber.onNext(user);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Emits every cached "_my" forum row for the current user, pinned first then newest first.
     * Rows must match the current id both as viewer (currUserId) and as author (userId). The work
     * is scheduled on io with delivery on the main thread.
     */
    public Observable<List<AskDoctor>> loadLocalMyAskDoctors(final int page, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<List<AskDoctor>>() {
            @Override
            public void call(Subscriber<? super List<AskDoctor>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    RealmResults<AskDoctor> local = realm.where(AskDoctor.class)
                            .equalTo("currUserId", getCurrentUserId(realm))
                            .equalTo("userId", getCurrentUserId(realm))
                            .equalTo("tags", "_my")
                            .findAllSorted("top", Sort.DESCENDING, "times", Sort.DESCENDING);
                    subscriber.onNext(realm.copyFromRealm(local));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the device's pending alarm volume. Whatever the response, it then stamps the caller's
     * Device with the edit time, writes that whole object back with copyToRealmOrUpdate, and emits
     * the device re-read from Realm.
     */
    public Observable<Device> setSoundVolume(final Device device) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        String deviceId = device.getDeviceId();
                        // Concatenation turns the int into text, so a volume of 5 is sent as "5".
                        String volume = "" + device.getTempAlarmVolume();
                        return ApiBuilder.createRemoteApi().setSoundVolume(token, loginId, deviceId, volume);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            device.setEditSoundTime(System.currentTimeMillis());
                            realm.beginTransaction();
                            // The caller's object replaces the stored row field by field, so any
                            // field the caller's copy holds stale overwrites the cached value.
                            realm.copyToRealmOrUpdate(device);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadLocalDevice(device.getDeviceId());
                    }
                });
    }

    /**
     * Emits one cached alarm message by id, or null when none matches. It is gated on a stored
     * user, so without one it fails with NoUserException.
     */
    public Observable<AlarmMsg> loadAlarmMsg(final String msgId) {
        return loadCurrentUser()
                .map(new Func1<User, AlarmMsg>() {
                    @Override
                    public AlarmMsg call(User user) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            return RealmDataAccess.findAlarmMsgById(realm, msgId);
                        } finally {
                            realm.close();
                        }
                    }
                });
    }

    /**
     * Answers a pending binding request with the caller's result number, passed to the server
     * unchanged. On 200 it emits the response data; other codes fail with the code.
     */
    public Observable<Object> agreeOrRefuseBinding(final String bindingId, final int result) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().agreeorrefusebinding(token, loginId, bindingId, result);
                    }
                })
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return res.getData();
                    }
                });
    }

    /**
     * Fetches the track points of one device for one date, saves them through DeviceDao, and emits
     * the saved day through loadLocalLocus. The response code is not checked before saving.
     */
    public Observable<List<ResponseLocus>> fetchLocus(final String deviceId, final String date) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseLocus>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseLocus>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        long syncTime;
                        String loginId;
                        try {
                            syncTime = DeviceDao.getLastSaveLocalTime(realm, deviceId, date);
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        // The last save time is formatted as "yyyy-MM-dd" so it can be compared
                        // with date as text, which assumes callers pass date in that same form.
                        String syncDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(syncTime);
                        // No request when the cached day was synced on a different day
                        return syncTime != 0L && !syncDay.equals(date)
                                ? null
                                : ApiBuilder.createRemoteApi().getStepsByDate(token, loginId, deviceId, date);
                    }
                })
                .flatMap(new Func1<NetResponse<List<ResponseLocus>>, Observable<List<ResponseLocus>>>() {
                    @Override
                    public Observable<List<ResponseLocus>> call(NetResponse<List<ResponseLocus>> res) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            DeviceDao.saveLocusRecords(realm, deviceId, date, res.getData());
                        } finally {
                            realm.close();
                        }
                        return loadLocalLocus(deviceId, date);
                    }
                });
    }

    /**
     * Emits the stored access token once and completes; it is the first step of most remote
     * methods. Only a null token fails, with MissingTokenException; an empty string is passed on
     * as a token. It is cold, so every subscription re-reads the token from Realm.
     */
    public Observable<String> requireAccessToken() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    String token = RealmDataAccess.getServerToken(realm);
                    if (token == null) {
                        subscriber.onError(new MissingTokenException());
                        return;
                    }
                    subscriber.onNext(token);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Fetches one page of the current account's own forum posts, tags them "_my" with a table id
     * of id plus "_my", caches them for the current user, and emits the cached "_my" list. Page 0
     * replaces the earlier "_my" rows, and later pages are added on top.
     */
    public Observable<List<AskDoctor>> fetchMyAskDoctors(final int page, final int pageSize) {
        return ApiBuilder.createRemoteApi().getForum(getStoredAccessToken(), getStoredAccountId(), "", page, pageSize)
                .map(new Func1<NetResponse<List<AskDoctor>>, List<AskDoctor>>() {
                    @Override
                    public List<AskDoctor> call(NetResponse<List<AskDoctor>> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return res.getData();
                    }
                })
                .flatMap(new Func1<List<AskDoctor>, Observable<List<AskDoctor>>>() {
                    @Override
                    public Observable<List<AskDoctor>> call(List<AskDoctor> askDoctors) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            String userId = getCurrentUserId(realm);
                            for (AskDoctor askDoctor : askDoctors) {
                                askDoctor.setTags("_my");
                                askDoctor.setTableId(askDoctor.getId() + "_my");
                                askDoctor.setCurrUserId(userId);
                            }
                            realm.beginTransaction();
                            // The first page replaces the cached list
                            if (page == 0) {
                                realm.where(AskDoctor.class)
                                        .equalTo("currUserId", getCurrentUserId(realm))
                                        .equalTo("tags", "_my")
                                        .findAll()
                                        .deleteAllFromRealm();
                            }
                            realm.copyToRealmOrUpdate(askDoctors);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadLocalMyAskDoctors(page, pageSize);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the server to locate the device and emits the raw response as it arrives, with no code
     * check and no local write.
     */
    public Observable<Object> queryLocation(final Device device) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<?>>() {
                    @Override
                    public Observable<?> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().queryLocation(token, loginId, device.getDeviceId());
                    }
                });
    }

    /**
     * Parses a notification JSON string. A parse failure prints the stack trace and emits null
     * instead of an error, so subscribers must handle a null message. A null json string also
     * yields null from Gson.
     */
    public Observable<ResponseNotifyMsg> parseNotifyMsg(final String json) {
        return Observable.create(new Observable.OnSubscribe<ResponseNotifyMsg>() {
            @Override
            public void call(Subscriber<? super ResponseNotifyMsg> subscriber) {
                ResponseNotifyMsg msg;
                try {
                    msg = new Gson().fromJson(json, ResponseNotifyMsg.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = null;
                }
                subscriber.onNext(msg);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits a detached copy of the first cached HomeWifi for the device with this MAC, or null.
     * updateHomeWifi uses it to find a wifi that had no id when it was sent.
     */
    public Observable<HomeWifi> loadHomeWifiByMac(final String deviceId, final String mac) {
        return Observable.create(new Observable.OnSubscribe<HomeWifi>() {
            @Override
            public void call(Subscriber<? super HomeWifi> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    HomeWifi wifi = realm.where(HomeWifi.class)
                            .equalTo("deviceId", deviceId)
                            .equalTo("mac", mac)
                            .findFirst();
                    subscriber.onNext(wifi != null ? realm.copyFromRealm(wifi) : wifi);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Synchronous read of the map type stored by saveMapType, on the calling thread.
     */
    public String getMapType() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return RealmDataAccess.getMapType(realm);
        } finally {
            realm.close();
        }
    }

    /**
     * Merges the cached article list with a remote fetch of the same page. Both sides run on io
     * and deliver on the main thread.
     */
    public Observable<List<KCloudArticle>> loadArticles(int page, int pageSize) {
        return Observable.merge(loadLocalArticles(page, pageSize), fetchArticles(page, pageSize));
    }

    /**
     * Local-only search through RealmDataAccess.searchDevicesType1And2. The list is taken before
     * the Realm closes.
     */
    public Observable<List<Device>> loadDevicesByKey(final String key) {
        return Observable.create(new Observable.OnSubscribe<List<Device>>() {
            @Override
            public void call(Subscriber<? super List<Device>> subscriber) {
                List<Device> devices;
                Realm realm = Realm.getDefaultInstance();
                try {
                    devices = RealmDataAccess.searchDevicesType1And2(realm, key);
                } finally {
                    realm.close();
                }
                subscriber.onNext(devices);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes one home wifi on the server and emits a single null on 200. The local HomeWifi rows
     * are not touched, so callers refresh them separately.
     */
    public Observable<Object> removeWifi(final String deviceId, final String wifiId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().removeWifiV2(token, loginId, deviceId, wifiId);
                    }
                })
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return null;
                    }
                });
    }

    /**
     * Exchanges the stored refresh token for a new token pair and saves both tokens. It emits the
     * ResponseLogin data. A missing refresh token is still sent, as null.
     */
    public Observable<Object> refreshToken() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(RealmDataAccess.getServerRefreshToken(realm));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        })
                .flatMap(new Func1<String, Observable<NetResponse<ResponseLogin>>>() {
                    @Override
                    public Observable<NetResponse<ResponseLogin>> call(String refreshToken) {
                        return ApiBuilder.createRemoteApi().refreshToken2("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", refreshToken);
                    }
                })
                .map(new Func1<NetResponse<ResponseLogin>, Object>() {
                    @Override
                    public Object call(NetResponse<ResponseLogin> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        ResponseLogin data = res.getData();
                        String accessToken = data.getAccess_token();
                        String refreshToken = data.getRefresh_token();
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            // Both tokens are replaced in one transaction so the stored pair stays
                            // matched.
                            RealmDataAccess.saveTokens(realm, accessToken, refreshToken);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return res.getData();
                    }
                });
    }

    /**
     * Emits every cached article for the current user, pinned first (top descending) then newest
     * first (times descending), as detached copies. The work is scheduled on io with delivery on
     * the main thread.
     */
    public Observable<List<KCloudArticle>> loadLocalArticles(final int page, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<List<KCloudArticle>>() {
            @Override
            public void call(Subscriber<? super List<KCloudArticle>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    RealmResults<KCloudArticle> local = realm.where(KCloudArticle.class)
                            .equalTo("currUserId", getCurrentUserId(realm))
                            .findAllSorted("top", Sort.DESCENDING, "times", Sort.DESCENDING);
                    subscriber.onNext(realm.copyFromRealm(local));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Local-only search through RealmDataAccess.searchDevicesType3. The list is taken before the
     * Realm closes.
     */
    public Observable<List<Device>> loadDevicesByGroup(final String group) {
        return Observable.create(new Observable.OnSubscribe<List<Device>>() {
            @Override
            public void call(Subscriber<? super List<Device>> subscriber) {
                List<Device> devices;
                Realm realm = Realm.getDefaultInstance();
                try {
                    devices = RealmDataAccess.searchDevicesType3(realm, group);
                } finally {
                    realm.close();
                }
                subscriber.onNext(devices);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Hands administration of a device to another account. On 200 it refreshes the device through
     * fetchDevice. A failing code is returned as a plain RuntimeException carrying the code, not
     * the UnsupportedOperationException used elsewhere.
     */
    public Observable<Object> changeDeviceAdmin(final String deviceId, final String newAdminId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().changeDeviceAdmin(token, loginId, deviceId, newAdminId);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<?>>() {
                    @Override
                    public Observable<?> call(NetResponse<Object> res) {
                        return res.getCode() != 200
                                ? Observable.error(new RuntimeException(String.valueOf(res.getCode())))
                                : fetchDevice(deviceId);
                    }
                });
    }

    /**
     * Local-only clearing of the stored profiles inside a transaction, then a single null. Any
     * remote logout is left to the caller.
     */
    public Observable<Object> clearLocalData() {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();
                    RealmDataAccess.clearProfiles(realm);
                    realm.commitTransaction();
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Fetches one page of articles, stamps each with the current user id, caches them and emits
     * the cached list through loadLocalArticles. Page 0 first deletes every cached article of the
     * current user, and later pages are upserted on top.
     */
    public Observable<List<KCloudArticle>> fetchArticles(final int page, final int pageSize) {
        return ApiBuilder.createRemoteApi().getArticle(getStoredAccessToken(), getStoredAccountId(), "", page, pageSize)
                .map(new Func1<NetResponse<List<KCloudArticle>>, List<KCloudArticle>>() {
                    @Override
                    public List<KCloudArticle> call(NetResponse<List<KCloudArticle>> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return res.getData();
                    }
                })
                .flatMap(new Func1<List<KCloudArticle>, Observable<List<KCloudArticle>>>() {
                    @Override
                    public Observable<List<KCloudArticle>> call(List<KCloudArticle> articles) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            String userId = getCurrentUserId(realm);
                            for (KCloudArticle article : articles) {
                                article.setCurrUserId(userId);
                            }
                            realm.beginTransaction();
                            // The first page replaces the cached list
                            if (page == 0) {
                                realm.where(KCloudArticle.class)
                                        .equalTo("currUserId", getCurrentUserId(realm))
                                        .findAll()
                                        .deleteAllFromRealm();
                            }
                            realm.copyToRealmOrUpdate(articles);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadLocalArticles(page, pageSize);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Local-only search through RealmDataAccess.searchDevicesType10. The list is taken before the
     * Realm closes.
     */
    public Observable<List<Device>> loadDevicesByName(final String name) {
        return Observable.create(new Observable.OnSubscribe<List<Device>>() {
            @Override
            public void call(Subscriber<? super List<Device>> subscriber) {
                List<Device> devices;
                Realm realm = Realm.getDefaultInstance();
                try {
                    devices = RealmDataAccess.searchDevicesType10(realm, name);
                } finally {
                    realm.close();
                }
                subscriber.onNext(devices);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends new reminder content. Whatever the response code, it then records the edit locally
     * through DeviceDao.markEditRemind and emits a single null.
     */
    public Observable<Object> updateVoiceRemind(final String remindId, final String content) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().addOrUpdateVoiceRemind(token, loginId, remindId, content);
                    }
                })
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> res) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            DeviceDao.markEditRemind(realm, remindId, content);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return null;
                    }
                });
    }

    /**
     * Re-reads the current account's profile from the server and emits the User that saveUserInfo
     * returns. Photo upload and profile update finish through this method.
     */
    public Observable<User> refreshUserInfo() {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseUserInfo>>>() {
                    @Override
                    public Observable<NetResponse<ResponseUserInfo>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getUserInfo(token, loginId);
                    }
                })
                .map(new Func1<NetResponse<ResponseUserInfo>, User>() {
                    @Override
                    public User call(NetResponse<ResponseUserInfo> res) {
                        ResponseUserInfo data = res.getData();
                        Realm realm = Realm.getDefaultInstance();
                        User user;
                        try {
                            realm.beginTransaction();
                            // The saved User is emitted after the Realm closes, so callers depend
                            // on saveUserInfo returning an object that stays usable then.
                            user = RealmDataAccess.saveUserInfo(realm, data);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return user;
                    }
                });
    }

    /**
     * Fetches one page of notifications and saves it. saveNotifyMsgs is told whether this is the
     * first page (page == 0). The stream emits the full cached list from listNotifyMsgs, not only
     * the fetched page.
     */
    public Observable<List<com.gartelin.datamove.realm.entry.NotifyMsg>> fetchNotifyMsgs(final int page, final int pageSize) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseNotifyMsg>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseNotifyMsg>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getnoticetouser(token, loginId, page, pageSize);
                    }
                })
                .map(new Func1<NetResponse<List<ResponseNotifyMsg>>, List<NotifyMsg>>() {
                    @Override
                    public List<NotifyMsg> call(NetResponse<List<ResponseNotifyMsg>> res) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            List<ResponseNotifyMsg> data = res.getData();
                            realm.beginTransaction();
                            RealmDataAccess.saveNotifyMsgs(realm, data, page == 0);
                            realm.commitTransaction();
                            return RealmDataAccess.listNotifyMsgs(realm);
                        } finally {
                            realm.close();
                        }
                    }
                });
    }

    /**
     * Refreshes the whole device list from the server, ignores the list it emits, and then runs
     * the local key search, so the search sees the fresh data.
     */
    public Observable<List<Device>> refreshDevicesByKey(final String key) {
        return fetchDevices()
                .flatMap(new Func1<List<Device>, Observable<List<Device>>>() {
                    @Override
                    public Observable<List<Device>> call(List<Device> devices) {
                        return loadDevicesByKey(key);
                    }
                });
    }

    /**
     * Sends a new voice setting. On 200 it re-reads it through refreshDeviceVoice, so the emitted
     * Device holds the server's value.
     */
    public Observable<Device> setDeviceVoice(final String deviceId, final String voice) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        return ApiBuilder.createRemoteApi().setDeviceVoice(token, deviceId, voice);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return refreshDeviceVoice(deviceId);
                    }
                });
    }

    /**
     * Alias for loadCurrentUser, with the same NoUserException failure when no user is stored.
     */
    public Observable<User> getCurrentUser() {
        return loadCurrentUser();
    }

    /**
     * Refreshes the device list from the server and then runs the local group search over the
     * fresh data.
     */
    public Observable<List<Device>> refreshDevicesByGroup(final String group) {
        return fetchDevices()
                .flatMap(new Func1<List<Device>, Observable<List<Device>>>() {
                    @Override
                    public Observable<List<Device>> call(List<Device> devices) {
                        return loadDevicesByGroup(group);
                    }
                });
    }

    /**
     * Creates a forum post with a null fifth argument. The credentials are read synchronously when
     * the method is called. It emits the response data on 200, and work runs on io with delivery
     * on the main thread.
     */
    public Observable<Object> createForum(String title, String content) {
        return ApiBuilder.createRemoteApi().createForum(getStoredAccessToken(), getStoredAccountId(), title, content, null)
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return res.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Merges the newest cached update info, by timeStamp, with a fresh server query. The cached
     * side emits null when nothing is stored, and the remote side emits whatever data arrives,
     * possibly null.
     */
    public Observable<ResponseUpdateInfo> loadUpdateInfo() {
        return Observable.merge(Observable.create(new Observable.OnSubscribe<ResponseUpdateInfo>() {
            @Override
            public void call(Subscriber<? super ResponseUpdateInfo> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    RealmResults<ResponseUpdateInfo> infos = realm.where(ResponseUpdateInfo.class)
                            .findAllSorted("timeStamp", Sort.DESCENDING);
                    subscriber.onNext(infos.size() != 0 ? realm.copyFromRealm(infos.get(0)) : null);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        }), ApiBuilder.createRemoteApi().queryUpdateInfo("")
                .map(new Func1<NetResponse<ResponseUpdateInfo>, ResponseUpdateInfo>() {
                    @Override
                    public ResponseUpdateInfo call(NetResponse<ResponseUpdateInfo> res) {
                        ResponseUpdateInfo data = res.getData();
                        if (data != null) {
                            // Every saved update info gets id 1, so each fetch overwrites the same
                            // row instead of adding one.
                            data.setId(1);
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(data);
                                realm.commitTransaction();
                            } finally {
                                realm.close();
                            }
                        }
                        return data;
                    }
                }));
    }

    /**
     * Refreshes the device list from the server and then runs the local name search over the fresh
     * data.
     */
    public Observable<List<Device>> refreshDevicesByName(final String name) {
        return fetchDevices()
                .flatMap(new Func1<List<Device>, Observable<List<Device>>>() {
                    @Override
                    public Observable<List<Device>> call(List<Device> devices) {
                        return loadDevicesByName(name);
                    }
                });
    }

    /**
     * Posts a reply to a forum post with a null fourth argument. The credentials are read when the
     * method is called. It emits the response data on 200, and work runs on io with delivery on
     * the main thread.
     */
    public Observable<Object> replyForum(String forumId, String content) {
        return ApiBuilder.createRemoteApi().insertForumReply(getStoredAccessToken(), getStoredAccountId(), forumId, null, content)
                .map(new Func1<NetResponse<Object>, Object>() {
                    @Override
                    public Object call(NetResponse<Object> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        return res.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronous read of the last login account kept by RealmDataAccess, on the calling thread.
     */
    public String getLastLoginAccount() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return RealmDataAccess.getLastLoginAccount(realm);
        } finally {
            realm.close();
        }
    }

    /**
     * Binds a device by its binding code and then refreshes the device list through fetchDevices.
     * Code 403 takes the same refresh path as 200, so the subscriber gets the list instead of an
     * error. Every other code fails with the code as the message.
     */
    public Observable<List<Device>> bindDevice(final String bindingCode) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        String loginId = "";
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            User currentUserInfo = RealmDataAccess.findCurrentUser(realm);
                            if (currentUserInfo != null)
                                loginId = currentUserInfo.getAccountId();
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().bindDevice(token, loginId, bindingCode);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<List<Device>>>() {
                    @Override
                    public Observable<List<Device>> call(NetResponse<Object> res) {
                        return res.getCode() == 403 ? fetchDevices()
                                : res.getCode() != 200
                                ? Observable.error(new UnsupportedOperationException(String.valueOf(res.getCode())))
                                : fetchDevices();
                    }
                });
    }

    /**
     * Emits the verification result last stored by checkInWhitelist, read from Realm without any
     * network call.
     */
    public Observable<Boolean> loadApiKeyVerified() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean verified;
                Realm realm = Realm.getDefaultInstance();
                try {
                    verified = RealmDataAccess.isApiKeyVerified(realm);
                } finally {
                    realm.close();
                }
                subscriber.onNext(verified);
                subscriber.onCompleted();
            }
        });
    }

    //是否已看过拍照帮助
    public Observable<Boolean> hasKnownHowToTakePhoto() {
        // Emits the flag stored by markKnownHowToTakePhoto, read from Realm.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean known;
                Realm realm = Realm.getDefaultInstance();
                try {
                    known = RealmDataAccess.hasKnownHowToTakePhoto(realm);
                } finally {
                    realm.close();
                }
                subscriber.onNext(known);
                subscriber.onCompleted();
            }
        });
    }

    //记录已看过拍照帮助
    public Observable<Object> markKnownHowToTakePhoto() {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    // No transaction is opened here, so any needed write transaction is handled
                    // inside RealmDataAccess.markKnownHowToTakePhoto.
                    RealmDataAccess.markKnownHowToTakePhoto(realm);
                } finally {
                    realm.close();
                }
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    //设备的告警全部标记为已读
    public Observable<Object> markDeviceAlarmsRead(final String deviceId) {
        // Local-only update that marks every alarm of one device as read inside a transaction,
        // then emits a single null.
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();
                    RealmDataAccess.markDeviceAlarmsRead(realm, deviceId);
                    realm.commitTransaction();
                } finally {
                    realm.close();
                }
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Unbinds a device from the current account and then refreshes the device list through
     * fetchDevices, whatever the response code was. The account id falls back to "" when no user
     * is stored.
     */
    public Observable<List<Device>> unbindDevice(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        String loginId = "";
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            User currentUserInfo = RealmDataAccess.findCurrentUser(realm);
                            if (currentUserInfo != null)
                                loginId = currentUserInfo.getAccountId();
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().unbindHardware(token, loginId, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<Object>, Observable<List<Device>>>() {
                    @Override
                    public Observable<List<Device>> call(NetResponse<Object> res) {
                        return fetchDevices();
                    }
                });
    }

    /**
     * Local-only clearing through RealmDataAccess.clearCache, then a single null.
     */
    public Observable<Object> clearCache() {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    RealmDataAccess.clearCache(realm);
                } finally {
                    realm.close();
                }
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the device's whitelist numbers and, on 200, stores them on the cached Device before
     * emitting the re-read device. Other codes are returned as Observable.error.
     */
    public Observable<Device> fetchWhiteListPhones(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseWhiteList>>>() {
                    @Override
                    public Observable<NetResponse<ResponseWhiteList>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getWhiteListPhones(token, loginId, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<ResponseWhiteList>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<ResponseWhiteList> res) {
                        Observable<Device> result;
                        if (res.getCode() != 200) {
                            result = Observable.error(new UnsupportedOperationException(String.valueOf(res.getCode())));
                        } else {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                RealmDataAccess.updateDeviceWhiteList(realm, deviceId, res.getData());
                            } finally {
                                realm.close();
                            }
                            result = loadLocalDevice(deviceId);
                        }
                        return result;
                    }
                });
    }

    /**
     * Emits the ad list held on the stored User; it fails with NoUserException when no user is
     * stored.
     */
    public Observable<List<NetAd>> loadNetAds() {
        return loadCurrentUser()
                .map(new Func1<User, List<NetAd>>() {
                    @Override
                    public List<NetAd> call(User user) {
                        return user.getNetAdList();
                    }
                });
    }

    /**
     * Fetches the device's family numbers and stores them with updateDeviceTels inside a
     * transaction, then emits the re-read device. The response code is not checked before the data
     * is stored.
     */
    public Observable<Device> queryFamilyNumbers(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<ResponseTels>>>() {
                    @Override
                    public Observable<NetResponse<ResponseTels>> call(String token) {
                        return ApiBuilder.createRemoteApi().queryFamilyNumbersWeb(token, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<ResponseTels>, Observable<Device>>() {
                    @Override
                    public Observable<Device> call(NetResponse<ResponseTels> res) {
                        ResponseTels data = res.getData();
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            RealmDataAccess.updateDeviceTels(realm, deviceId, data);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadLocalDevice(deviceId);
                    }
                });
    }

    /**
     * Fetches the account's ad list, stores it through saveNetAds and emits the response list
     * itself rather than a re-read.
     */
    public Observable<List<NetAd>> fetchNetAds() {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<NetAd>>>>() {
                    @Override
                    public Observable<NetResponse<List<NetAd>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getAdList(token, loginId);
                    }
                })
                .map(new Func1<NetResponse<List<NetAd>>, List<NetAd>>() {
                    @Override
                    public List<NetAd> call(NetResponse<List<NetAd>> res) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            RealmDataAccess.saveNetAds(realm, res.getData());
                        } finally {
                            realm.close();
                        }
                        return res.getData();
                    }
                });
    }

    /**
     * Local-only list of fences for a device. Zip pairs the single cached Device with the single
     * list of cached DeviceFence rows, so the combined list is emitted once.
     */
    public Observable<List<DeviceFence>> loadFences(final String deviceId) {
        return Observable.zip(getInstance().loadLocalDevice(deviceId), Observable.create(new Observable.OnSubscribe<List<DeviceFence>>() {
            @Override
            public void call(Subscriber<? super List<DeviceFence>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(realm.copyFromRealm(realm.where(DeviceFence.class)
                            .equalTo("deviceId", deviceId)
                            .findAll()));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        }), new Func2<Device, List<DeviceFence>, List<DeviceFence>>() {
            @Override
            public List<DeviceFence> call(Device device, List<DeviceFence> fences) {
                // The fence stored on the device itself is listed first
                if (device != null && device.getFenceLat() != 0.0 && device.getFenceLng() != 0.0) {
                    DeviceFence fence = new DeviceFence();
                    // The added entry gets id "", which tells it apart from server fences, whose
                    // ids come from the fence list.
                    fence.setId("");
                    fence.setDeviceId(deviceId);
                    fence.setAddressTitle(device.getFenceAddress());
                    fence.setAddress(device.getFenceAddress());
                    // The device's double coordinates are narrowed to float here, so digits beyond
                    // float precision are lost.
                    fence.setLat((float) device.getFenceLat());
                    fence.setLng((float) device.getFenceLng());
                    fence.setRadius(device.getFenceRadius());
                    fence.setEnabled(device.isFenceEnabled());
                    fences.add(0, fence);
                }
                return fences;
            }
        });
    }

    /**
     * Same request and save as fetchAlarmMsgs, but it emits the list that saveAlarmMsgs returns,
     * with no device or type filter and no extra local query.
     */
    public Observable<List<AlarmMsg>> syncAlarmMsgs() {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseMsg>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseMsg>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        long nxtTime;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                            nxtTime = RealmDataAccess.getNextAlarmTime(realm);
                        } finally {
                            realm.close();
                        }
                        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                        String nextTime = ft.format(nxtTime);
                        return ApiBuilder.createRemoteApi().getMsgList(token, loginId, nextTime);
                    }
                })
                .map(new Func1<NetResponse<List<ResponseMsg>>, List<AlarmMsg>>() {
                    @Override
                    public List<AlarmMsg> call(NetResponse<List<ResponseMsg>> res) {
                        List<ResponseMsg> responseMsg = res.getData();
                        Realm realm = Realm.getDefaultInstance();
                        // The empty list is replaced by saveAlarmMsgs' result; it only serves as
                        // the initial value of the variable.
                        List<AlarmMsg> alarmMsgs = new ArrayList<>();
                        try {
                            realm.beginTransaction();
                            alarmMsgs = RealmDataAccess.saveAlarmMsgs(realm, responseMsg);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return alarmMsgs;
                    }
                });
    }

    /**
     * Rebuilds a device's full fence list. It first refreshes the device through fetchDevice so
     * its own fence fields are current, then fetches the fence list, replaces every cached fence
     * of the device, and emits the combined list through loadFences.
     */
    public Observable<List<DeviceFence>> fetchFenceList(final String deviceId) {
        return getInstance().fetchDevice(deviceId)
                .flatMap(new Func1<Device, Observable<String>>() {
                    @Override
                    public Observable<String> call(Device device) {
                        return requireAccessToken();
                    }
                })
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseFence>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseFence>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getFenceListV2(token, loginId, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<List<ResponseFence>>, Observable<List<DeviceFence>>>() {
                    @Override
                    public Observable<List<DeviceFence>> call(NetResponse<List<ResponseFence>> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        List<ResponseFence> data = res.getData();
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            String userId = RealmDataAccess.getCurrentAccountId(realm);
                            List<DeviceFence> fences = new ArrayList<>();
                            for (ResponseFence responseFence : data) {
                                DeviceFence fence = new DeviceFence();
                                fence.setId(responseFence.getId());
                                // point is "lat,lng"
                                if (!TextUtils.isEmpty(responseFence.getPoint())) {
                                    String[] parts = responseFence.getPoint().split(",");
                                    // Only a point with exactly two parts sets coordinates; "30.5"
                                    // alone leaves the fence's defaults.
                                    if (parts.length == 2) {
                                        float lat;
                                        float lng;
                                        // "30.5,120.25" gives 30.5 and 120.25. "30.5,x" keeps lat
                                        // and sets lng to 0. "x,120" sets both to 0, because a bad
                                        // latitude falls to the outer catch.
                                        try {
                                            lat = Float.parseFloat(parts[0]);
                                            try {
                                                lng = Float.parseFloat(parts[1]);
                                            } catch (NumberFormatException e) {
                                                lng = 0.0F;
                                            }
                                        } catch (NumberFormatException e) {
                                            lat = 0.0F;
                                            lng = 0.0F;
                                        }
                                        fence.setLat(lat);
                                        fence.setLng(lng);
                                    }
                                }
                                fence.setName(responseFence.getFenceName());
                                fence.setAddressTitle(responseFence.getAddressTitle());
                                fence.setRadius(responseFence.getRadius());
                                fence.setEnabled(responseFence.isEnabled());
                                fence.setAddress(responseFence.getAddress());
                                fence.setCreateTime(responseFence.getCreateTime());
                                fence.setUpdateTime(responseFence.getUpdateTime());
                                fence.setRemark(responseFence.getRemark());
                                fence.setStatus(responseFence.getStatus());
                                fence.setSyncStatus(responseFence.getSyncStatus());
                                fence.setUserId(userId);
                                fence.setDeviceId(deviceId);
                                fence.setSyncTime(System.currentTimeMillis());
                                fences.add(fence);
                            }
                            realm.beginTransaction();
                            // Deleting first makes the cache match the server exactly: a fence
                            // removed on the server also disappears locally, which an upsert alone
                            // would not do.
                            realm.where(DeviceFence.class).equalTo("deviceId", deviceId).findAll().deleteAllFromRealm();
                            realm.copyToRealmOrUpdate(fences);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadFences(deviceId);
                    }
                });
    }

    /**
     * Emits the count from RealmDataAccess.countAlarmsOnDevices. It fails with NoUserException
     * when no user is stored, and the user itself is not used.
     */
    public Observable<Integer> loadUnreadAlarmCount() {
        return loadCurrentUser()
                .map(new Func1<User, Integer>() {
                    @Override
                    public Integer call(User user) {
                        Realm realm = Realm.getDefaultInstance();
                        int count;
                        try {
                            count = RealmDataAccess.countAlarmsOnDevices(realm);
                        } finally {
                            realm.close();
                        }
                        return count;
                    }
                });
    }

    /**
     * Emits a detached copy of the cached fence with this id, or null when none matches.
     */
    public Observable<DeviceFence> loadFence(final String fenceId) {
        return Observable.create(new Observable.OnSubscribe<DeviceFence>() {
            @Override
            public void call(Subscriber<? super DeviceFence> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    DeviceFence fence = realm.where(DeviceFence.class).equalTo("id", fenceId).findFirst();
                    subscriber.onNext(fence != null ? realm.copyFromRealm(fence) : fence);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Local-only list from RealmDataAccess.listType1And2Devices, emitted once while the Realm is
     * still open.
     */
    public Observable<List<Device>> loadOnlineDevices() {
        return Observable.create(new Observable.OnSubscribe<List<Device>>() {
            @Override
            public void call(Subscriber<? super List<Device>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(RealmDataAccess.listType1And2Devices(realm));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Merges the cached steps with the first remote page, page 0 of size 20.
     */
    public Observable<List<Step>> loadSteps(String deviceId) {
        return Observable.merge(loadLocalSteps(deviceId), fetchSteps(deviceId, 20, 0));
    }

    /**
     * Local-only list of all cached devices from RealmDataAccess.listAllDevices.
     */
    public Observable<List<Device>> loadLocalDevices() {
        return Observable.create(new Observable.OnSubscribe<List<Device>>() {
            @Override
            public void call(Subscriber<? super List<Device>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(RealmDataAccess.listAllDevices(realm));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Overload that filters the cached devices through RealmDataAccess.searchDevices with the
     * given key.
     */
    public Observable<List<Device>> loadLocalDevices(final String key) {
        return Observable.create(new Observable.OnSubscribe<List<Device>>() {
            @Override
            public void call(Subscriber<? super List<Device>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(RealmDataAccess.searchDevices(realm, key));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Local-only read of the cached steps for the device, the same query fetchSteps uses after
     * saving.
     */
    public Observable<List<Step>> loadLocalSteps(final String deviceId) {
        return Observable.create(new Observable.OnSubscribe<List<Step>>() {
            @Override
            public void call(Subscriber<? super List<Step>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(DeviceDao.findSteps(realm, deviceId));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Local-only list from RealmDataAccess.listType3Devices, emitted once while the Realm is still
     * open.
     */
    public Observable<List<Device>> loadOfflineDevices() {
        return Observable.create(new Observable.OnSubscribe<List<Device>>() {
            @Override
            public void call(Subscriber<? super List<Device>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(RealmDataAccess.listType3Devices(realm));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Asks the server to have the device report nearby wifis. Whatever the response, it stamps the
     * cached device with the request time and emits a single null; the list itself is not read
     * here.
     */
    public Observable<Device> requestWifiList(final String deviceId) {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<Object>>>() {
                    @Override
                    public Observable<NetResponse<Object>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getWifiList(token, loginId, deviceId);
                    }
                })
                .map(new Func1<NetResponse<Object>, Device>() {
                    @Override
                    public Device call(NetResponse<Object> res) {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            Device currentDevice = RealmDataAccess.findDeviceById(realm, deviceId);
                            if (currentDevice != null) {
                                currentDevice.setGetWifiListTime(System.currentTimeMillis());
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(currentDevice);
                                realm.commitTransaction();
                            }
                        } finally {
                            realm.close();
                        }
                        return null;
                    }
                });
    }

    /**
     * Local-only list from RealmDataAccess.listType10Devices, emitted once while the Realm is
     * still open.
     */
    public Observable<List<Device>> loadManagedDevices() {
        return Observable.create(new Observable.OnSubscribe<List<Device>>() {
            @Override
            public void call(Subscriber<? super List<Device>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(RealmDataAccess.listType10Devices(realm));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Local-only list of home wifis for a device. Zip pairs the cached Device with the cached
     * HomeWifi rows, and the list is emitted once.
     */
    public Observable<List<HomeWifi>> loadHomeWifis(final String deviceId) {
        return Observable.zip(getInstance().loadLocalDevice(deviceId), Observable.create(new Observable.OnSubscribe<List<HomeWifi>>() {
            @Override
            public void call(Subscriber<? super List<HomeWifi>> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(realm.copyFromRealm(realm.where(HomeWifi.class)
                            .equalTo("deviceId", deviceId)
                            .findAll()));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        }), new Func2<Device, List<HomeWifi>, List<HomeWifi>>() {
            @Override
            public List<HomeWifi> call(Device device, List<HomeWifi> wifis) {
                // The wifi stored on the device itself is listed first
                if (device != null && !TextUtils.isEmpty(device.getWifiMac())) {
                    HomeWifi wifi = new HomeWifi();
                    wifi.setId("");
                    wifi.setDeviceId(deviceId);
                    wifi.setSsid(device.getWifiSsid());
                    wifi.setMac(device.getWifiMac());
                    wifi.setWifiAddress(device.getWifiAddress());
                    wifis.add(0, wifi);
                }
                return wifis;
            }
        });
    }

    /**
     * Fetches the account's device list, saves it inside a transaction, and emits every cached
     * device from listAllDevices, not only the ones the server returned. The refreshDevicesBy
     * methods, bindDevice and unbindDevice all chain from here.
     */
    public Observable<List<Device>> fetchDevices() {
        return requireAccessToken()
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseDevice>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseDevice>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getDeviceList(token, loginId);
                    }
                })
                .map(new Func1<NetResponse<List<ResponseDevice>>, List<Device>>() {
                    @Override
                    public List<Device> call(NetResponse<List<ResponseDevice>> res) {
                        List<ResponseDevice> data = res.getData();
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            RealmDataAccess.saveDevices(realm, data);
                            realm.commitTransaction();
                            return RealmDataAccess.listAllDevices(realm);
                        } finally {
                            realm.close();
                        }
                    }
                });
    }

    public Observable<List<HomeWifi>> refreshHomeWifis(final String deviceId) {
        // Refreshes the device first so the wifi stored on the device record, which loadHomeWifis
        // puts first, is current before the list is rebuilt.
        return fetchDevice(deviceId)
                .flatMap(new Func1<Device, Observable<String>>() {
                    @Override
                    public Observable<String> call(Device device) {
                        return requireAccessToken();
                    }
                })
                .flatMap(new Func1<String, Observable<NetResponse<List<ResponseWifiV3>>>>() {
                    @Override
                    public Observable<NetResponse<List<ResponseWifiV3>>> call(String token) {
                        Realm realm = Realm.getDefaultInstance();
                        String loginId;
                        try {
                            loginId = RealmDataAccess.getCurrentAccountId(realm);
                        } finally {
                            realm.close();
                        }
                        return ApiBuilder.createRemoteApi().getWifiListV2(token, loginId, deviceId);
                    }
                })
                .flatMap(new Func1<NetResponse<List<ResponseWifiV3>>, Observable<List<HomeWifi>>>() {
                    @Override
                    public Observable<List<HomeWifi>> call(NetResponse<List<ResponseWifiV3>> res) {
                        if (res.getCode() != 200) {
                            throw new UnsupportedOperationException(String.valueOf(res.getCode()));
                        }
                        List<ResponseWifiV3> data = res.getData();
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            String userId = RealmDataAccess.getCurrentAccountId(realm);
                            List<HomeWifi> wifis = new ArrayList<>();
                            for (ResponseWifiV3 v : data) {
                                HomeWifi wifi = new HomeWifi();
                                wifi.setId(v.getId());
                                wifi.setEcn(v.getEcn());
                                wifi.setSsid(v.getSsid());
                                wifi.setMac(v.getMac());
                                wifi.setRssi(v.getRssi());
                                wifi.setWifiAddress(v.getWifiAddress());
                                wifi.setWifiList(v.getWifiList());
                                wifi.setPassword(v.getPassword());
                                wifi.setLongi(v.getLongi());
                                wifi.setLati(v.getLati());
                                wifi.setRadius(v.getRadius());
                                wifi.setUpdateTime(v.getUpdateTime());
                                wifi.setAtHome(v.getAtHome());
                                wifi.setHomeTime(v.getHomeTime());
                                wifi.setEnabled(v.getEnabled());
                                wifi.setLongitude(v.getLongitude());
                                wifi.setLatitude(v.getLatitude());
                                wifi.setStatus(v.getStatus());
                                wifi.setUserId(userId);
                                wifi.setDeviceId(deviceId);
                                wifi.setSyncTime(System.currentTimeMillis());
                                wifis.add(wifi);
                            }
                            realm.beginTransaction();
                            // Deleting the device's rows before inserting makes the cache match
                            // the server's list, so a wifi removed on the server also leaves the
                            // cache.
                            realm.where(HomeWifi.class).equalTo("deviceId", deviceId).findAll().deleteAllFromRealm();
                            realm.copyToRealmOrUpdate(wifis);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        return loadHomeWifis(deviceId);
                    }
                });
    }

    /**
     * Merges the member ads stored on the User with a fresh remote fetch of the same list.
     */
    public Observable<List<NetAd>> loadKCloudNetAds() {
        return Observable.merge(loadLocalKCloudNetAds(), fetchKangCloudClub());
    }

    /**
     * Emits a detached copy of the cached HomeWifi with this id, or null when none matches.
     */
    public Observable<HomeWifi> loadHomeWifi(final String wifiId) {
        return Observable.create(new Observable.OnSubscribe<HomeWifi>() {
            @Override
            public void call(Subscriber<? super HomeWifi> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    HomeWifi wifi = realm.where(HomeWifi.class).equalTo("id", wifiId).findFirst();
                    subscriber.onNext(wifi != null ? realm.copyFromRealm(wifi) : wifi);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Emits the member ad list held on the stored User; it fails with NoUserException when no user
     * is stored.
     */
    public Observable<List<NetAd>> loadLocalKCloudNetAds() {
        return loadCurrentUser()
                .map(new Func1<User, List<NetAd>>() {
                    @Override
                    public List<NetAd> call(User user) {
                        return user.getkCloudNetAdList();
                    }
                });
    }

    /**
     * Emits a detached copy of the first cached DeviceWifi with this MAC, across all devices, or
     * null when none matches.
     */
    public Observable<DeviceWifi> loadDeviceWifi(final String mac) {
        return Observable.create(new Observable.OnSubscribe<DeviceWifi>() {
            @Override
            public void call(Subscriber<? super DeviceWifi> subscriber) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    DeviceWifi wifi = realm.where(DeviceWifi.class).equalTo("mac", mac).findFirst();
                    subscriber.onNext(wifi != null ? realm.copyFromRealm(wifi) : wifi);
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        });
    }
}
