/*
 * Opens the location-mode screen for one device. The device id travels as an intent extra, built
 * by generate, and is handed to a VMLocationMode bound to the layout.
 */
package com.ixtedex.app.presenter.devicedetail.locationmode;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityLocationModeBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class LocationModeActivity extends BackV2Activity {
    /**
     * The "deviceId" key must match the one onCreate reads back.
     */
    public static Intent generate(Context context, String deviceId) {
        Intent it = new Intent(context, LocationModeActivity.class);
        it.putExtra("deviceId", deviceId);
        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Started without this extra, the activity passes a null id to the view model.
        String deviceId = getIntent().getStringExtra("deviceId");
        ActivityLocationModeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_location_mode);
        binding.setViewModel(new VMLocationMode(this, deviceId));
    }
}
