/*
 * Screen for one day's sign charts. generate stores a device id, a day timestamp and a sign type
 * as extras. onCreate reads them back, binds the layout and attaches a VMSignsDay that opens on
 * the page for that type.
 */
package com.ixtedex.app.presenter.devicedetail.signs.day;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivitySignsDayBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class SignsDayActivity extends BackV2Activity {

    public static Intent generate(Context context, String deviceId, long date, int type) {
        Intent intent = new Intent(context, SignsDayActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String deviceId = getIntent().getStringExtra("deviceId");
        // Missing extras fall back to 0. Type 0 matches no page, so onAdapterChangeCommand then
        // leaves the position unchanged.
        long date = getIntent().getLongExtra("date", 0);
        int type = getIntent().getIntExtra("type", 0);

        ActivitySignsDayBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_signs_day);
        VMSignsDay viewModel = new VMSignsDay(this, deviceId, date, type);
        binding.setViewModel(viewModel);
    }
}
