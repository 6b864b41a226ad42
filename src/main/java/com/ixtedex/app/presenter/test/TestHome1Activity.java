/*
 * Shows the first test home screen. onCreate binds the layout, creates a map provider from the
 * factory and passes it to VMTestHome1. onDestroy clears that same provider, which is kept in mapC
 * so the activity can release it.
 */
package com.ixtedex.app.presenter.test;

import android.content.BroadcastReceiver;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityTestHome1Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;

public class TestHome1Activity extends BackV2Activity {

    private ActivityTestHome1Binding binding;
    private BroadcastReceiver receiver;
    private long lastClickBackTime;
    private VMTestHome1 vmHome;
    private MapProvider mapC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_home1);
        mapC = MapProviderFactory.createMapProvider(this);
        vmHome = new VMTestHome1(this, mapC);
        binding.setViewModel(vmHome);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapC is assigned in onCreate, so it is set by the time the activity is destroyed.
        mapC.clear();
    }
}
