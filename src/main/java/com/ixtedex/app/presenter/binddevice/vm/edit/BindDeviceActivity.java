/*
 * Hosts the bind-device screen: onCreate inflates the data-bound layout and attaches a
 * VMBindDevice, which runs the whole flow. When a screen started from that view model returns
 * RESULT_OK, this activity passes the outcome back to its own caller and closes.
 */
package com.ixtedex.app.presenter.binddevice.vm.edit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityBindDeviceBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * 绑定设备页面
 */

public class BindDeviceActivity extends BackV2Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VMBindDevice.REQUEST_BIND_DEVICE:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case VMBindDevice.REQUEST_AUTH:
                    // The authentication result carries no extras back; the caller receives only
                    // the OK code.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBindDeviceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_device);
        binding.setViewModel(new VMBindDevice(this));
    }
}
