/*
 * View model for the create screen. On construction it loads the device's wifi record for the
 * given mac on an IO thread, keeps it, and copies its fields into observable fields for the
 * layout. The submit command copies the edited password and address back into that record. submit
 * then builds a HomeWifi from the record plus the device id and saves it through the repository,
 * showing a loading tip while the request runs. When a value arrives it shows a success message
 * and finishes with an OK result. Both paths do nothing until the load has delivered a record.
 */
package com.ixtedex.app.presenter.wifi.v4.create;

import android.app.Activity;
import android.databinding.ObservableField;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.DeviceWifi;
import com.gartelin.datamove.realm.entry.HomeWifi;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMCreateWifi extends BaseViewModel {


    /**
     * Device id from the launching intent; it is used only to tag the saved HomeWifi.
     */
    private String deviceId;
    private String mac;

    public final ObservableField<String> ssid = new ObservableField<>();
    public final ObservableField<String> macAddress = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();

    /**
     * Only password and address are read back from the form, while ssid and mac in the saved entry
     * come from the loaded record. Taps before initData delivers a record are ignored.
     */
    public final ReplyCommand submitCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (deviceWifi != null) {
                final String passwordStr = password.get();
                final String addressStr = address.get();
                deviceWifi.setPassword(passwordStr);
                deviceWifi.setAddress(addressStr);
                submit();
            }
        }
    });

    /**
     * The loaded record, null until the first onNext of initData. It also carries the user's
     * password and address edits into submit.
     */
    private DeviceWifi deviceWifi;

    public VMCreateWifi(Activity context, String deviceId, String mac) {
        super(context);
        this.deviceId = deviceId;
        this.mac = mac;
        initData();
    }

    /**
     * Runs from the constructor. The query runs on an IO thread and the result is handled on the
     * main thread. bindUntilEvent(DESTROY) stops delivery once the activity is destroyed, and
     * errors are passed to showMsg.
     */
    private void initData() {
        DataRepository.getInstance().loadDeviceWifi(mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<DeviceWifi>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e);
            }

            @Override
            public void onNext(DeviceWifi deviceWifi) {
                VMCreateWifi.this.deviceWifi = deviceWifi;
                updateUI();
            }
        });
    }

    private void submit() {
        if (deviceWifi != null) {
            // Every field comes from the loaded record except the device id, which comes from the
            // intent.
            final HomeWifi homeWifi = new HomeWifi();
            homeWifi.setMac(deviceWifi.getMac());
            homeWifi.setEcn(deviceWifi.getEcn());
            homeWifi.setSsid(deviceWifi.getSsid());
            homeWifi.setWifiAddress(deviceWifi.getAddress());
            homeWifi.setPassword(deviceWifi.getPassword());
            homeWifi.setUserId(deviceWifi.getUserId());
            homeWifi.setDeviceId(deviceId);

            DataRepository.getInstance().updateHomeWifi(homeWifi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            loadingTips.set(context.getString(R.string.adding_home_wifi));
                        }
                    })
                    .doAfterTerminate(new Action0() {
                        @Override
                        public void call() {
                            loadingTips.set(null);
                        }
                    })
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(Object object) {
                            showMsg(context.getString(R.string.add_home_wifi_success));
                            // Only a delivered value closes the screen; a completion with no value
                            // leaves it open.
                            setResultOKAndFinish();
                        }
                    });
        }
    }

    /**
     * Pushes the record's values into the bound fields; it is called after each load.
     */
    private void updateUI() {
        if (deviceWifi != null) {
            ssid.set(deviceWifi.getSsid());
            macAddress.set(deviceWifi.getMac());
            password.set(deviceWifi.getPassword());
            address.set(deviceWifi.getAddress());
        }
    }
}
