/*
 * View model for a five-button alarm volume picker with the levels 0, 25, 50, 75 and 100. A tap
 * stamps the local Device with the edit time and pending volume, sends it through
 * DataRepository.setSoundVolume, and marks that button as editing. The edit counts as pending for
 * TIME_OUT, 15 seconds, after editSoundTime. During that window updateUI shows a waiting tip,
 * pulses the editing button's padding and keeps a 2-second timer running. Once the window passes,
 * the timer clears the editing mark and shows a no-response tip. The confirmed alarmVolume decides
 * which button is selected. SoundDialogV2 drives loadDateFromLocal, stopAnim and stopCheck from
 * its lifecycle.
 */
package com.ixtedex.app.presenter.devicedetail.sound;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.databinding.ObservableInt;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class VMSound extends BaseViewModel {
    private SoundDialogV2 dialog;
    /**
     * Stays null until loadDateFromLocal or a volume request emits; edit and updateUI do nothing
     * while it is null.
     */
    private Device mDevice;
    private String deviceId;

    /**
     * True from subscription until termination of a volume request, so only one request is in
     * flight and taps in between are ignored.
     */
    private boolean isRequestingRemote;
    /**
     * Null or unsubscribed whenever no timeout timer is running.
     */
    private Subscription timeChecker;
    /**
     * Created on first use and reused for every later edit.
     */
    private ValueAnimator valueAnimator;
    /**
     * Index 0 to 4 of the button awaiting device confirmation, or -1 when none is pending.
     */
    private int editingPosition;

    /**
     * Milliseconds, compared against the time since mDevice's editSoundTime.
     */
    private final int TIME_OUT = 15 * 1000;


    public final ObservableInt bgRes0 = new ObservableInt();
    public final ObservableInt bgRes1 = new ObservableInt();
    public final ObservableInt bgRes2 = new ObservableInt();
    public final ObservableInt bgRes3 = new ObservableInt();
    public final ObservableInt bgRes4 = new ObservableInt();
    /**
     * Animated between 0 and 7 for the editing button and reset to 0 on every updateUI.
     */
    public final ObservableInt padding0 = new ObservableInt();
    public final ObservableInt padding1 = new ObservableInt();
    public final ObservableInt padding2 = new ObservableInt();
    public final ObservableInt padding3 = new ObservableInt();
    public final ObservableInt padding4 = new ObservableInt();
    /**
     * 0 to 4, derived from the confirmed alarmVolume.
     */
    public final ObservableInt selectPosition = new ObservableInt();

    public final ReplyCommand closeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Dismissing the dialog triggers its onStop, which stops the animation, the timer and
            // the receiver.
            dialog.dismiss();
        }
    });

    /**
     * The five buttons send 0, 25, 50, 75 and 100, and each maps back to its own index through
     * volume / 100 * 4; for example 25 gives 1.
     */
    public final ReplyCommand sound0Command = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            edit(0);
        }
    });
    public final ReplyCommand sound1Command = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            edit(25);
        }
    });
    public final ReplyCommand sound2Command = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            edit(50);
        }
    });
    public final ReplyCommand sound3Command = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            edit(75);
        }
    });
    public final ReplyCommand sound4Command = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            edit(100);
        }
    });

    public VMSound(Activity context, SoundDialogV2 dialog, String deviceId) {
        super(context);
        this.dialog = dialog;
        this.deviceId = deviceId;
    }

    /**
     * The edit time and pending volume are set before updateUI so that it sees an open window and
     * marks the button; edit(75) gives 75 / 100 * 4 = 3, so button 3 pulses.
     */
    private void edit(int newVolume) {
        if (mDevice == null || isRequestingRemote) return;

        mDevice.setEditSoundTime(System.currentTimeMillis());
        mDevice.setTempAlarmVolume(newVolume);
        updateUI();

        // Replaces the waiting tip that updateUI just set, until the request answers.
        loadingTips.set(context.getString(R.string.dealing));
        DataRepository.getInstance().setSoundVolume(mDevice).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        isRequestingRemote = true;
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        isRequestingRemote = false;
                    }
                })
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The timer started by updateUI keeps running, so after the 15 seconds it
                        // still replaces this error text with the no-response tip.
                        showMsg(e);
                        loadingTips.set(getErrorText(e));
                    }

                    @Override
                    public void onNext(Device device) {
                        // The returned device replaces the local one, and the screen is redrawn
                        // from its volumes and edit time.
                        mDevice = device;
                        updateUI();
                    }
                });
    }

    /**
     * Only updateUI calls this, after it has reset every padding to 0. An edit older than
     * TIME_OUT, or an index outside 0 to 4, cancels the animator instead.
     */
    private void startEditAnim() {
        if (System.currentTimeMillis() - mDevice.getEditSoundTime() >= TIME_OUT) {
            stopAnim();
        } else if (editingPosition >= 0 && editingPosition <= 4) {
            if (valueAnimator == null) {
                // Counts 0 to 7 in 500 ms and back again without end, so the padding swings 0 to 7
                // to 0 once per second.
                valueAnimator = ValueAnimator.ofInt(0, 7);
                valueAnimator.setDuration(500);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        // editingPosition is read on every frame, so the pulse follows whichever
                        // button is currently being edited.
                        switch (editingPosition) {
                            case 0:
                                padding0.set(value);
                                break;
                            case 1:
                                padding1.set(value);
                                break;
                            case 2:
                                padding2.set(value);
                                break;
                            case 3:
                                padding3.set(value);
                                break;
                            case 4:
                                padding4.set(value);
                                break;
                        }
                    }
                });
            }
            valueAnimator.start();
        } else {
            stopAnim();
        }
    }

    /**
     * Works in two passes. It first decides whether an edit is pending and which button it belongs
     * to. It then draws the confirmed selection and overlays the editing mark on top. An
     * editSoundTime of 0 or older than 15 seconds counts as no pending edit.
     */
    private void updateUI() {
        if (mDevice == null) return;

        if (System.currentTimeMillis() - mDevice.getEditSoundTime() >= TIME_OUT) {
            loadingTips.set(null);
            editingPosition = -1;
        } else {
            loadingTips.set(context.getString(R.string.wait_device_repo));
            // tempAlarmVolume 50 gives 50 / 100 * 4 = 2.0, which becomes index 2; startCheck
            // starts no second timer while one is already running.
            editingPosition = (int) (mDevice.getTempAlarmVolume() / 100f * 4);
            startCheck();
        }

        // map the volume (0..100) onto one of the five sound positions
        int position = (int) (mDevice.getAlarmVolume() / 100f * 4);
        // Truncation means 60 gives 2.4 and so 2, while 99 gives 3.96 and so 3; a value outside 0
        // to 100 hits no case and leaves the drawables unchanged.
        selectPosition.set(position);
        // Buttons below the selected one use the plain style, buttons above it use the _1 style,
        // and the selected one uses the selected style.
        switch (position) {
            case 0:
                bgRes0.set(R.drawable.style_circle_sound_selected);
                bgRes1.set(R.drawable.style_circle_sound_nor_1);
                bgRes2.set(R.drawable.style_circle_sound_nor_1);
                bgRes3.set(R.drawable.style_circle_sound_nor_1);
                bgRes4.set(R.drawable.style_circle_sound_nor_1);
                break;
            case 1:
                bgRes0.set(R.drawable.style_circle_sound_nor);
                bgRes1.set(R.drawable.style_circle_sound_selected);
                bgRes2.set(R.drawable.style_circle_sound_nor_1);
                bgRes3.set(R.drawable.style_circle_sound_nor_1);
                bgRes4.set(R.drawable.style_circle_sound_nor_1);
                break;
            case 2:
                bgRes0.set(R.drawable.style_circle_sound_nor);
                bgRes1.set(R.drawable.style_circle_sound_nor);
                bgRes2.set(R.drawable.style_circle_sound_selected);
                bgRes3.set(R.drawable.style_circle_sound_nor_1);
                bgRes4.set(R.drawable.style_circle_sound_nor_1);
                break;
            case 3:
                bgRes0.set(R.drawable.style_circle_sound_nor);
                bgRes1.set(R.drawable.style_circle_sound_nor);
                bgRes2.set(R.drawable.style_circle_sound_nor);
                bgRes3.set(R.drawable.style_circle_sound_selected);
                bgRes4.set(R.drawable.style_circle_sound_nor_1);
                break;
            case 4:
                bgRes0.set(R.drawable.style_circle_sound_nor);
                bgRes1.set(R.drawable.style_circle_sound_nor);
                bgRes2.set(R.drawable.style_circle_sound_nor);
                bgRes3.set(R.drawable.style_circle_sound_nor);
                bgRes4.set(R.drawable.style_circle_sound_selected);
                break;
        }
        // The editing style overrides every other style, including on the selected button, while
        // the device has not yet confirmed.
        bgRes0.set(editingPosition == 0 ? R.drawable.style_circle_sound_editting : bgRes0.get());
        bgRes1.set(editingPosition == 1 ? R.drawable.style_circle_sound_editting : bgRes1.get());
        bgRes2.set(editingPosition == 2 ? R.drawable.style_circle_sound_editting : bgRes2.get());
        bgRes3.set(editingPosition == 3 ? R.drawable.style_circle_sound_editting : bgRes3.get());
        bgRes4.set(editingPosition == 4 ? R.drawable.style_circle_sound_editting : bgRes4.get());
        // Without this reset, a button that stopped editing would keep the last animated padding.
        padding0.set(0);
        padding1.set(0);
        padding2.set(0);
        padding3.set(0);
        padding4.set(0);
        startEditAnim();
    }

    /**
     * Called from the dialog's onStart and after a matching settings broadcast. On error nothing
     * changes and no message is shown.
     */
    void loadDateFromLocal() {
        DataRepository.getInstance().loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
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
     * Only one timer runs at a time. It fires every 2 seconds until the window has passed.
     */
    void startCheck() {
        // Repeated updateUI calls inside the window therefore reuse one timer; the first tick
        // comes 2 seconds after subscription.
        if (timeChecker == null || timeChecker.isUnsubscribed()) {
            timeChecker = Observable.interval(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            System.out.println();
                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // The expiry is noticed up to 2 seconds late. The no-response tip is
                            // set after updateUI because updateUI clears loadingTips when the
                            // window has passed, and the timer is then stopped.
                            if (System.currentTimeMillis() - mDevice.getEditSoundTime() >= TIME_OUT) {
                                editingPosition = -1;
                                updateUI();
                                loadingTips.set(context.getString(R.string.device_no_repo));
                                stopCheck();
                            }
                        }
                    });
        }
    }

    /**
     * Cancelling leaves the paddings at their last animated value until the next updateUI; the
     * animator is kept for reuse.
     */
    void stopAnim() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    /**
     * Does nothing when no timer exists; clearing the field lets the next startCheck create a
     * fresh timer.
     */
    void stopCheck() {
        if (timeChecker != null) {
            timeChecker.unsubscribe();
            timeChecker = null;
        }
    }

}
