/*
 * Screen for adding a device's wifi as a home wifi. generate packs the device id and mac into an
 * Intent, and onCreate reads them back, inflates the layout and binds a VMCreateWifi that loads
 * and saves the entry.
 */
package com.ixtedex.app.presenter.wifi.v4.create;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityCreateWifiV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class CreateWifiActivity extends BackV2Activity {

    /**
     * The extra keys "deviceId" and "mac" must match the ones read in onCreate. Either value may
     * be null and is passed on unchanged.
     */
    public static Intent generate(Context context, String deviceId, String mac) {
        final Intent intent = new Intent(context, CreateWifiActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("mac", mac);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String deviceId = getIntent().getStringExtra("deviceId");
        final String mac = getIntent().getStringExtra("mac");
        ActivityCreateWifiV2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_create_wifi_v2);
        VMCreateWifi vmCreateWifi = new VMCreateWifi(this, deviceId, mac);
        binding.setViewModel(vmCreateWifi);
    }
}
