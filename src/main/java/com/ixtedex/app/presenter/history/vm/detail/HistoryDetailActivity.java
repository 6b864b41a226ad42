/*
 * Shows the detail screen for one device on one date, optionally tied to an alarm. onCreate
 * creates the map provider before the view model that uses it, and the lifecycle callbacks then
 * drive the map. It is initialized on resume, its tracking is stopped and the view model's
 * isRunning cleared on pause, and it is cleared on destroy.
 */
package com.ixtedex.app.presenter.history.vm.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityHistoryDetailBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;

public class HistoryDetailActivity extends BackV2Activity {

    private MapProvider mapProvider;
    private VMHistoryDetail vmHistoryDetail;

    public static Intent generate(Context context, String deviceId, String date) {
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("date", date);
        return intent;
    }

    /**
     * Adds an alarm id; with the other overload that extra is absent and onCreate reads null.
     */
    public static Intent generate(Context context, String deviceId, String date, String alarmId) {
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("date", date);
        intent.putExtra("alarmId", alarmId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");
        String date = getIntent().getStringExtra("date");
        String alarmId = getIntent().getStringExtra("alarmId");
        ActivityHistoryDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_history_detail);
        // It must exist here because onResume, onPause and onDestroy all use it without a null
        // check.
        mapProvider = MapProviderFactory.createMapProvider(this);
        vmHistoryDetail = new VMHistoryDetail(this, mapProvider, deviceId, date, alarmId);
        binding.setViewModel(vmHistoryDetail);
    }

    @Override
    protected void onDestroy() {
        mapProvider.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both the running flag and map tracking stop while the screen is hidden, and onResume
        // only reinitializes the map without setting isRunning back.
        vmHistoryDetail.isRunning.set(false);
        mapProvider.stopTrack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapProvider.initMap();
    }

}
