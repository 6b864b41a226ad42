/*
 * Runs the home screen, backed by a VMAXB view model and a map provider that onCreate creates and
 * onDestroy clears. Between onResume and onPause it listens for six broadcast actions and keeps
 * the view model's check running; onPause unregisters the receiver and stops the check. onResume
 * also asks MqService for status and the friend list, and reloads the local user and home data.
 * Successful results from screens started with request codes 1 to 5, or from the barcode scanner,
 * each trigger one targeted reload.
 */
package com.ixtedex.app.presenter.axb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityAxbBinding;
import com.ixtedex.app.frg.VMAXB;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;
import com.google.zxing.integration.android.IntentIntegrator;

public class AXBActivity extends BackV2Activity {
    private ActivityAxbBinding binding;
    private MapProvider mapC;
    private BroadcastReceiver receiver;
    private VMAXB vmHome;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results never trigger a reload.
        if (resultCode == RESULT_OK) {
            // Each code maps to one reload. For example, an OK result for code 3 only refreshes
            // the notify unread count.
            switch (requestCode) {
                case 1:
                    this.vmHome.loadUserFromLocal();
                    break;
                case 2:
                    this.vmHome.loadAlarmUnreadCount();
                    break;
                case 3:
                    this.vmHome.loadNotifyUnreadCount();
                    break;
                case 4:
                    this.vmHome.loadHomeDataFromLocal();
                    break;
                case 5:
                    this.vmHome.reloadMapInstance();
                    break;
            }
            // This check sits after the switch instead of being a case in it. A successful scan
            // reloads the home data.
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                this.vmHome.loadHomeDataFromLocal();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_axb);
        // The map provider must exist before VMAXB is built, because the view model receives it.
        this.mapC = MapProviderFactory.createMapProvider(this);
        this.vmHome = new VMAXB(this, this.mapC, null);
        this.binding.setViewModel(this.vmHome);
        // The menu view only closes this screen.
        this.binding.viewMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AXBActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mapC.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so the receiver is live only
        // while the activity is resumed.
        unRegisterBroadcast();
        this.vmHome.stopCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering before the service requests means any matching broadcast sent after this
        // point reaches the receiver.
        registerBroadcast();
        MqService.requestStatus(this);
        MqService.requestFriendList(this);
        this.vmHome.loadUserFromLocal();
        this.vmHome.loadHomeDataFromLocal();
        this.vmHome.startCheck();
    }

    public void registerBroadcast() {
        // Each call builds a new receiver and overwrites the stored reference. Every register must
        // therefore be followed by one unregister before the next register.
        this.receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // Each action is tested on its own, so an intent triggers only the reloads listed
                // for its action. The location and ___msg__ actions both reload home data and the
                // alarm count, in opposite order.
                if (intent != null && "___location__".equals(intent.getAction())) {
                    AXBActivity.this.vmHome.loadHomeDataFromLocal();
                    AXBActivity.this.vmHome.loadAlarmUnreadCount();
                }
                if (intent != null && "___status__".equals(intent.getAction())) {
                    // The status arrives as the int extra "data"; an intent without that extra is
                    // treated as 1.
                    AXBActivity.this.vmHome.updateMqStatus(intent.getIntExtra("data", 1));
                }
                if (intent != null && "notify_msg".equals(intent.getAction())) {
                    AXBActivity.this.vmHome.loadNotifyUnreadCount();
                }
                if (intent != null && "___msg__".equals(intent.getAction())) {
                    AXBActivity.this.vmHome.loadAlarmUnreadCount();
                    AXBActivity.this.vmHome.loadHomeDataFromLocal();
                }
                if (intent != null && "device_list".equals(intent.getAction())) {
                    AXBActivity.this.vmHome.loadHomeDataFromLocal();
                }
                if (intent != null && "online_status".equals(intent.getAction())) {
                    AXBActivity.this.vmHome.loadHomeDataFromLocal();
                }
            }
        };
        // The filter lists the same six actions that the receiver tests, so no other action
        // reaches it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("___location__");
        intentFilter.addAction("___status__");
        intentFilter.addAction("notify_msg");
        intentFilter.addAction("___msg__");
        intentFilter.addAction("device_list");
        intentFilter.addAction("online_status");
        registerReceiver(this.receiver, intentFilter);
    }

    public void unRegisterBroadcast() {
        // This relies on registerBroadcast having run first, because it passes whatever receiver
        // that call stored.
        unregisterReceiver(this.receiver);
    }
}
