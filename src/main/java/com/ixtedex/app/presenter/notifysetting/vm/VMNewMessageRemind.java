/*
 * Keeps three notification switches for one device in step with that device's stored record. The
 * constructor loads the device on an IO thread and copies its integer flags into the observable
 * booleans on the main thread. Each change command writes the new flag into both mDevice and its
 * observable. Then edit saves all three flags through the repository. Both subscriptions end when
 * the activity is destroyed.
 */
package com.ixtedex.app.presenter.notifysetting.vm;

import android.app.Activity;
import android.databinding.ObservableBoolean;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.entry.NotifySettings;
import com.gartelin.datamove.realm.entry.Device;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMNewMessageRemind extends BaseViewModel {
    /**
     * These observables are bound to the layout and stay false until the device has loaded.
     */
    public final ObservableBoolean newMsgEnable = new ObservableBoolean();
    public final ObservableBoolean voiceEnable = new ObservableBoolean();
    public final ObservableBoolean shakeEnable = new ObservableBoolean();

    /**
     * This stays null until loadLocalDevice emits. The commands and edit do nothing while it is
     * null, so a change made before the load finishes is not stored.
     */
    private Device mDevice;
    private String deviceId;

    public VMNewMessageRemind(Activity activity, String deviceId) {
        super(activity);

        this.deviceId = deviceId;

        initData();
    }

    private void initData() {
        // This runs from the constructor and again after a failed save. Each call starts a new
        // subscription that lasts until the activity is destroyed. A load error leaves the
        // switches at their previous values.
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

                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;
                        updateUI();
                    }
                });
    }

    private void updateUI() {
        if (mDevice != null) {
            // The flags are stored as ints, and only exactly 1 counts as on. For example, a
            // getVoiceEnable() of 0 or 2 leaves voiceEnable false.
            newMsgEnable.set(mDevice.getNewMsgEnable() == 1);
            voiceEnable.set(mDevice.getVoiceEnable() == 1);
            shakeEnable.set(mDevice.getShakeEnable() == 1);
        }
    }

    public final ReplyCommand newMsgChangeCommand = new ReplyCommand<>(new Action1<Boolean>() {
        @Override
        public void call(Boolean enabled) {
            if (mDevice != null) {
                // The Boolean becomes 1 or 0, which matches the == 1 test in updateUI.
                mDevice.setNewMsgEnable(enabled ? 1 : 0);
                newMsgEnable.set(enabled);
                edit();
            }
        }
    });

    public final ReplyCommand voiceChangeCommand = new ReplyCommand<>(new Action1<Boolean>() {
        @Override
        public void call(Boolean enabled) {
            if (mDevice != null) {
                mDevice.setVoiceEnable(enabled ? 1 : 0);
                voiceEnable.set(enabled);
                edit();
            }
        }
    });

    public final ReplyCommand shakeChangeCommand = new ReplyCommand<>(new Action1<Boolean>() {
        @Override
        public void call(Boolean enabled) {
            if (mDevice != null) {
                mDevice.setShakeEnable(enabled ? 1 : 0);
                shakeEnable.set(enabled);
                edit();
            }
        }
    });

    private void edit() {
        if (mDevice != null) {

            // All three flags are copied from mDevice after the command has changed it. Each save
            // therefore carries the current state of every switch, not just the one that was
            // toggled.
            NotifySettings s = new NotifySettings();
            s.setVoiceEnable(mDevice.getVoiceEnable());
            s.setNewMsgEnable(mDevice.getNewMsgEnable());
            s.setShakeEnable(mDevice.getShakeEnable());

            // The Device emitted by the save is ignored, because mDevice already holds the changed
            // values.
            DataRepository.getInstance().saveNotifySettings(deviceId, s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Device>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reload the stored device so the switches and mDevice show what was
                            // actually kept.
                            showMsg(e);
                            initData();
                        }

                        @Override
                        public void onNext(Device device) {

                        }
                    });
        }
    }
}
