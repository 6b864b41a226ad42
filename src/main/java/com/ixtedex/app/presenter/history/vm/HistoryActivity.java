/*
 * Opens the step history screen for one device. A caller builds the launch intent with the device
 * id, and onCreate reads it back, inflates the history layout through data binding and attaches a
 * new VMHistory as its view model.
 */
package com.ixtedex.app.presenter.history.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityHistoryBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class HistoryActivity extends BackV2Activity {

    public static Intent generateIntent(Context context, String deviceId) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null if the activity was started without the extra that generateIntent adds.
        String deviceId = getIntent().getStringExtra("deviceId");
        ActivityHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        VMHistory viewModel = new VMHistory(this, deviceId);
        binding.setViewModel(viewModel);
    }
}
