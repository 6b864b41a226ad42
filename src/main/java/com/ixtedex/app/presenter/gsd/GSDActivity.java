/*
 * Hosts a home screen bound to VMGSD and a map provider, and keeps the view model's data in step
 * with results from other screens and with app broadcasts. onCreate builds the map provider and
 * view model. onResume registers a receiver, asks MqService for status and the friend list,
 * reloads local user and home data and starts the view model's check; onPause unregisters the
 * receiver and stops the check. onActivityResult turns each request code into one targeted reload,
 * and onDestroy clears the map provider.
 */
package com.ixtedex.app.presenter.gsd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityGsdBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;
import com.google.zxing.integration.android.IntentIntegrator;

public class GSDActivity extends BackV2Activity {

    private ActivityGsdBinding binding;
    private VMGSD vmHome;
    private MapProvider mapProvider;

    /**
     * Stores the title under "title"; onCreate reads it back and passes it to VMGSD.
     */
    public static Intent generate(Context context, String title){
        Intent intent = new Intent(context, GSDActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results reload nothing; each request code from 1 to 5 reloads one
        // part, for example code 2 refreshes only the alarm unread count.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    vmHome.loadUserFromLocal();
                    break;
                case 2:
                    vmHome.loadAlarmUnreadCount();
                    break;
                case 3:
                    vmHome.loadNotifyUnreadCount();
                    break;
                case 4:
                    vmHome.loadHomeDataFromLocal();
                    break;
                case 5:
                    vmHome.reloadMapInstance();
                    break;
            }
            // The scanner request code is checked apart from the switch, so a scan result also
            // reloads home data.
            if(requestCode == IntentIntegrator.REQUEST_CODE){
                vmHome.loadHomeDataFromLocal();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gsd);
        // The provider is kept in a field so onDestroy clears the same instance the view model was
        // given.
        mapProvider = MapProviderFactory.createMapProvider(this);
        vmHome = new VMGSD(this, mapProvider, title);
        binding.setViewModel(vmHome);

        // Tapping the menu view closes this screen.
        binding.viewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSDActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapProvider.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterBroadcast();
        vmHome.stopCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration and startCheck happen on every resume and are undone in onPause, so
        // broadcasts and the check are handled only while the screen is in front.
        registerBroadcast();
        MqService.requestStatus(this);
        MqService.requestFriendList(this);
        vmHome.loadUserFromLocal();
        vmHome.loadHomeDataFromLocal();
        vmHome.startCheck();
    }


    /**
     * Replaced by a new receiver on each registerBroadcast; unRegisterBroadcast removes whichever
     * one is stored here.
     */
    private BroadcastReceiver receiver;

    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each action is tested on its own and maps to fixed reloads; "___status__" passes
                // its int extra "data", or 1 when absent, to updateMqStatus.
                if (intent != null && "___location__".equals(intent.getAction())) {
                    vmHome.loadHomeDataFromLocal();
                    vmHome.loadAlarmUnreadCount();
                }
                if (intent != null && "___status__".equals(intent.getAction())) {
                    int type = intent.getIntExtra("data", 1);
                    vmHome.updateMqStatus(type);
                }
                if (intent != null && "notify_msg".equals(intent.getAction())) {
                    vmHome.loadNotifyUnreadCount();
                }
                if (intent != null && "___msg__".equals(intent.getAction())) {
                    vmHome.loadAlarmUnreadCount();
                    vmHome.loadHomeDataFromLocal();
                }
                if (intent != null && "device_list".equals(intent.getAction())) {
                    vmHome.loadHomeDataFromLocal();
                }
                if (intent != null && "online_status".equals(intent.getAction())) {
                    vmHome.loadHomeDataFromLocal();
                }
            }
        };
        // The actions added here must match the checks in onReceive; an action handled there but
        // not added here never arrives.
        IntentFilter filter = new IntentFilter();
        filter.addAction("___location__");
        filter.addAction("___status__");
        filter.addAction("notify_msg");
        filter.addAction("___msg__");
        filter.addAction("device_list");
        filter.addAction("online_status");
        registerReceiver(receiver, filter);
    }

    public void unRegisterBroadcast() {
        unregisterReceiver(receiver);
    }

}
