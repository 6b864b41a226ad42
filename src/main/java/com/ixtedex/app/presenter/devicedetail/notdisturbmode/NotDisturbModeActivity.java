/*
 * Shows the do-not-disturb settings screen for one device. A caller builds the launch intent with
 * generate, which stores the device id under the "deviceId" extra. onCreate reads that same key
 * back, inflates the bound layout and gives the binding a new VMNotDisturb.
 */
package com.ixtedex.app.presenter.devicedetail.notdisturbmode;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityNotDisturbModeBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class NotDisturbModeActivity extends BackV2Activity {
    public static Intent generate(Context context, String deviceId) {
        Intent intent = new Intent(context, NotDisturbModeActivity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is missing this is null, and it is passed on to the view model unchanged.
        String deviceId = getIntent().getStringExtra("deviceId");
        ActivityNotDisturbModeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_not_disturb_mode);
        VMNotDisturb viewModel = new VMNotDisturb(this, deviceId);
        binding.setViewModel(viewModel);
    }
}
