/*
 * Hosts the track screen. It reads the device, date and optional alarm ids from the launching
 * intent, inflates the bound layout, and creates the map provider before handing both to
 * VMHistoryDetailV2. The map is initialised on every resume. On every pause, playback state is
 * cleared and tracking stopped. The provider is cleared on destroy.
 */
package com.ixtedex.app.presenter.history.vm.detail.v2;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityHistoryDetailV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.MapProviderFactory;

/**
 * 轨迹界面 v2
 */
public class HistoryDetailV2Activity extends BackV2Activity {

    private MapProvider mapProvider;
    private VMHistoryDetailV2 vmHistoryDetail;
    private ActivityHistoryDetailV2Binding binding;

    /**
     * Use this form to open the screen from an alarm, so the view model can select the alarm's
     * point and mark it read.
     */
    public static Intent generate(Context context, String deviceId, String date, String alarmId) {
        Intent intent = new Intent(context, HistoryDetailV2Activity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("date", date);
        intent.putExtra("alarmId", alarmId);
        return intent;
    }

    /**
     * Without alarmId the extra is absent and getStringExtra returns null, so the view model skips
     * marking an alarm read.
     */
    public static Intent generate(Context context, String deviceId, String date) {
        Intent intent = new Intent(context, HistoryDetailV2Activity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("date", date);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");
        String date = getIntent().getStringExtra("date");
        String alarmId = getIntent().getStringExtra("alarmId");

        binding = DataBindingUtil.setContentView(HistoryDetailV2Activity.this, R.layout.activity_history_detail_v2);

        // The provider must exist before the view model, which receives it in its constructor;
        // onResume, onPause and onDestroy all rely on the fields set here.
        mapProvider = MapProviderFactory.createMapProvider(this);
        vmHistoryDetail = new VMHistoryDetailV2(this, mapProvider, deviceId, date, alarmId);
        binding.setViewModel(vmHistoryDetail);
    }

    @Override
    protected void onDestroy() {
        mapProvider.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapProvider.initMap();
    }


    @Override
    protected void onPause() {
        super.onPause();
        vmHistoryDetail.isRunning.set(false);
        mapProvider.stopTrack();
    }
}
