/*
 * Page for handing a device's admin role to another bound user. generateIntent carries the device
 * ID and the current admin's user ID, and onCreate passes both to a VMDeviceTrans bound to the
 * layout.
 */
package com.ixtedex.app.presenter.devicedetail.trans;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityDeviceTransBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * 把设备的管理员转给另一个绑定了它的用户; belongs 为当前管理员
 */
public class DeviceTransActivity extends BackV2Activity {

    public static Intent generateIntent(Context context, String deviceId, String belongs) {
        Intent intent = new Intent(context, DeviceTransActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("belongs", belongs);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeviceTransBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_device_trans);
        // The view model is not kept in a field because this page forwards no activity results to
        // it.
        binding.setViewModel(new VMDeviceTrans(this, getIntent().getStringExtra("deviceId"), getIntent().getStringExtra("belongs")));
    }
}
