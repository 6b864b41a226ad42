/*
 * Shows and changes the location mode (1 to 4) of one device. Construction starts two loads at
 * once: the local copy and a remote refresh. Whichever result arrives fills mDevice, but a local
 * result is dropped once mDevice is set. Each mode command asks for confirmation, then sets the
 * new mode on mDevice and the view before sending it to the server. On success the server's device
 * replaces mDevice; on failure the previous mode is restored. Every subscription here delivers on
 * the main thread and is bound to the activity's destroy event.
 */
package com.ixtedex.app.presenter.devicedetail.locationmode;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMLocationMode extends BaseViewModel {
    /**
     * Maps the integer modes 1 to 4 to the states the layout switches on.
     */
    public enum ViewType {
        MODE_1, MODE_2, MODE_3, MODE_4
    }

    public final ObservableField<ViewType> viewType = new ObservableField<>();
    private String deviceId;
    /**
     * Stays null until one of the loads returns. While it is null, confirming a mode does nothing.
     */
    private Device mDevice;
    /**
     * Holds the mode from before the last confirmed switch, so that edit's onError can roll back
     * to it.
     */
    private int mPreviousMode;

    /**
     * Each command passes its fixed mode number to confirm.
     */
    public final ReplyCommand mode1Command = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            confirm(1);
        }
    });
    public final ReplyCommand mode2Command = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            confirm(2);
        }
    });
    public final ReplyCommand mode3Command = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            confirm(3);
        }
    });
    public final ReplyCommand mode4Command = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            confirm(4);
        }
    });

    public VMLocationMode(Activity context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        // Both loads are asynchronous, so their results may arrive in either order. initData's
        // guard keeps a late local result from replacing the remote one.
        initData();
        getDataFromRemote();
    }

    private void confirm(final int mode) {
        // For a mode outside 1 to 4, modeStr stays empty and the dialog shows no mode name.
        String modeStr = "";
        switch (mode) {
            case 1:
                modeStr = context.getString(R.string.location_mode_1);
                break;
            case 2:
                modeStr = context.getString(R.string.location_mode_2);
                break;
            case 3:
                modeStr = context.getString(R.string.location_mode_3);
                break;
            case 4:
                modeStr = context.getString(R.string.location_mode_4);
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.tips);
        builder.setMessage(context.getString(R.string.sure_switch) + modeStr + " ？");
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The device may not be loaded yet
                if (mDevice != null) {
                    // Example: the device is in mode 2 and the user confirms mode 3. mPreviousMode
                    // becomes 2, the device is set to 3, and the view shows MODE_3 before edit
                    // sends the request.
                    mPreviousMode = mDevice.getLocationMode();
                    mDevice.setLocationMode(mode);
                    updateUI();
                    edit();
                }
            }
        });
        // Cancel only closes the dialog and leaves the mode unchanged.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void edit() {
        if (mDevice != null) {
            // Sends the mode that confirm has just set on mDevice.
            DataRepository.getInstance().setLocationMode(deviceId, mDevice.getLocationMode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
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
                            // Continuing the example, the device goes back to mode 2 and the view
                            // to MODE_2; the error is then shown to the user.
                            if (mDevice != null) {
                                mDevice.setLocationMode(mPreviousMode);
                                updateUI();
                            }
                            showMsg(e);
                        }

                        @Override
                        public void onNext(Device device) {
                            // The device the server returns replaces the local one, so the view
                            // follows the server's mode.
                            mDevice = device;
                            updateUI();
                        }
                    })
            ;
        }
    }

    private void getDataFromRemote() {
        // Errors are ignored here, leaving whatever the local load supplied.
        DataRepository.getInstance().refreshLocationMode(deviceId)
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
                    public void onNext(Device data) {
                        // A remote result overwrites mDevice unconditionally, even after the local
                        // load has filled it.
                        mDevice = data;
                        updateUI();
                    }
                })
        ;
    }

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
                    public void onNext(Device data) {
                        // Drops the local result when mDevice is already set, whether by the
                        // remote refresh or by an earlier emission.
                        if (mDevice != null) {
                            return;
                        }
                        mDevice = data;
                        updateUI();
                    }
                })
        ;
    }

    private void updateUI() {
        if (mDevice != null) {
            // Any mode other than 1 to 4 leaves viewType unchanged.
            switch (mDevice.getLocationMode()) {
                case 1:
                    viewType.set(ViewType.MODE_1);
                    break;
                case 2:
                    viewType.set(ViewType.MODE_2);
                    break;
                case 3:
                    viewType.set(ViewType.MODE_3);
                    break;
                case 4:
                    viewType.set(ViewType.MODE_4);
                    break;
            }
        }
    }

}
