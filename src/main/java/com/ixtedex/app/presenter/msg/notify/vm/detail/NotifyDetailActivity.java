/*
 * Opens the notification detail screen. generateIntent packs the notice type, code, timestamp,
 * IMEI and a Device into extras. onCreate reads them back under the same keys, inflates the
 * data-bound layout and passes them to a new VMNotifyDetail, which drives the view.
 */
package com.ixtedex.app.presenter.msg.notify.vm.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityNotifyDetailBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.gartelin.datamove.realm.entry.Device;

public class NotifyDetailActivity extends BackV2Activity {
    /**
     * The key strings here must match the ones onCreate reads. The Device is read back with
     * getSerializableExtra and a cast. It may be null, which the view model shows as having no
     * device.
     */
    public static Intent generateIntent(Context context, int type, String code, long time, String imei, Device device) {
        Intent intent = new Intent(context, NotifyDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.putExtra("time", time);
        intent.putExtra("imei", imei);
        intent.putExtra("device", device);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // If an extra is missing, type and time fall back to 0, and code, imei and device become
        // null.
        int type = intent.getIntExtra("type", 0);
        String code = intent.getStringExtra("code");
        long time = intent.getLongExtra("time", 0);
        String imei = intent.getStringExtra("imei");
        Device device = (Device) intent.getSerializableExtra("device");
        ActivityNotifyDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notify_detail);
        VMNotifyDetail vmNotifyDetail = new VMNotifyDetail(this, type, code, time, imei, device);
        binding.setViewModel(vmNotifyDetail);
    }
}
