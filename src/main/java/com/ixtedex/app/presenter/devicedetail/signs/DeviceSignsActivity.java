/*
 * Screen for a device's week of sign charts. generate packs a device id and a page index into an
 * Intent. onCreate reads them back, inflates the layout through data binding and binds a
 * VMDeviceSigns built from them as the layout's viewModel.
 */
package com.ixtedex.app.presenter.devicedetail.signs;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityDeviceSignsBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class DeviceSignsActivity extends BackV2Activity {

    public static Intent generate(Context context, String deviceId, int index) {
        Intent intent = new Intent(context, DeviceSignsActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String deviceId = getIntent().getStringExtra("deviceId");
        // A missing index falls back to 0, the first page.
        int index = getIntent().getIntExtra("index", 0);

        ActivityDeviceSignsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_device_signs);
        VMDeviceSigns viewModel = new VMDeviceSigns(this, deviceId, index);
        binding.setViewModel(viewModel);
    }
}
