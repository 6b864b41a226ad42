/*
 * Shows the recharge screen for one device: a caller builds the launch intent with generateCommon,
 * and onCreate reads the device id back from the same "deviceId" extra and binds a VMRecharge
 * built from it to the inflated layout.
 */
package com.ixtedex.app.presenter.wallet.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityRechargeV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class RechargeV2Activity extends BackV2Activity {
    public static Intent generateCommon(Context context, String deviceId) {
        Intent intent = new Intent(context, RechargeV2Activity.class);
        intent.putExtra("deviceId",deviceId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");

        ActivityRechargeV2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_v2);
        binding.setViewModel(new VMRecharge(this, deviceId));
    }
}
