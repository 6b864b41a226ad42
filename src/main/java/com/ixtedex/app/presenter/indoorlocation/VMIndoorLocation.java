/*
 * Holds the observable fields the layout binds to for one device: name, step text, time, address,
 * type, indoor map id and point, and a connection tip. loadDevice reads the device from the local
 * repository on an io thread, keeps it in mDevice and refreshes the map and panel fields on the
 * main thread; most commands do nothing until mDevice is set. The commands request a remote
 * location refresh, reconnect, start external map navigation, offer a call after a phone
 * permission request, and open the fence, history and detail screens with request codes that the
 * hosting activity answers by calling loadDevice. updateMqStatus maps a status number to the tip's
 * visibility and text.
 */
package com.ixtedex.app.presenter.indoorlocation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.fence.vm.FenceListActivity;
import com.ixtedex.app.presenter.history.vm.HistoryActivity;
import com.ixtedex.app.presenter.realtimev2.vm.choosemap.ChooseMap1Dialog;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;
import com.ixtedex.ser.helper.CallUtils;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.ixtedex.ser.helper.NavigationIntents;
import com.ixtedex.ser.helper.NetworkUtils;
import com.ixtedex.ser.helper.TimeUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.repository.DeviceDao;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.DeviceFence;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;

public class VMIndoorLocation extends BaseViewModel {

    /**
     * Both history and detail use REQUEST_DEVICE_EDITED, so an unbind result from either one
     * closes the hosting activity.
     */
    public static final int REQUEST_DEVICE_EDITED = 23;
    public static final int REQUEST_FENCE_EDITED = 24;

    /**
     * Written only by updateMqStatus.
     */
    public final ObservableBoolean homeTopTipsVisible = new ObservableBoolean();
    public final ObservableField<String> homeTopTips = new ObservableField<>();

    public final ObservableField<String> deviceName = new ObservableField<>();
    public final ObservableField<String> step = new ObservableField<>(); //计步器
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableInt type = new ObservableInt();

    /**
     * Written only by updateMapUI from the device's indoor coordinates.
     */
    public final ObservableField<String> mapId = new ObservableField<>();
    public final ObservableField<PointF> location = new ObservableField<>();

    private float mZoom;

    private List<DeviceFence> fenceList;
    private Device mDevice;


    private String deviceId;

    public VMIndoorLocation(Activity context, MapProvider mapProvider, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        // Loading starts here, so the fields fill in asynchronously; a command triggered before
        // the first result finds mDevice null and returns.
        loadDevice();
    }

    public final ReplyCommand refreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // A non-empty loadingTips acts as a busy flag, so a second tap while a refresh is
            // running does nothing.
            if (null != mDevice && TextUtils.isEmpty(loadingTips.get())) {
                // For type 3 only a notice dialog appears; its buttons carry no listener, so no
                // location request is sent.
                if (type.get() == 3) {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("潜伏者位置刷新会有一定的时间延迟，请耐心等待")
                            .setPositiveButton("刷新位置", null)
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    // The busy tip is set before the request, and doOnTerminate clears it after
                    // both completion and error.
                    loadingTips.set(context.getString(R.string.refreshing_address));

                    // The query runs on an io thread, results arrive on the main thread, and the
                    // subscription is dropped when the activity is destroyed.
                    DataRepository.getInstance().queryLocation(mDevice)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                            .doOnTerminate(new Action0() {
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
                                public void onNext(Object o) {
                                    // Each emitted item shows the success message and rereads the
                                    // device from local storage to pick up the new position.
                                    showMsg(context.getString(R.string.refresh_location_success));
                                    loadDevice();
                                }
                            });
                }
            }
        }
    });
    public final ReplyCommand reConnectMqCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Without a network only a message is shown; otherwise the friend list is requested,
            // the same call the activity makes on resume.
            if (NetworkUtils.isNetworkAvailable(context)) {
                MqService.requestFriendList(context);
            } else {
                showMsg(context.getString(R.string.please_check_network));
            }
        }
    });

    public final ReplyCommand navToCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (null != mDevice) {
                // Navigation is offered only when both latitude and longitude are non-zero; if
                // either is 0, the unknown-location message is shown instead.
                if (mDevice.getLastLat() != 0 && mDevice.getLastLng() != 0) {
                    final ChooseMap1Dialog dialog = new ChooseMap1Dialog(context);
                    dialog.setListener(new ChooseMap1Dialog.OnResultListener() {
                        @Override
                        public void onResult(ChooseMap1Dialog.MapType mapType) {
                            // Coordinates are read again when a map is picked, so a reload while
                            // the dialog is open uses the newer values.
                            double latitude = mDevice.getLastLat();
                            double longitude = mDevice.getLastLng();
                            // Only A_MAP and GOOGLE_MAP start an activity; any other value does
                            // nothing.
                            switch (mapType) {
                                case A_MAP:
                                    final Intent intent = NavigationIntents
                                            .amapRouteIntent(latitude, longitude);
                                    startActivity(intent);
                                    break;
                                case GOOGLE_MAP:
                                    final Intent intent2 = NavigationIntents
                                            .googleNavigationIntent(latitude, longitude);
                                    startActivity(intent2);
                                    break;

                            }
                        }
                    });
                    dialog.show();
                } else {
                    showMsg(context.getString(R.string.device_location_unkonw));
                }
            }

        }
    });


    public final ReplyCommand callCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Requests CALL_PHONE with request code 100 and shows the library's rationale dialog
            // when one is asked for.
            AndPermission.with(context)
                    .requestCode(100)
                    .permission(new String[]{Manifest.permission.CALL_PHONE})
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(context, rationale).show();
                        }
                    })
                    .callback(new PermissionListener() {
                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> grantedPermissions) {
                            // The settings dialog appears only when the permission is permanently
                            // denied; any other denial fails silently.
                            if (AndPermission.hasAlwaysDeniedPermission(context, grantedPermissions)) {
                                AndPermission.defaultSettingDialog(context, 100).show();
                            }
                        }

                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            // mDevice is checked at grant time, since the permission flow finishes
                            // after this command returns.
                            if (null != mDevice) {
                                CallUtils.showCallDialog(context, mDevice.getDevicePhone());
                            }
                        }
                    }).start();
        }
    });

    public final ReplyCommand fenceCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (null != mDevice) {
                final Intent intent = FenceListActivity.generate(context, mDevice.getDeviceId());
                // Started for a result so the activity reloads the device after fences change.
                startActivity(intent, REQUEST_FENCE_EDITED);
            }
        }
    });

    public final ReplyCommand historyCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (null != mDevice) {
                final Intent intent = HistoryActivity.generateIntent(context, mDevice.getDeviceId());
                startActivity(intent, REQUEST_DEVICE_EDITED);
            }
        }
    });

    public final ReplyCommand detailCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (null != mDevice) {
                final Intent intent = DeviceDetailV2Activity.generate(context, mDevice.getDeviceId());
                startActivity(intent, REQUEST_DEVICE_EDITED);
            }
        }
    });

    /**
     * mapId is always copied, but the point is replaced only when x or y is non-zero, so a device
     * at (0, 0) keeps the previous point while (0, 5) sets a new one.
     */
    private void updateMapUI() {
        if (null != mDevice) {

            mapId.set(mDevice.getLocationV2MapId());

            if (mDevice.getLocationV2X() != 0 || mDevice.getLocationV2Y() != 0) {
                location.set(new PointF((float) mDevice.getLocationV2X(), (float) mDevice.getLocationV2Y()));
            }
        }
    }


    private void updatePaneUI() {
        if (null != mDevice) {
            type.set(mDevice.getType());
            deviceName.set(DeviceNameUtils.getDisplayName(mDevice));

            // A last location time of 0 leaves the date blank; otherwise it shows the relative
            // time followed by the location-type label.
            if (mDevice.getLastLocationTime() != 0) {
                date.set(
                        TimeUtils.formatRelativeTime(context, mDevice.getLastLocationTime()) + DeviceNameUtils.getLocationTypeLabel(mDevice.getLastLocationType())
                );
            } else {
                date.set("");
            }
            // Only a null address gets the placeholder; an empty string still gets the prefix.
            if (mDevice.getLastAddress() == null) {
                address.set(context.getString(R.string.no_location_msg));
            } else {
                address.set(context.getString(R.string.last_location_address) + mDevice.getLastAddress());
            }

            // Steps count only when the last location falls on today's date; a device last located
            // yesterday with 1200 steps shows 0.
            if (DeviceDao.isSameDay(System.currentTimeMillis(), mDevice.getLastLocationTime())) {
                step.set(String.format(context.getString(R.string.today_step),
                        mDevice.getStep()));
            } else {
                step.set(String.format(context.getString(R.string.today_step),
                        0));
            }
        }
    }


    void loadDevice() {
        // Every emitted device replaces mDevice and refreshes both the map and panel fields;
        // onError does nothing, so a failed load keeps the previous state.
        DataRepository.getInstance().loadLocalDevice(deviceId)
                .compose(context.bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        updateMapUI();
                        updatePaneUI();

                    }
                });
    }

    /**
     * Status 1 shows the failure tip, 3 shows a different tip text, and 2 or any other value hides
     * the tip.
     */
    void updateMqStatus(int status) {
        switch (status) {
            case 1: {
                this.homeTopTipsVisible.set(true);
                this.homeTopTips.set(context.getString(R.string.connect_axb_service_failure));
                break;
            }
            case 2: {
                this.homeTopTipsVisible.set(false);
                break;
            }
            case 3: {
                this.homeTopTipsVisible.set(true);
                this.homeTopTips.set(context.getString(R.string.connect_axb_service));
                break;
            }
            default: {

                this.homeTopTipsVisible.set(false);
                break;
            }
        }
    }
}
