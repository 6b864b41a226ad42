/*
 * Shows the indoor location of one device, whose id comes from the starting intent, by binding a
 * VMIndoorLocation to the layout together with a map provider. While the screen is resumed, a
 * broadcast receiver turns location, device-list and status broadcasts into device reloads or
 * connection-tip updates on the view model, and MqService is asked for status and the friend list.
 * Results from child screens either reload the device or pass an unbind result back and close this
 * screen.
 */
package com.ixtedex.app.presenter.indoorlocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityIndoorLocationBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;

public class IndoorLocationActivity extends BackV2Activity {
    private ActivityIndoorLocationBinding binding;
    private VMIndoorLocation vmDeviceLocation;
    private String mDeviceId;

    private MapProvider mapC;

    /**
     * The id is stored under "deviceId", the key onCreate reads back, so both must change
     * together.
     */
    public static Intent generate(Context context, String deviceId) {
        Intent intent = new Intent(context, IndoorLocationActivity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen leaves the loaded device as
        // it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VMIndoorLocation.REQUEST_DEVICE_EDITED:
                    // Marks this screen's own result as OK so its caller sees the device was
                    // edited, even when the device is only reloaded.
                    setResult(RESULT_OK);
                    // When the child sends isUnbind as true, its intent is forwarded as this
                    // screen's result and the screen closes instead of reloading.
                    if (data != null && data.getBooleanExtra("isUnbind", false)) {
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        vmDeviceLocation.loadDevice();
                    }


                    break;
                // Fence edits leave this screen's result unchanged and only read the device again.
                case VMIndoorLocation.REQUEST_FENCE_EDITED:
                    vmDeviceLocation.loadDevice();
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceId = getIntent().getStringExtra("deviceId");

        // The provider is created before the view model because the view model constructor takes
        // it.
        mapC = MapProviderFactory.createMapProvider(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_indoor_location);
        vmDeviceLocation = new VMIndoorLocation(this, mapC, mDeviceId);

        binding.setViewModel(vmDeviceLocation);
    }

    @Override
    protected void onDestroy() {
        // The map is cleared before the superclass teardown runs.
        mapC.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registerBroadcast in onResume, so broadcasts are handled only while the
        // screen is in the foreground.
        unRegisterBroadcast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map is initialised on every resume, not only once in onCreate.
        mapC.initMap();
        registerBroadcast();

        MqService.requestStatus(this);
        MqService.requestFriendList(this);
    }

    private BroadcastReceiver receiver;

    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A location broadcast carries a device id under "data"; the device is reloaded
                // only when that id matches this screen's id, and an empty own id ignores all of
                // them.
                if (intent != null && "___location__".equals(intent.getAction())) {
                    String deviceId = intent.getStringExtra("data");
                    if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId)) {
                        vmDeviceLocation.loadDevice();
                    }
                }

                // A device-list broadcast reloads the device whatever it carries.
                if (intent != null && "device_list".equals(intent.getAction())) {
                    vmDeviceLocation.loadDevice();
                }

                if (intent != null && "___status__".equals(intent.getAction())) {
                    // A missing "data" extra defaults to 1, which updateMqStatus shows as the
                    // connection-failure tip.
                    int status = intent.getIntExtra("data", 1);
                    vmDeviceLocation.updateMqStatus(status);
                }
            }
        };
        // The filter lists exactly the three actions the receiver checks, so a new action needs an
        // entry in both places.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("___location__");
        intentFilter.addAction("___status__");
        intentFilter.addAction("device_list");
        registerReceiver(receiver, intentFilter);

    }

    /**
     * Relies on registerBroadcast having run first, since it unregisters whatever receiver the
     * field holds; onResume always runs before onPause, which keeps that order.
     */
    public void unRegisterBroadcast() {
        unregisterReceiver(receiver);
    }
}
