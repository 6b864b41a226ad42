/*
 * Hosts a map-based home screen whose data and actions come from VMQFZ, which shares a map
 * provider created from MapProviderFactory. While the screen is in the foreground, a broadcast
 * receiver is registered and the view model's check runs. onResume sets both up, asks MqService
 * for status and the friend list, and reloads user and home data. onPause removes the receiver and
 * stops the check. Results from screens started for a result, and each received broadcast action,
 * trigger the matching reload in the view model.
 */
package com.ixtedex.app.presenter.qfz;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityQfzBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;
import com.google.zxing.integration.android.IntentIntegrator;

public class QFZActivity extends BackV2Activity {
    /**
     * Created in onCreate and cleared in onDestroy. The same instance is handed to VMQFZ.
     */
    private MapProvider mapC;
    private BroadcastReceiver receiver;
    private VMQFZ vmHome;
    private ActivityQfzBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_qfz);
        mapC = MapProviderFactory.createMapProvider(this);

        vmHome = new VMQFZ(this, mapC);
        binding.setViewModel(vmHome);

        // Tapping viewMenu simply finishes the activity.
        binding.viewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapC.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // This pairs with registerBroadcast in onResume. Because every resume creates a new
        // receiver, unregistering on every pause keeps at most one registered at a time.
        unRegisterBroadcast();
        vmHome.stopCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcast();
        // The receiver is registered before these requests go out, so it is already listening for
        // any broadcast that follows.
        MqService.requestStatus(this);
        MqService.requestFriendList(this);

        vmHome.loadUserFromLocal();
        vmHome.loadHomeDataFromLocal();
        vmHome.startCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results cause a reload, so a cancelled screen changes nothing. Request
        // codes other than 1 to 5 and the scanner code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://个人信息
                    vmHome.loadUserFromLocal();
                    break;
                case 2://告警提醒
                    vmHome.loadAlarmUnreadCount();
                    break;
                case 3://消息推送
                    vmHome.loadNotifyUnreadCount();
                    break;
                case 4:
                    vmHome.loadHomeDataFromLocal();
                    break;
                case 5://重新加载地图
                    vmHome.reloadMapInstance();
                    break;
            }
            // This is checked apart from the switch, so a scan result started through
            // IntentIntegrator also reloads the home data.
            if(requestCode == IntentIntegrator.REQUEST_CODE) {
                vmHome.loadHomeDataFromLocal();
            }

        }
    }

    public void registerBroadcast() {
        // A new receiver object is created on each call. The field always holds the latest one,
        // which is the receiver unRegisterBroadcast removes.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The actions are tested as separate ifs rather than else-ifs. An intent has a
                // single action, though, so at most one branch runs.
                if (intent != null && "___location__".equals(intent.getAction())) {
                    vmHome.loadHomeDataFromLocal();
                    vmHome.loadAlarmUnreadCount();
                }
                if (intent != null && "___status__".equals(intent.getAction())) {
                    // If the extra is missing, the status defaults to 1.
                    int status = intent.getIntExtra("data", 1);
                    vmHome.updateMqStatus(status);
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
        // The filter must list every action that onReceive tests. An action handled in onReceive
        // but not added here is never delivered.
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
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Calls must therefore stay paired with registerBroadcast, as onResume and
        // onPause keep them.
        unregisterReceiver(receiver);
    }

}
