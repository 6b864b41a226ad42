/*
 * Hosts the device location screen: onCreate reads the device id from the launching intent, builds
 * a map provider and hands both to a VMDeviceLocation bound to the layout, and the view model does
 * the loading and drawing. The activity passes outside events on to it. Results from the edit and
 * fence screens, and location, device-list and status broadcasts received while resumed, end in
 * loadDevice or updateMqStatus. The map provider is cleared on destroy.
 */
package com.ixtedex.app.presenter.realtimev2.vm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityDeviceLocationBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;

/**
 * 位置页
 * <p>
 * 设备位置信息刷新的几种情况:
 * 1. 接收到Mq的location通知事件 （里面会含有deviceId）
 * 2. 设备列表信息更新
 * 3. 编辑设备或围栏后返回
 */
public class DeviceLocationActivity extends BackV2Activity {

    private VMDeviceLocation vmDeviceLocation;

    private String mDeviceId;

    /**
     * The id travels under the "deviceId" extra that onCreate reads back; a null id makes the
     * receiver ignore every location event.
     */
    public static Intent generate(Context context, String deviceId) {
        Intent intent = new Intent(context, DeviceLocationActivity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    private MapProvider mapC;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so nothing reloads unless the child screen
        // reported success.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 编辑设备
                case VMDeviceLocation.REQUEST_DEVICE_EDITED: {
                    // Reports OK to whoever opened this screen, so the caller learns the device
                    // may have changed.
                    setResult(Activity.RESULT_OK);
                    // When the child reports an unbind, its data is handed on to the caller and
                    // the screen closes without reloading.
                    if (data != null && data.getBooleanExtra("isUnbind", false)) {
                        setResult(Activity.RESULT_OK, data);
                        finish();
                        return;
                    }

                    vmDeviceLocation.loadDevice();
                    break;
                }
                // Reloading the device also reloads the local fences, because loadDevice's
                // callback ends with loadFenceListFromLocal.
                case VMDeviceLocation.REQUEST_FENCE_EDITED: {
                    vmDeviceLocation.loadDevice();
                    break;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceId = getIntent().getStringExtra("deviceId");
        mapC = MapProviderFactory.createMapProvider(this);
        ActivityDeviceLocationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_device_location);
        vmDeviceLocation = new VMDeviceLocation(this, mapC, mDeviceId);
        binding.setViewModel(vmDeviceLocation);
    }

    @Override
    protected void onDestroy() {
        mapC.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registerBroadcast in onResume, so broadcasts are handled only while this
        // screen is in the foreground.
        unRegisterBroadcast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapC.initMap();
        registerBroadcast();
        MqService.requestStatus(this);
        MqService.requestFriendList(this);
    }

    /**
     * A new instance is made on each registerBroadcast; unRegisterBroadcast removes whichever one
     * is current.
     */
    private BroadcastReceiver receiver;

    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent data) {
                //响应mq的位置通知
                if (data != null && "___location__".equals(data.getAction())) {
                    String deviceId = data.getStringExtra("data");
                    //更新当前设备id的详细信息
                    if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId)) {
                        // Location events carry a device id in the "data" extra, and only the one
                        // for the shown device triggers a reload.
                        vmDeviceLocation.loadDevice();
                    }
                }

                //设备列表信息更新
                if (data != null && "device_list".equals(data.getAction())) {
                    // Any device-list change reloads, whatever device it concerns.
                    vmDeviceLocation.loadDevice();
                }
                //响应mq的状态变化
                if (data != null && "___status__".equals(data.getAction())) {
                    // A missing extra defaults to 1, which updateMqStatus shows as the
                    // connection-failure tip.
                    int status = data.getIntExtra("data", 1);
                    vmDeviceLocation.updateMqStatus(status);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("___location__");
        filter.addAction("___status__");
        filter.addAction("device_list");
        registerReceiver(receiver, filter);
    }

    public void unRegisterBroadcast() {
        unregisterReceiver(receiver);
    }
}
