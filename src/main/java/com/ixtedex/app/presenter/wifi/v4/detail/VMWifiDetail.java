/*
 * View model for a home wifi detail screen, with two modes selected by wifiId. With no id, it
 * builds an unsaved HomeWifi from the device's current wifi values and leaves editing off. With an
 * id, it loads the stored entry. Password and address edits happen in a separate text-edit screen
 * started with request codes. Their results come back through the activity into setWifiPassword or
 * setWifiAddress, which change the record, refresh the display and save it. Removal asks for
 * confirmation, then resets or deletes the entry depending on the same mode, and finishes with an
 * OK result.
 */
package com.ixtedex.app.presenter.wifi.v4.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.edit.EditTextActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.HomeWifi;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMWifiDetail extends BaseViewModel {

    /**
     * Request codes shared with WifiDetailActivity.onActivityResult to tell which edit came back;
     * the two values must stay distinct.
     */
    static final int REQUEST_PASSWORD = 1;
    static final int REQUEST_ADDRESS = 2;

    private String deviceId;
    /**
     * A null or empty value selects the device-current mode in initData, removeWifi and updateUI.
     */
    private String wifiId;

    public final ObservableField<String> ssid = new ObservableField<>();
    public final ObservableField<String> macAddress = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();

    /**
     * Set in updateUI to true only when wifiId is non-empty, meaning the screen shows a stored
     * entry.
     */
    public final ObservableBoolean canEdit = new ObservableBoolean();

    public final ReplyCommand passwordCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (homeWifi != null) {
                // The password editor starts with an empty string instead of the current password.
                // The address editor below starts from the stored address.
                final Intent intent = EditTextActivity.generateIntent(context, "", context.getString(R.string.password), false);
                startActivity(intent, REQUEST_PASSWORD);
            }
        }
    });

    public final ReplyCommand addressCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (homeWifi != null) {
                final Intent intent = EditTextActivity.generateIntent(context, homeWifi.getWifiAddress(), context.getString(R.string.address), false);
                startActivity(intent, REQUEST_ADDRESS);
            }
        }
    });

    /**
     * Unlike the edit commands, this one does not check homeWifi. removeWifi does that check after
     * the user confirms.
     */
    public final ReplyCommand removeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.tips);
            builder.setMessage(R.string.remove_home_wifi_tips);
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    removeWifi();
                }
            });
            // A null listener on the negative button only dismisses the dialog.
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    });

    /**
     * The current entry, null until a load delivers. It is read by all commands and changed in
     * place by the two setters.
     */
    private HomeWifi homeWifi;

    public VMWifiDetail(Activity context, String deviceId, String wifiId) {
        super(context);
        this.deviceId = deviceId;
        this.wifiId = wifiId;
        initData();
    }

    private void initData() {
        if (TextUtils.isEmpty(wifiId)) {
            // No saved wifi id: build the entry from the device's current wifi
            DataRepository.getInstance().loadLocalDevice(deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Device>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(Device device) {
                            // The id is set to an empty string and no password is copied, so
                            // updateUI shows the password as not set.
                            homeWifi = new HomeWifi();
                            homeWifi.setId("");
                            homeWifi.setDeviceId(deviceId);
                            homeWifi.setSsid(device.getWifiSsid());
                            homeWifi.setMac(device.getWifiMac());
                            homeWifi.setWifiAddress(device.getWifiAddress());
                            updateUI();
                        }
                    });
        } else {
            // Stored-entry mode: the loaded object replaces homeWifi as is.
            DataRepository.getInstance().loadHomeWifi(wifiId)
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
                            VMWifiDetail.this.homeWifi = homeWifi;
                            updateUI();
                        }
                    });
        }
    }

    private void removeWifi() {
        if (homeWifi != null) {
            // Same mode test as initData. An entry built from the device has no stored id, so it
            // is reset by device id, ssid and mac. A stored entry is removed by device id and its
            // id.
            if (TextUtils.isEmpty(wifiId)) {
                DataRepository.getInstance().resetHomeWifi(homeWifi.getDeviceId(), homeWifi.getSsid(), homeWifi.getMac())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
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
                                // In both modes the screen closes only after the repository emits
                                // a value; errors go to showMsg and leave it open.
                                setResultOKAndFinish();
                            }
                        });
            } else {
                DataRepository.getInstance().removeWifi(homeWifi.getDeviceId(), homeWifi.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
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
                        setResultOKAndFinish();
                    }
                });
            }
        }
    }

    private void updateUI() {
        if (homeWifi != null) {
            ssid.set(homeWifi.getSsid());
            macAddress.set(homeWifi.getMac());
            // The password is never shown in clear. An empty one shows the not-set text and any
            // other shows eight asterisks, each followed by the click-to-edit text. For example,
            // password "abc" shows "********" plus that suffix.
            password.set((TextUtils.isEmpty(homeWifi.getPassword()) ? context.getString(R.string.un_setting) : "********") + context.getString(R.string.click_edit));
            // The address shows its actual value, or the not-set text when empty, with the same
            // click-to-edit suffix.
            address.set((TextUtils.isEmpty(homeWifi.getWifiAddress()) ? context.getString(R.string.un_setting) : homeWifi.getWifiAddress()) + context.getString(R.string.click_edit));
            canEdit.set(!TextUtils.isEmpty(wifiId));
        }
    }

    /**
     * Saves the whole record. The emitted HomeWifi replaces the local one, the result is marked
     * OK, and the display is refreshed again from the saved values.
     */
    private void updateWifi() {
        if (homeWifi != null) {
            DataRepository.getInstance().updateHomeWifi(homeWifi)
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
                            VMWifiDetail.this.homeWifi = homeWifi;
                            setResultOK();
                            updateUI();
                        }
                    });
        }
    }

    /**
     * Called by the activity with the edited text. The display updates before the save starts, so
     * if the save fails the edited value stays in homeWifi and on screen while the error goes to
     * showMsg.
     */
    void setWifiAddress(String address) {
        if (homeWifi != null) {
            homeWifi.setWifiAddress(address);
            updateUI();
            updateWifi();
        }
    }

    /**
     * Same order as setWifiAddress: change the local record, refresh the display, then save.
     */
    void setWifiPassword(String password) {
        if (homeWifi != null) {
            homeWifi.setPassword(password);
            updateUI();
            updateWifi();
        }
    }
}
