/*
 * Opens a screen for choosing a device's voice setting: generate builds the launching Intent
 * carrying the device id, and onCreate reads that id back, inflates the bound layout and attaches
 * a VMSwitchVoice for the device.
 */
package com.ixtedex.app.presenter.devicedetail.switchvoice;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivitySwitchVoiceBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class SwitchVoiceActivity extends BackV2Activity{

    public static Intent generate(Context context, String deviceId){
        Intent intent = new Intent(context, SwitchVoiceActivity.class);
        // The "deviceId" key must match the one read in onCreate, or the view model receives a
        // null id.
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");
        ActivitySwitchVoiceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_voice);
        VMSwitchVoice vmSwitchVoice = new VMSwitchVoice(this, deviceId);
        binding.setViewModel(vmSwitchVoice);
    }
}
