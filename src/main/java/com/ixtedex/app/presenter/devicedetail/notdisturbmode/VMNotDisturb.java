/*
 * Holds the do-not-disturb state of one device and copies it into three observable fields bound to
 * the screen. The constructor loads the locally stored device first and then asks the repository
 * for a refresh. Both results replace mDevice when they arrive. Each user change is written into
 * mDevice, shown at once through updateUI, and then sent with edit; the reply from edit replaces
 * mDevice again. Every subscription delivers on the main thread and is bound to the activity's
 * destroy event, so late results are not delivered after it.
 */
package com.ixtedex.app.presenter.devicedetail.notdisturbmode;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.widget.picker.OptionsPickerView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMNotDisturb extends BaseViewModel {

    public final ObservableBoolean modeEnable = new ObservableBoolean();
    public final ObservableField<String> startTime = new ObservableField<>();
    public final ObservableField<String> duration = new ObservableField<>();
    /**
     * Receives the switch state; until a device has loaded the toggle is ignored, so nothing
     * changes locally or remotely.
     */
    public final ReplyCommand modeChangeCommand = new ReplyCommand<>(new Action1<Boolean>() {
        @Override
        public void call(Boolean isChecked) {
            if (mDevice != null) {
                mDevice.setNotDisturbModeEnable(isChecked);
                updateUI();
                edit();
            }
        }
    });
    public final ReplyCommand selectStartCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                OptionsPickerView pv = new OptionsPickerView<String>(context);
                // Builds 24 labels from "00:00" to "23:00", zero-padded below ten, so a label's
                // index equals its hour: i = 7 gives "07:00", i = 15 gives "15:00".
                ArrayList<String> hours = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    if (i < 10) {
                        hours.add("0" + i + ":00");
                    } else {
                        hours.add(i + ":00");
                    }
                }
                pv.setPicker(hours);
                // The stored start hour is used directly as the selected index, relying on the
                // index-equals-hour layout above.
                pv.setSelectOptions(mDevice.getNotDisturbModeStart());
                pv.setCyclic(false);
                pv.show();
                pv.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // Only the first wheel index is read; picking "07:00" stores 7 as the
                        // start hour.
                        mDevice.setNotDisturbModeStart(options1);
                        updateUI();
                        edit();
                    }
                });
            }
        }
    });
    public final ReplyCommand selectLongCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                OptionsPickerView pv = new OptionsPickerView<String>(context);
                ArrayList<String> hours = new ArrayList<>();
                // Builds 25 entries for 0 through 24 hours, each a number followed by the hour_1
                // text, so the index equals the duration in hours and 24 covers a full day.
                for (int i = 0; i < 25; i++) {
                    hours.add(i + context.getString(R.string.hour_1));
                }
                pv.setPicker(hours);
                pv.setSelectOptions(mDevice.getNotDisturbModeDuration());
                pv.setCyclic(false);
                pv.show();
                pv.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // The chosen index is stored as the duration; picking the entry for 8
                        // stores 8.
                        mDevice.setNotDisturbModeDuration(options1);
                        updateUI();
                        edit();
                    }
                });
            }
        }
    });

    private String deviceId;
    /**
     * Stays null until one of the two loads delivers a device; each command and updateUI check it
     * before use.
     */
    private Device mDevice;

    public VMNotDisturb(Activity context, String mDeviceId) {
        super(context);
        this.deviceId = mDeviceId;
        initData();
        getDataFromRemote();
    }

    /**
     * Sends all three settings together, not just the one that changed. The returned device
     * replaces the local copy. On error a message is shown and the stored device is reloaded.
     */
    private void edit() {
        if (mDevice != null) {
            DataRepository.getInstance().setShieldPeriod(deviceId, mDevice.isNotDisturbModeEnable(),
                    mDevice.getNotDisturbModeStart(), mDevice.getNotDisturbModeDuration())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Shows the busy text while the request runs; doAfterTerminate clears
                            // it after either success or error.
                            loadingTips.set(context.getString(R.string.dealing));
                        }
                    })
                    .doAfterTerminate(new Action0() {
                        @Override
                        public void call() {
                            loadingTips.set(null);
                        }
                    })
                    .subscribe(new Subscriber<Device>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                            initData();
                        }

                        @Override
                        public void onNext(Device device) {
                            // The device returned by the request replaces the locally edited one,
                            // so the screen ends up showing the values in the reply.
                            mDevice = device;
                            updateUI();
                        }
                    });
        }
    }

    /**
     * Fetches the device from the remote side. Errors are ignored, leaving whatever initData
     * loaded on screen.
     */
    private void getDataFromRemote() {
        DataRepository.getInstance().refreshNotDisturbMode(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Device device) {

                        mDevice = device;
                        updateUI();
                    }
                });
    }

    /**
     * Reads the stored device on a new thread. It is also called from the error path of edit.
     * Errors are ignored and mDevice keeps its previous value.
     */
    private void initData() {
        DataRepository.getInstance().loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;
                        updateUI();
                    }
                });
    }

    /**
     * Does nothing while mDevice is null. The start hour is padded like the picker labels, so 5
     * shows "05:00" and 13 shows "13:00". The duration shows as the number followed by the hour_1
     * text.
     */
    private void updateUI() {
        if (mDevice != null) {
            modeEnable.set(mDevice.isNotDisturbModeEnable());
            if (mDevice.getNotDisturbModeStart() < 10) {
                startTime.set("0" + mDevice.getNotDisturbModeStart() + ":00");
            } else {
                startTime.set(mDevice.getNotDisturbModeStart() + ":00");
            }
            duration.set(mDevice.getNotDisturbModeDuration() + context.getString(R.string.hour_1));
        }
    }
}
