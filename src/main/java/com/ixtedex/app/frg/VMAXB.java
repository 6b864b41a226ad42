package com.ixtedex.app.frg;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.about.vm.AboutV2Activity;
import com.ixtedex.app.presenter.base.v2.BaseViewModel2;
import com.ixtedex.app.presenter.msg.notify.vm.NotifyListV2Activity;
import com.ixtedex.app.presenter.switchmap.SwitchMapActivity;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.ixtedex.app.presenter.update.UpdateDialog;
import com.ixtedex.app.presenter.userdetail.vm.UserDetailV2Activity;
import com.ixtedex.app.presenter.web.WebActivity;
import com.ixtedex.ser.helper.CropHelper;
import com.ixtedex.ser.helper.DeviceAdder;
import com.ixtedex.ser.helper.NetworkUtils;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.repository.RealmDataAccess;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.NetAd;
import com.gartelin.datamove.realm.entry.User;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 首页ViewModel
 */
public class VMAXB extends BaseViewModel2 {


    private MapProvider mapC;
    private AXBFragment.OnSignsCallback mOnSignsCallback;
    private Subscription timeChecker;
    private CompositeSubscription compositeSubscription;
    private long lastUpdateHomeDataTime;
    private User mUser;

    static final int REQUEST_USER_INFO = 1;
    static final int REQUEST_ALARM = 2;
    static final int REQUEST_NOTIFY = 3;
    static final int REQUEST_EDIT_DEVICE = 4;
    static final int REQUEST_SWITCH_MAP = 5;

    private UpdateDialog updateDialog;


    public final ObservableBoolean homeTopTipsVisible = new ObservableBoolean();
    public final ObservableField<String> homeTopTips = new ObservableField<>();

    public final ObservableBoolean hasUnreadMsg = new ObservableBoolean();
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    public final ObservableBoolean hasAlarmUnreadMsg = new ObservableBoolean();
    public final ObservableField<String> alarmUnreadCount = new ObservableField<>();

    public final ObservableBoolean hasNotifyUnreadMsg = new ObservableBoolean();
    public final ObservableField<String> notifyUnreadCount = new ObservableField<>();

    public final ObservableBoolean hasNewVersion = new ObservableBoolean();

    public final ObservableField<String> onlineCount = new ObservableField<>();
    public final ObservableField<String> offlineCount = new ObservableField<>();

    public final ObservableBoolean isSearch = new ObservableBoolean();
    public final ObservableField<String> searchText = new ObservableField<>();

    public final ReplyCommand reConnectMqCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (NetworkUtils.isNetworkAvailable(context)) {
                MqService.requestFriendList(context);
            } else {
                showMsg(context.getString(R.string.please_check_network));
            }
        }
    });
    public final ReplyCommand addDeviceCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            DeviceAdder.addDevice(context);
        }
    });
    public final ReplyCommand userInfoCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(UserDetailV2Activity.class, REQUEST_USER_INFO);
        }
    });
    public final ReplyCommand notifyCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(NotifyListV2Activity.class, REQUEST_NOTIFY);
        }
    });
    public final ReplyCommand wattleCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
        }
    });
    public final ReplyCommand helpCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            WebActivity.generate(context, context.getString(R.string.help), "http://vendor.example//help.html");
        }
    });
    public final ReplyCommand aboutCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(AboutV2Activity.class);
        }
    });

    public final ReplyCommand switchMapCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(SwitchMapActivity.class, REQUEST_SWITCH_MAP);
        }
    });

    public final ReplyCommand searchCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            isSearch.set(!isSearch.get());
            if (!isSearch.get()) {
                searchText.set(null);
                hideSoftInput();
            }
        }
    });
    public final ReplyCommand closeSearchCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            isSearch.set(false);
            hideSoftInput();
            // The full list is already showing when the search text is empty, so a reload is
            // needed only when a filter was active.
            if (!TextUtils.isEmpty(searchText.get())) {
                searchText.set(null);
                loadHomeDataFromLocal();
            }
        }
    });
    public final ReplyCommand searchTextChangeCommand = new ReplyCommand(new Action1<String>() {
        @Override
        public void call(String s) {
            loadHomeDataFromLocal();
        }
    });

    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ReplyCommand onRefreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            loadHomeDataFromRemote();
        }
    });
    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand(new Action1<Integer>() {
        @Override
        public void call(Integer id) {
        }
    });

    /**
     * Items match by id, so every VMHomeItem must have a non-null id value.
     */
    public final DiffObservableList<VMHomeItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMHomeItem>() {
        @Override
        public boolean areItemsTheSame(VMHomeItem oldItem, VMHomeItem newItem) {
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMHomeItem oldItem, VMHomeItem newItem) {
            boolean result = false;
            // Content equality depends on the old item's type. A type outside 0–2 always counts as
            // changed and is rebound.
            switch (oldItem.type.get()) {
                // Type 2 is the placeholder shown when there are no devices. It has no content of
                // its own, so it never counts as changed.
                case 2:
                    result = true;
                    break;
                case 1:
                    if (compare(oldItem.img, newItem.img)
                            && compare(oldItem.power, newItem.power)
                            && compare(oldItem.online, newItem.online)
                            && compare(oldItem.name, newItem.name)
                            && compare(oldItem.sn, newItem.sn)
                            && compare(oldItem.phone, newItem.phone)
                            && compare(oldItem.step, newItem.step)
                            && compare(oldItem.address, newItem.address)
                            && compare(oldItem.alarmTips, newItem.alarmTips)
                            && compare(oldItem.hasAlarm, newItem.hasAlarm)
                            && compare(oldItem.mapUrl, newItem.mapUrl)
                            && compare(oldItem.date, newItem.date)
                            && compare(oldItem.isDeviceInfoOk, newItem.isDeviceInfoOk)
                            && compare(oldItem.deviceUnCompleteTips, newItem.deviceUnCompleteTips)
                            && compare(oldItem.alarmTitle, newItem.alarmTitle)
                            && compare(oldItem.alarmTime, newItem.alarmTime)
                            && compare(oldItem.isXML, newItem.isXML)
                            && compare(oldItem.isVip, newItem.isVip)
                            && compare(oldItem.breath, newItem.breath)
                            && compare(oldItem.heart, newItem.heart)
                            && compare(oldItem.activity, newItem.activity)
                            && compare(oldItem.heat, newItem.heat)) {
                        result = true;
                    }
                    break;
                // Ad rows compare only the number of ads. A list with the same count but different
                // ads counts as unchanged.
                case 0:
                    if (oldItem.ads.size() == newItem.ads.size()) {
                        result = true;
                    }
                    break;
            }
            return result;
        }
    });
    /**
     * Each type gets its own layout. A type outside 0–3 gets no layout set here.
     */
    public final OnItemBind<VMHomeItem> itemBinding = new OnItemBind<VMHomeItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMHomeItem item) {
            switch (item.type.get()) {
                case 1:
                    itemBinding.set(BR.viewModel, R.layout.item_home);
                    break;
                case 2:
                    itemBinding.set(BR.viewModel, R.layout.item_home_none);
                    break;
                case 0:
                    itemBinding.set(BR.viewModel, R.layout.item_ad);
                    break;
                case VMHomeItem.TYPE_ITEM_QFZ:
                    itemBinding.set(BR.viewModel, R.layout.item_home_qfz);
                    break;
            }
        }
    };

    private boolean compare(ObservableBoolean boolean1, ObservableBoolean boolean2) {
        return boolean1.get() == boolean2.get();
    }

    private boolean compare(ObservableInt observableInt1, ObservableInt observableInt2) {
        return observableInt1.get() == observableInt2.get();
    }

    private boolean compare(ObservableField<String> str1, ObservableField<String> str2) {
        // Null-safe comparison: two null values are equal, and null never equals a non-null value.
        return str1.get() == null ? str2.get() == null : str1.get().equals(str2.get());
    }

    /**
     * Only the sizes are compared, not the elements.
     */
    private boolean compare(ObservableList<NetAd> fields1, ObservableList<NetAd> fields2) {
        return fields1.size() == fields2.size();
    }

    public VMAXB(Activity context, MapProvider map, AXBFragment.OnSignsCallback onCallback) {
        super(context);
        mapC = map;
        mOnSignsCallback = onCallback;
        compositeSubscription = new CompositeSubscription();


        // The cached device list is shown first. A remote refresh follows only if the last sync is
        // older than the session timeout.
        loadHomeDataFromLocal();
        loadHomeDataFromRemoteIfNeed();
    }

    void clearSubscription() {
        // This also cancels timeChecker, because it is added to the same composite. startCheck
        // recreates it afterwards.
        compositeSubscription.clear();
    }

    //加载设备列表
    public void loadHomeDataFromLocal() {
        // Non-empty search text filters both the local load and the remote refresh.
        generateSearchObservable(loadDevices(searchText.get()));
    }

    /**
     * 全部设备, key 不为空时按 key 搜索. 其它产品的首页换成自己产品的设备.
     */
    protected Observable<List<Device>> loadDevices(String key) {
        return TextUtils.isEmpty(key) ? DataRepository.getInstance().loadLocalDevices()
                : DataRepository.getInstance().loadLocalDevices(key);
    }

    /**
     * 设备行. 其它产品的首页可换成自己的行.
     */
    protected VMHomeItem createItem(Device device, MapProvider map) {
        return new VMHomeItem(context, device, map, mOnSignsCallback);
    }

    //首次进入应用，app超过某个时间没有打开，则刷新设别列表数据
    private void loadHomeDataFromRemoteIfNeed() {
        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // The Realm instance is opened and closed inside the call, so it is released even
                // if the query throws.
                Realm realm = Realm.getDefaultInstance();
                try {
                    subscriber.onNext(RealmDataAccess.getLatestDeviceSyncTime(realm));
                    subscriber.onCompleted();
                } finally {
                    realm.close();
                }
            }
        }).subscribe(new Subscriber<Long>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long timestamp) {
                // Both values are epoch milliseconds. A sync time older than sessionTimeoutMs
                // triggers a remote refresh. Errors from the query are ignored and leave the
                // cached list in place.
                if (System.currentTimeMillis() - timestamp > DataRepository.sessionTimeoutMs) {
                    loadHomeDataFromRemote();
                }
            }
        });
    }

    //刷新设备列表
    private void loadHomeDataFromRemote() {
        // The Action0 in generateSearchObservable sets isRefreshing back to false.
        isRefreshing.set(true);
        // All devices are fetched and saved, then this product's devices are read back.
        generateSearchObservable(DataRepository.getInstance().fetchDevices()
                .flatMap(new Func1<List<Device>, Observable<List<Device>>>() {
                    @Override
                    public Observable<List<Device>> call(List<Device> devices) {
                        return loadDevices(searchText.get());
                    }
                }));
    }


    private void generateSearchObservable(Observable<List<Device>> deviceList) {

        Subscription subscription = deviceList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        isRefreshing.set(false);
                    }
                }).map(new Func1<List<Device>, Object[]>() {
                    @Override
                    public Object[] call(List<Device> devices) {
                        List<VMHomeItem> tmp = new LinkedList<>();
                        // An empty result still shows one row, the "no devices" placeholder, so
                        // the list never renders blank.
                        if (devices.size() == 0) {
                            tmp.add(new VMHomeItem(context, context.getString(R.string.device_list_is_null)));
                        } else {
                            for (Device device : devices) {
                                tmp.add(createItem(device, mapC));
                            }
                        }

                        //去重
                        List<VMHomeItem> homeItems = new ArrayList<>();
                        // Duplicates are found through VMHomeItem's equals/hashCode. The first
                        // occurrence is kept and the original order is preserved.
                        Set set = new HashSet();
                        for (VMHomeItem vm : tmp) {
                            if (set.add(vm)) {
                                homeItems.add(vm);
                            }
                        }

                        // Index 0 holds the new list and index 1 holds its DiffResult, and onNext
                        // casts them by that position. The diff is computed against the current
                        // contents of items, so items must not change before update applies it.
                        return new Object[]{homeItems, items.calculateDiff(homeItems)};
                    }
                }).subscribe(new Subscriber<Object[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message is "500" is shown as the empty-device-list
                        // message instead of the raw error.
                        if ("500".equals(e.getMessage())) {
                            showMsg(R.string.device_list_is_null);
                        } else {
                            showMsg(e);
                        }
                    }

                    @Override
                    public void onNext(Object[] objs) {
                        // This timestamp is set only when data is actually delivered, so failed
                        // loads do not delay the periodic reload in startCheck.
                        lastUpdateHomeDataTime = System.currentTimeMillis();
                        List<VMHomeItem> homeItems = (List<VMHomeItem>) objs[0];
                        DiffUtil.DiffResult futureResult = (DiffUtil.DiffResult) objs[1];
                        items.update(homeItems, futureResult);
                    }
                });
        // Registered so clearSubscription cancels any load still in flight.
        compositeSubscription.add(subscription);
    }

    //向用户界面显示用户头像、名称和电话
    private void updateUserUI() {
        // With no user loaded, the avatar, name and phone keep their previous values.
        if (mUser != null) {
            img.set(CropHelper.getImageUrl(mUser.getImg()));
            name.set(mUser.getName());
            phone.set(mUser.getPhone());
        }
    }

    //加载用户信息
    public void loadUserFromLocal() {
        Subscription subscription = DataRepository.getInstance().loadCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(User user) {
                        mUser = user;
                        updateUserUI();
                    }
                });
        compositeSubscription.add(subscription);
    }

    //加载未读告警数
    public void loadAlarmUnreadCount() {
        loadUnreadCount(DataRepository.getInstance().loadUnreadAlarmCount(), hasAlarmUnreadMsg, alarmUnreadCount);
    }

    //加载未读通知数
    public void loadNotifyUnreadCount() {
        loadUnreadCount(DataRepository.getInstance().fetchUnreadNoticeCount(), hasNotifyUnreadMsg, notifyUnreadCount);
    }

    private void loadUnreadCount(Observable<Integer> count, final ObservableBoolean hasUnread, final ObservableField<String> unreadCount) {
        Subscription subscription = count
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed count leaves the badge as it was.
                    }

                    @Override
                    public void onNext(Integer unread) {
                        hasUnread.set(unread > 0);
                        unreadCount.set(String.valueOf(unread));
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * mq是否连接刷新ui
     *
     * @param status 1,连接失败 2,连接成功 3,正在连接
     */
    public void updateMqStatus(int status) {
        // Any status other than 1 or 3 hides the top tip, the same as a successful connection.
        switch (status) {
            case 1:
                homeTopTipsVisible.set(true);
                homeTopTips.set(context.getString(R.string.connect_axb_service_failure));
                break;
            case 2:
                homeTopTipsVisible.set(false);
                break;
            case 3:
                homeTopTipsVisible.set(true);
                homeTopTips.set(context.getString(R.string.connect_axb_service));
                break;
            default:
                homeTopTipsVisible.set(false);
                break;
        }
    }


    public void reloadMapInstance() {
        if (mapC != null) {
            // The old provider is cleared before it is replaced.
            mapC.clear();
        }
        mapC = MapProviderFactory.createMapProvider(context);
        // Reloading is needed because each VMHomeItem captures mapC when it is built. Existing
        // rows keep the old provider until they are rebuilt.
        loadHomeDataFromLocal();
    }


    public void startCheck() {
        // A new timer is created only when none exists or the old one was unsubscribed, for
        // example by stopCheck or clearSubscription. This keeps repeated calls from stacking
        // timers.
        if (timeChecker == null || timeChecker.isUnsubscribed()) {
            timeChecker = Observable.timer(1, TimeUnit.MINUTES).subscribe(new Subscriber<Long>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    //50s内没有加载首页的设备信息，就刷新一次
                    if ((System.currentTimeMillis() - lastUpdateHomeDataTime) > 50 * 1000) {
                        loadHomeDataFromLocal();
                    }
                }
            });
            compositeSubscription.add(timeChecker);
        }
    }

    public void stopCheck() {
        if (timeChecker != null) {
            timeChecker.unsubscribe();
            // Nulling the field lets startCheck create a fresh timer next time.
            timeChecker = null;
        }
    }
}
