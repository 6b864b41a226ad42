/*
 * View model for one row of the nearby Wi-Fi list: either a title row holding a text, or a content
 * row wrapping one DeviceWifi. The id field holds the title text or the Wi-Fi MAC, and the owning
 * list uses it to match rows across updates. Tapping a content row asks the repository for a home
 * Wi-Fi with that MAC. If one exists it is reported by message; otherwise the create screen opens
 * with REQUEST_ADD_WIFI, and the hosting activity handles its result. generate turns the signal
 * strength string into one of five icon drawables.
 */
package com.ixtedex.app.presenter.wifi.v4.nearby;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.wifi.v4.create.CreateWifiActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.DeviceWifi;
import com.gartelin.datamove.realm.entry.HomeWifi;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class VMNearByWifiItem extends BaseViewModel {

    private VMNearByWifiList vmNearByWifiList;

    private String deviceId;
    /**
     * This is null for title rows, which is why the tap handler and generate both check it.
     */
    private DeviceWifi deviceWifi;

    public final ObservableField<ViewType> viewType = new ObservableField<>();

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> ssid = new ObservableField<>();
    public final ObservableField<String> mac = new ObservableField<>();
    public final ObservableInt res = new ObservableInt();

    /**
     * Package-visible so that NearByWifiListActivity can match it in onActivityResult.
     */
    static final int REQUEST_ADD_WIFI = 0x0001;

    public VMNearByWifiItem(Activity context, VMNearByWifiList vmNearByWifiList, String title) {
        super(context);

        this.vmNearByWifiList = vmNearByWifiList;

        this.id.set(title);
        this.title.set(title);
        viewType.set(ViewType.TITLE);
    }

    public VMNearByWifiItem(Activity context, VMNearByWifiList vmNearByWifiList, String deviceId, DeviceWifi deviceWifi) {
        super(context);

        this.vmNearByWifiList = vmNearByWifiList;
        this.deviceId = deviceId;
        this.deviceWifi = deviceWifi;

        this.id.set(deviceWifi.getMac());
        viewType.set(ViewType.CONTENT);

        // The bound fields are filled only here, once per item. A content row shows new data only
        // when the list replaces it with a new item.
        updateUI();
    }

    private void updateUI() {
        ssid.set(deviceWifi.getSsid());
        mac.set(deviceWifi.getMac());
        res.set(generate(deviceWifi));
    }

    public enum ViewType {
        TITLE,
        CONTENT
    }

    public final ReplyCommand rootCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {

            // Title rows ignore taps. Content rows query off the main thread and handle the answer
            // on it, and the binding ends the subscription at activity destroy.
            switch (viewType.get()) {
                case CONTENT:
                    if (null != deviceWifi) {
                        DataRepository.getInstance().loadHomeWifiByMac(deviceId, deviceWifi.getMac())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new Subscriber<HomeWifi>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showMsg(e);
                                    }

                                    @Override
                                    public void onNext(HomeWifi homeWifi) {

                                        // A non-null result means this MAC is already saved as a
                                        // home Wi-Fi for the device, so no new entry is created.
                                        if (null != homeWifi) {
                                            showMsg(homeWifi.getSsid() + context.getString(R.string.seted_home_wifi));
                                        } else {
                                            Intent intent = CreateWifiActivity.generate(context, deviceId, deviceWifi.getMac());
                                            startActivity(intent, REQUEST_ADD_WIFI);
                                        }
                                    }
                                });
                    }
                    break;
                default:
                    break;
            }
        }
    });

    /**
     * 根据WiFi信号强度, 对wifi图标做操作
     */
    public int generate(DeviceWifi deviceWifi) {
        int result = R.drawable.wifi_01;

        if (null == deviceWifi) {
            return result;
        } else {
            String rssi = deviceWifi.getRssi();

            // A missing or non-numeric RSSI makes parseInt throw NumberFormatException. The value
            // then stays at -135 and gets the weakest icon.
            int value = -135;
            try {
                value = Integer.parseInt(rssi);
            } catch (NumberFormatException e) {
                value = -135;
            }

            // Thresholds are checked from strongest down and the first match wins. For example,
            // "-80" fails -70 and -77 but passes -85, giving wifi_03. "-70" gives wifi_05, and
            // anything below -95 gives wifi_01.
            if (value >= -70) {
                result = R.drawable.wifi_05;
            } else if (value >= -77) {
                result = R.drawable.wifi_04;
            } else if (value >= -85) {
                result = R.drawable.wifi_03;
            } else if (value >= -95) {
                result = R.drawable.wifi_02;
            } else if (value >= -100) {
                result = R.drawable.wifi_01;
            } else {
                result = R.drawable.wifi_01;
            }
        }
        return result;
    }
}
