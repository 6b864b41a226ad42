/*
 * Shows the nearby Wi-Fi list for one device. The device id arrives as the "deviceId" extra that
 * generate builds. onCreate binds the layout to a VMNearByWifiList for that id. Between onResume
 * and onPause a receiver listens for the "___setting__" broadcast and asks the view model to
 * reload its list from local storage when a message for this device arrives. A successful
 * add-Wi-Fi result closes this screen with RESULT_OK.
 */
package com.ixtedex.app.presenter.wifi.v4.nearby;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityNearByWifiListBinding;
import com.ixtedex.app.entity.transform.TransformSettings;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * desc: 附近的WiFi列表的Activity
 */
public class NearByWifiListActivity extends BackV2Activity {

    /**
     * A new receiver is created on each registerBroadcast call and unregistered in onPause, so one
     * registration matches each resume/pause cycle.
     */
    private BroadcastReceiver receiver;

    private String deviceId;
    private VMNearByWifiList vmNearByWifiList;

    public static Intent generate(Context context, String deviceId) {
        Intent intent = new Intent(context, NearByWifiListActivity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_ADD_WIFI is the code a list item uses to open the create screen. Passing
        // RESULT_OK up tells the caller that a Wi-Fi was added.
        if (requestCode == VMNearByWifiItem.REQUEST_ADD_WIFI && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This may be null if the extra is missing. The receiver then drops every message, because
        // it requires a non-null id.
        deviceId = getIntent().getStringExtra("deviceId");

        ActivityNearByWifiListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_near_by_wifi_list);

        vmNearByWifiList = new VMNearByWifiList(this, deviceId);

        binding.setViewModel(vmNearByWifiList);
    }

    @Override
    protected void onPause() {
        super.onPause();

        unRegisterBroadcast();
    }

    @Override
    protected void onResume() {
        super.onResume();

        registerBroadcast();
    }

    /**
     * 注册设置变更广播
     */
    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null == intent)
                    return;
                String action = intent.getAction();
                if ("___setting__".equals(action)) {
                    TransformSettings message = (TransformSettings) intent.getSerializableExtra("data");

                    // Messages without a payload, or for another device, are ignored.
                    if (null != message &&
                            null != deviceId &&
                            deviceId.equals(message.getDeviceId())) {

                        switch (message.getType()) {
                            // Only these two types reload the list from local storage. All other
                            // types are dropped.
                            case TransformSettings.TYPE_GET_WIFI:
                            case TransformSettings.TYPE_SET_WIFI:
                                vmNearByWifiList.loadWifiDataFromLocal();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("___setting__");
        // The receiver is registered in onResume, so only broadcasts received while the screen is
        // resumed reload the list.
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 注销设置变更广播
     */
    public void unRegisterBroadcast() {
        unregisterReceiver(receiver);
    }
}
