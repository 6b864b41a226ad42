/*
 * Backs the first test home screen with observable fields for tips, user details, unread counts,
 * version and online/offline counts, search state, refresh state and an ad banner. The constructor
 * keeps the given map provider and fills ads with three placeholder entries. The commands mostly
 * open other screens or the device-adding flow. The notify and switch-map screens are started for
 * a result, using the request codes declared here.
 */
package com.ixtedex.app.presenter.test;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.about.vm.AboutV2Activity;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.msg.notify.vm.NotifyListV2Activity;
import com.ixtedex.app.presenter.switchmap.SwitchMapActivity;
import com.ixtedex.app.presenter.update.UpdateDialog;
import com.ixtedex.app.presenter.web.WebActivity;
import com.ixtedex.ser.helper.DeviceAdder;
import com.ixtedex.ser.helper.NetworkUtils;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.NetAd;
import com.gartelin.datamove.realm.entry.User;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class VMTestHome1 extends BaseViewModel {

    private long lastUpdateHomeDataTime;
    private UpdateDialog updateDialog;
    private rx.Subscription timeChecker;

    /**
     * The launching activity's onActivityResult receives results under these codes;
     * TestHome2Activity switches on the same values 1 to 5.
     */
    static final int REQUEST_USER_INFO = 1;
    static final int REQUEST_ALARM = 2;
    static final int REQUEST_NOTIFY = 3;
    static final int REQUEST_EDIT_DEVICE = 4;
    static final int REQUEST_SWITCH_MAP = 5;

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

    public VMTestHome1(Activity context, MapProvider mapProvider) {
        super(context);
        // Field initializers run before the constructor body, so ads, which is declared further
        // down, already exists when addAll runs.
        mapC = mapProvider;

        List<NetAd> netAds = new ArrayList<>();
        // This builds three ads with ids "0", "1" and "2". Each has an empty URL, so adsCommand
        // opens nothing when one is tapped.
        for (int i = 0; i < 3; i++) {
            NetAd netAd = new NetAd();
            netAd.setId(i + "");
            netAd.setImgUrl("http://img.vendor.example/c9a3bb4ead32401ec415fb57addf666f");
            netAd.setUrl("");
            netAds.add(netAd);
        }
        ads.addAll(netAds);
    }

    public final ReplyCommand reConnectMqCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // The friend list is requested only when the network is available; otherwise a message
            // is shown instead.
            if (NetworkUtils.isNetworkAvailable(context)) {
                MqService.requestFriendList(context);
            } else {
                showMsg(context.getString(R.string.please_check_network));
            }
        }
    });

    public final ReplyCommand addDeviceCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            DeviceAdder.addDevice(context);
        }
    });


    public final ReplyCommand userInfoCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // This is started without a request code, so no result comes back to the home screen.
            startActivity(TestHome2Activity.class);
        }
    });

    public final ReplyCommand notifyCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            startActivity(NotifyListV2Activity.class, REQUEST_NOTIFY);
        }
    });

    public final ReplyCommand wattleCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
        }
    });

    public final ReplyCommand helpCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            WebActivity.generate(context, context.getString(R.string.help), "http://portal.example//help.html");
        }
    });

    public final ReplyCommand aboutCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            startActivity(AboutV2Activity.class);
        }
    });

    public final ReplyCommand switchMapCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // The switch-map screen reports a new map type under the "data" extra only when the
            // choice changed.
            startActivity(SwitchMapActivity.class, REQUEST_SWITCH_MAP);
        }
    });

    public final ReplyCommand searchCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Search runs the same device-adding flow as addDeviceCommand.
            DeviceAdder.addDevice(context);
        }
    });

    public final ReplyCommand closeSearchCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Closing the search hides the field and the keyboard, and clears the text only when
            // something was typed.
            isSearch.set(false);
            hideSoftInput();
            if (!TextUtils.isEmpty(searchText.get())) {
                searchText.set(null);
            }
        }
    });

    public final ReplyCommand searchTextChangeCommand = new ReplyCommand<>(new Action1<String>() {
        @Override
        public void call(String s) {

        }
    });

    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {

        }
    });
    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer page) {

        }
    });

    public final ObservableList<NetAd> ads = new ObservableArrayList<>();
    public final ReplyCommand<NetAd> adsCommand = new ReplyCommand<>(new Action1<NetAd>() {
        @Override
        public void call(NetAd netAd) {
            // Ads with an empty or null URL are ignored, which includes all three ads added in the
            // constructor.
            if (!TextUtils.isEmpty(netAd.getUrl())) {
                WebActivity.generate(context, netAd.getTitle(), netAd.getUrl());
            }
        }
    });

    private User mUser;
    private MapProvider mapC;
}
