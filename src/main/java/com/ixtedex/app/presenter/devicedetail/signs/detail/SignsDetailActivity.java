/*
 * Opens a detail screen for one device's sign readings of a given type on a given date. generate
 * packs the device id, date and type into an Intent, and onCreate reads them back and hands them
 * to a VMSignsDetail bound to the layout.
 */
package com.ixtedex.app.presenter.devicedetail.signs.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivitySignsDetailBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class SignsDetailActivity extends BackV2Activity {
    /**
     * The extra keys written here must match the keys read in onCreate, or the screen gets the
     * defaults instead.
     */
    public static Intent generate(Context context, String deviceId, long date, int type) {
        Intent intent = new Intent(context, SignsDetailActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = this.getIntent().getStringExtra("deviceId");
        // A missing extra gives 0 for date and type and null for deviceId, and these are passed to
        // the view model unchanged.
        long date = this.getIntent().getLongExtra("date", 0L);
        int type = this.getIntent().getIntExtra("type", 0);
        ActivitySignsDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_signs_detail);
        binding.setViewModel(new VMSignsDetail(this, deviceId, date, type));
    }
}
