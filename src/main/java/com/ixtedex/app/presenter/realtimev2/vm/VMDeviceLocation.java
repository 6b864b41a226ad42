/*
 * Drives the device location screen. It mounts the map provider's fragment, loads the device from
 * the local repository, and turns each loaded Device into pane text, an indoor-map switch, a
 * portrait marker with an accuracy circle, a camera position and fence circles. loadDevice is the
 * central refresh: the map-loaded callback, the activity's broadcasts and results, and a
 * successful location query all call it. Its callback then runs the map, pane, focus and fence
 * updates in that order on the main thread, sharing mDevice, fenceList and mZoom. Public
 * ReplyCommands handle refresh, reconnecting, navigation, calling and opening the fence, history
 * and detail screens.
 */
package com.ixtedex.app.presenter.realtimev2.vm;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.fence.vm.FenceListActivity;
import com.ixtedex.app.presenter.history.vm.HistoryActivity;
import com.ixtedex.app.presenter.realtimev2.vm.choosemap.ChooseMap1Dialog;
import com.ixtedex.ser.helper.CallUtils;
import com.ixtedex.ser.helper.CropHelper;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.ixtedex.ser.helper.NavigationIntents;
import com.ixtedex.ser.helper.NetworkUtils;
import com.ixtedex.ser.helper.TimeUtils;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.map.model.CardItem;
import com.ixtedex.ser.map.model.GeoPoint;
import com.ixtedex.ser.map.model.TrackPointBuilder;
import com.ixtedex.ser.service.MqService;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.repository.DeviceDao;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.DeviceFence;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 位置界面view model
 */
public class VMDeviceLocation extends BaseViewModel {

    /**
     * Supplied by the activity, which clears it on destroy; every fragment, draw and camera call
     * goes through it.
     */
    private MapProvider mapC;

    //与mq状态有关start
    public final ObservableBoolean homeTopTipsVisible = new ObservableBoolean();
    /**
     * Only shown while homeTopTipsVisible is true; updateMqStatus hides the tip without clearing
     * this text.
     */
    public final ObservableField<String> homeTopTips = new ObservableField<>();
    //end


    public final ObservableField<String> deviceName = new ObservableField<>();
    public final ObservableField<String> step = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    /**
     * Last loaded device type, published by updatePaneUI; refreshCommand reads it to choose the
     * delayed-refresh dialog for type 3.
     */
    public final ObservableInt type = new ObservableInt();
    /**
     * Set by updatePaneUI: false for device types 10 and 3, true for all others.
     */
    public final ObservableBoolean isShowFence = new ObservableBoolean();
    public final ObservableBoolean isIndoorMap = new ObservableBoolean();//室内地图显示
    public final ObservableField<String> mapId = new ObservableField<>();//室内地图id
    public final ObservableField<PointF> location = new ObservableField<>();//室内位置坐标

    /**
     * May be null; it is passed unchanged to every repository call and screen intent.
     */
    private String deviceId;
    /**
     * Last zoom reported by the camera listener; it is 0 until the first camera change, which
     * setViewFocus raises to 14.
     */
    private float mZoom;


    public VMDeviceLocation(Activity activity, MapProvider mapC, String deviceId) {
        super(activity);
        this.deviceId = deviceId;
        this.mapC = mapC;
        // initMap already calls loadDevice. Remote fences are fetched only here; later fence
        // reloads come from local storage.
        initMap();
        loadFenceFromRemote();

        //设备上次定位时间及位置和步数 定时每20秒更新一下UI
        Observable.interval(0, 20, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                // The interval fires at once and then every 20 seconds, so the relative time and
                // today's step count stay current between reloads. The subscription ends when the
                // activity is destroyed, and errors are ignored.
                updatePaneUI();
            }
        });
    }

    /**
     * 按缩放级别把纬度略作偏移后 将地图中心移到设备位置
     */
    private void setViewFocus() {
        // The camera stays untouched until a device with a position is loaded; a zero latitude or
        // longitude counts as no position.
        if (mDevice != null) {
            double lat = mDevice.getLastLat();
            double lon = mDevice.getLastLng();
            if (lat != 0 && lon != 0) {

                //缩放级别最小按14处理
                if (mZoom < 14) {
                    // This also stores the raised value: zoom 12 becomes 14 for later calls until
                    // the camera listener reports a new zoom.
                    mZoom = 14;
                }
                double y = 0;
                // The latitude offset halves with each zoom step. For example, zoom 15.7 is cut to
                // 15, giving y = 0.005, so the map centres 0.005 degrees south of the device.
                // Zooms above 19 match no case, so the map centres exactly on the device.
                switch ((int) mZoom) {
                    case 14:
                        y = 0.0100;
                        break;
                    case 15:
                        y = 0.0050;
                        break;
                    case 16:
                        y = 0.00250;
                        break;
                    case 17:
                        y = 0.001250;
                        break;
                    case 18:
                        y = 0.0006250;
                        break;
                    case 19:
                        y = 0.00031250;
                        break;
                }
                mapC.centerMapOn(new GeoPoint(lat - y, lon));
            }
        }
    }

    private void initMap() {
        FragmentTransaction transaction = context.getFragmentManager().beginTransaction();
        transaction.replace(R.id.map, mapC.getFragment());
        transaction.commit();

        mapC.initMap();
        // Reloads the device once the map reports it is loaded, so the marker and camera are
        // applied again to a ready map.
        mapC.setMapLoadedListener(new MapProvider.MapLoadedListener() {
            @Override
            public void onMapLoaded() {
                loadDevice();
            }
        });
        mapC.setCameraListener(new MapProvider.CameraListener() {
            @Override
            public void onCameraChange(GeoPoint position, float zoom) {
                // Only the zoom is kept; setViewFocus reads it to choose the latitude offset.
                mZoom = zoom;
            }

            @Override
            public void onCameraMove() {
            }
        });

        //查询需要显示的device
        loadDevice();
    }


    /**
     * Fences drawn by the last updateFenceUI call; the next call uses this list to remove their
     * circles before drawing new ones.
     */
    private List<DeviceFence> fenceList;

    /**
     * 远程获取围栏信息
     */
    private void loadFenceFromRemote() {
        // The result goes straight to updateFenceUI. Errors are ignored, so on failure the map
        // keeps whatever fences it already shows.
        DataRepository.getInstance().fetchFenceList(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<DeviceFence>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<DeviceFence> deviceFences) {
                        updateFenceUI(deviceFences);
                    }
                });
    }


    /**
     * 本地获取围栏信息
     */
    private void loadFenceListFromLocal() {
        DataRepository.getInstance().loadFences(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<DeviceFence>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<DeviceFence> deviceFences) {
                        updateFenceUI(deviceFences);
                    }
                });
    }

    private void updateFenceUI(List<DeviceFence> fences) {
        // Circles are removed by the label "fence_" plus the fence id, the same label used when
        // drawing below.
        if (fenceList != null && !fenceList.isEmpty()) {
            for (DeviceFence f : fenceList) {
                mapC.removeCircle("fence_" + f.getId());
            }
        }
        //-----------------------------------------------------
        // 增加我们的主围栏
        if (this.mDevice != null && this.mDevice.isFenceEnabled() && mDevice.getFenceLat() != 0 && mDevice.getFenceLng() != 0) {
            // The device's own fence settings become an extra fence with an empty id, so its
            // circle label is just "fence_". It is added only when the fence is enabled and both
            // coordinates are non-zero.
            DeviceFence mainFence = new DeviceFence();
            mainFence.setId("");
            mainFence.setDeviceId(deviceId);
            mainFence.setAddressTitle(mDevice.getFenceAddress());
            mainFence.setAddress(mDevice.getFenceAddress());
            mainFence.setLat((float) mDevice.getFenceLat());
            mainFence.setLng((float) mDevice.getFenceLng());
            mainFence.setRadius(mDevice.getFenceRadius());
            mainFence.setEnabled(this.mDevice.isFenceEnabled());
            // With a null list from the repository, a new list is created so the main fence can
            // still be drawn.
            if (fences == null) {
                fences = new ArrayList<>();
            }
            // The main fence is appended to the list that was passed in, and that same list
            // becomes fenceList.
            fences.add(mainFence);
        }
        //-----------------------------------------------------

        fenceList = fences;
        if (fenceList != null && !fenceList.isEmpty()) {
            for (DeviceFence f : fenceList) {
                // Disabled fences stay in fenceList, so the next call still removes their labels,
                // but no circle is drawn for them.
                if (!f.isEnabled()) {
                    continue;
                }
                double radius = (double) f.getRadius();
                GeoPoint owner = new GeoPoint(f.getLat(), f.getLng());
                int colorFill = context.getResources().getColor(R.color.color_map_circle_fill);
                int colorStroke = context.getResources().getColor(R.color.color_map_circle_stroke);
                // Circle data is carried in TrackPointBuilder fields: the label is the circle key,
                // the owner is the centre, setStatus takes the fill colour, setBattery the stroke
                // colour and setLatitude the fence radius.
                TrackPointBuilder circleBuilder = new TrackPointBuilder()
                        .setLabel("fence_" + f.getId())
                        .setOwner(owner)
                        .setStatus(colorFill)
                        .setBattery(colorStroke)
                        .setAccuracy((float) 1)
                        .setLatitude(radius);
                mapC.drawCircle(circleBuilder);
            }
        }
    }

    private void generateMark(Bitmap bitmap) {
        if (mDevice == null) {
            return;
        }
        double lat = mDevice.getLastLat();
        double lon = mDevice.getLastLng();


        // Accuracy circle around the last position. A radius of 0 or less removes the circle
        // labelled "location_radius" so an earlier one does not stay on the map.
        if (mDevice.getRadius() > 0) {
            double radius = (double) mDevice.getRadius();
            GeoPoint owner = new GeoPoint(lat, lon);
            int colorFill = context.getResources().getColor(R.color.color_map_circle_fill_3);
            int colorStroke = context.getResources().getColor(R.color.color_map_circle_stroke_1);
            TrackPointBuilder circleBuilder = new TrackPointBuilder()
                    .setLabel("location_radius")
                    .setOwner(owner)
                    .setStatus(colorFill)
                    .setBattery(colorStroke)
                    .setAccuracy((float) 1)
                    .setLatitude(radius);
            mapC.drawCircle(circleBuilder);
        } else {
            mapC.removeCircle("location_radius");
        }


        //-------------------------------------------------------
        View view = context.getLayoutInflater().inflate(R.layout.item_map_point, null);
        ImageView img = (ImageView) view.findViewById(R.id.imgPortrait);
        TextView txt = (TextView) view.findViewById(R.id.textName);
        view.findViewById(R.id.viewMapPoint);

        // The marker view is inflated without a parent and filled with the given portrait bitmap
        // and the device's short name.
        img.setImageBitmap(bitmap);
        txt.setText(DeviceNameUtils.getShortName(mDevice));

        // The card is titled with the device id and carries the inflated view to drawMarker at the
        // last position.
        CardItem cardItem = new CardItem()
                .setTitle(mDevice.getDeviceId())
                .setOffsetX(0.5f)
                .setOffsetY(0.8181818f)
                .setOwner(new GeoPoint(lat, lon))
                .setView(view);
        mapC.drawMarker(cardItem);
    }

    private Device mDevice;

    /**
     * 刷新设备信息面板（名称、定位时间、地址、步数）
     */
    private void updatePaneUI() {
        if (mDevice == null) {
            return;
        }
        // Types 10 and 3 hide the fence entry; the type itself is then published for the layout
        // and refreshCommand.
        if (mDevice.getType() == 10 || mDevice.getType() == 3) {
            isShowFence.set(false);
        } else {
            isShowFence.set(true);
        }
        type.set(mDevice.getType());
        deviceName.set(DeviceNameUtils.getDisplayName(mDevice));
        // A location time of 0 leaves the date empty; otherwise the relative time is followed by a
        // label for the location type. Next, a null address shows the no-location message, and any
        // other value, even an empty one, is prefixed with the last-address label.
        if (mDevice.getLastLocationTime() != 0) {
            String temp = TimeUtils.formatRelativeTime(context, mDevice.getLastLocationTime()) + DeviceNameUtils.getLocationTypeLabel(mDevice.getLastLocationType());
            date.set(temp);
        } else {
            date.set("");
        }
        //定位地址
        address.set(mDevice.getLastAddress() == null ? context.getString(R.string.no_location_msg) : context.getString(R.string.last_location_address) + mDevice.getLastAddress());
        // Steps are shown only when the last fix is on the same day as now; a fix from yesterday
        // shows 0 steps.
        if (DeviceDao.isSameDay(System.currentTimeMillis(), mDevice.getLastLocationTime())) {
            step.set(String.format(context.getString(R.string.today_step), mDevice.getStep()));
        } else {
            step.set(String.format(context.getString(R.string.today_step), 0));
        }
    }


    /**
     * 更新室内地图状态和地图上的设备标记
     */
    private void updateMapUI() {
        if (mDevice == null) {
            return;
        }

        // The indoor map is shown only for type 10 with both indoor coordinates non-zero.
        // Otherwise it is hidden, and mapId and location keep their previous values.
        if ((mDevice.getType() != 10 || mDevice.getLocationV2X() == 0 || mDevice.getLocationV2Y() == 0)) {
            isIndoorMap.set(false);
        } else {
            isIndoorMap.set(true);
            mapId.set(mDevice.getLocationV2MapId());
            location.set(new PointF((float) mDevice.getLocationV2X(), (float) mDevice.getLocationV2Y()));
        }

        // Without an outdoor position no marker is drawn, but the indoor state above has already
        // been updated.
        if (mDevice.getLastLat() == 0 || mDevice.getLastLng() == 0) {
            return;
        }

        String url = mDevice.getFamilyImage();
        // An empty URL is replaced by a non-empty value so the load still runs; if it cannot be
        // loaded, onBitmapFailed draws the marker with the default portrait.
        if (TextUtils.isEmpty(url)) {
            url = "un known img";
        }
        // A marker is drawn first from the placeholder in onPrepareLoad and then again with the
        // loaded or error image, so the device shows before its portrait arrives.
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.default_portrait)
                .error(R.drawable.default_portrait)
                .resizeDimen(R.dimen.map_img_size, R.dimen.map_img_size)
                .into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        generateMark(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        Bitmap icon = CropHelper.drawableToBitmap(errorDrawable);
                        generateMark(icon);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        Bitmap logo = CropHelper.drawableToBitmap(placeHolderDrawable);
                        generateMark(logo);
                    }
                });
    }

    /**
     * 本地获取
     */
    void loadDevice() {
        // Reads the stored device for deviceId. The subscription is bound to the activity
        // lifecycle, and errors are ignored, which leaves the previously shown device in place.
        DataRepository.getInstance().loadLocalDevice(deviceId).compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Device device) {
                        // mDevice is replaced before the updates because each of them reads it.
                        // Fences are reloaded last so the main fence is rebuilt from the new
                        // device settings.
                        mDevice = device;
                        updateMapUI();
                        updatePaneUI();
                        setViewFocus();
                        loadFenceListFromLocal();
                    }
                });
    }

    /**
     * On a RESULT_OK for either code, the activity reloads the device; a device-edit result may
     * instead close the screen after an unbind. Both the history and detail screens use
     * REQUEST_DEVICE_EDITED.
     */
    public static final int REQUEST_DEVICE_EDITED = 23;
    public static final int REQUEST_FENCE_EDITED = 24;

    // 刷新位置
    public final ReplyCommand refreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice == null) {
                return;
            }
            // A non-empty loading tip means a refresh is already running, so repeated taps are
            // ignored until doOnTerminate clears the tip.
            String text = loadingTips.get();
            if (!TextUtils.isEmpty(text)) {
                return;
            }
            // For type 3 only an explanatory dialog appears; neither of its buttons has a
            // listener, so no query is started.
            if (type.get() == 3) {
                // 该类型设备刷新位置有延迟 给个说明
                new AlertDialog.Builder(context).setTitle("提示").setMessage("潜伏者位置刷新会有一定的时间延迟，请耐心等待").setPositiveButton("刷新位置", null).setNegativeButton("取消", null).show();
            } else {
                loadingTips.set(context.getString(R.string.refreshing_address));
                // On success, a message is shown and loadDevice picks up the new position; on
                // error, the exception is shown. The loading tip is cleared in both cases.
                DataRepository.getInstance().queryLocation(mDevice)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(null);
                            }
                        })
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showMsg(e);
                            }

                            @Override
                            public void onNext(Object o) {
                                showMsg(context.getString(R.string.refresh_location_success));
                                loadDevice();
                            }
                        });
            }
        }
    });

    // 重新连接mq
    public final ReplyCommand reConnectMqCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Reconnection goes through MqService.requestFriendList, the same call the activity
            // makes on every resume.
            if (NetworkUtils.isNetworkAvailable(context)) {
                MqService.requestFriendList(context);
            } else {
                showMsg(context.getString(R.string.please_check_network));
            }
        }
    });

    // 导航
    public final ReplyCommand navToCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice == null) {
                return;
            }
            // A zero latitude or longitude counts as an unknown location, matching the checks in
            // setViewFocus and updateMapUI.
            if (mDevice.getLastLat() == 0 || mDevice.getLastLng() == 0) {
                showMsg(context.getString(R.string.device_location_unkonw));
                return;
            }
            ChooseMap1Dialog dialog = new ChooseMap1Dialog(context);
            dialog.setListener(new ChooseMap1Dialog.OnResultListener() {
                @Override
                public void onResult(ChooseMap1Dialog.MapType mapType) {
                    // Coordinates are read when the user picks a map, so a device reloaded while
                    // the dialog is open is navigated to at its newer position.
                    double latitude = mDevice.getLastLat();
                    double longitude = mDevice.getLastLng();
                    // Only A_MAP and GOOGLE_MAP start navigation; any other map type does nothing.
                    switch (mapType) {
                        case A_MAP: {
                            startActivity(NavigationIntents.amapRouteIntent(latitude,
                                    longitude));
                            break;
                        }
                        case GOOGLE_MAP: {
                            Intent i = NavigationIntents.googleNavigationIntent(latitude,
                                    longitude);
                            startActivity(i);
                            break;
                        }
                    }
                }
            });
            dialog.show();
        }
    });

    public final ReplyCommand callCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // CALL_PHONE is requested under code 100. The rationale callback shows the library's
            // rationale dialog, and a permanent denial opens the default settings dialog with the
            // same code.
            AndPermission.with(context).requestCode(100).permission(new String[]{Manifest.permission.CALL_PHONE}).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode,
                                                           Rationale rationale) {
                    AndPermission.rationaleDialog(context, rationale).show();
                }
            }).callback(new PermissionListener() {
                @Override
                public void onFailed(int requestCode,
                                     @NonNull List<String> grantedPermissions) {
                    if (AndPermission.hasAlwaysDeniedPermission(context, grantedPermissions)) {
                        // 用默认的提示语。
                        AndPermission.defaultSettingDialog(context, 100).show();
                    }
                }

                @Override
                public void onSucceed(int requestCode,
                                      @NonNull List<String> grantedPermissions) {
                    // Uses the phone number from the most recently loaded device; with no device
                    // loaded, granting the permission does nothing.
                    if (mDevice == null) {
                        return;
                    }
                    CallUtils.showCallDialog(context, mDevice.getDevicePhone());
                }
            }).start();
        }
    });

    // 安全围栏
    public final ReplyCommand fenceCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                // The fence screen returns under REQUEST_FENCE_EDITED, which makes the activity
                // reload the device and then the local fences.
                Intent intent = FenceListActivity.generate(context, mDevice.getDeviceId());
                startActivity(intent, REQUEST_FENCE_EDITED);
            }
        }
    });

    // 历史轨迹
    public final ReplyCommand historyCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = HistoryActivity.generateIntent(context, mDevice.getDeviceId());
                // History reuses REQUEST_DEVICE_EDITED, so an OK result from it is handled like a
                // device edit.
                startActivity(intent, REQUEST_DEVICE_EDITED);
            }
        }
    });

    // 详细信息
    public final ReplyCommand detailCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = DeviceDetailV2Activity.generate(context, mDevice.getDeviceId());
                startActivity(intent, REQUEST_DEVICE_EDITED);
            }
        }
    });


    // 处理mq服务的通知事件
    void updateMqStatus(int status) {
        // Maps the status from the "___status__" broadcast to the top tip. Status 1 shows the
        // connection-failure text and 3 shows the connect_axb_service text. Status 2, or any other
        // code, hides the tip.
        switch (status) {
            case 1: {
                homeTopTipsVisible.set(true);
                homeTopTips.set(context.getString(R.string.connect_axb_service_failure));
                break;
            }
            case 2: {
                homeTopTipsVisible.set(false);
                break;
            }
            case 3: {
                homeTopTipsVisible.set(true);
                homeTopTips.set(context.getString(R.string.connect_axb_service));
                break;
            }
            default:
                homeTopTipsVisible.set(false);
        }
    }

}
