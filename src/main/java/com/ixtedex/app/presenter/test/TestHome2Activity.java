/*
 * Runs the second test home screen, which has a navigation drawer and a VMTestHome2 bound to a map
 * provider that this activity creates and clears. Results from child screens are routed by request
 * code to reload the user, unread counts, home data or the map instance, and a barcode scan result
 * also reloads home data. The back key closes the drawer first, then asks for a second press
 * within two seconds before moving the task to the background. registerBroadcast installs one
 * receiver for six app actions, and unRegisterBroadcast must only follow it.
 */
package com.ixtedex.app.presenter.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityTestHome2Binding;
import com.ixtedex.app.presenter.base.v2.BaseV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;
import com.google.zxing.integration.android.IntentIntegrator;

public class TestHome2Activity extends BaseV2Activity {

    private ActivityTestHome2Binding binding;
    private BroadcastReceiver receiver;
    private long lastClickBackTime;
    private VMTestHome2 vmTestHome2;
    private MapProvider mapC;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results trigger a reload; a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // These values match the REQUEST_ constants in VMTestHome1, where 5 is the
                // switch-map request.
                case 1:
                    vmTestHome2.loadUserFromLocal();
                    break;
                case 2:
                    vmTestHome2.loadAlarmUnreadCount();
                    break;
                case 3:
                    vmTestHome2.loadNotifyUnreadCount();
                    break;
                case 4:
                    vmTestHome2.loadHomeDataFromLocal();
                    break;
                case 5:
                    vmTestHome2.reloadMapInstance();
                    break;
            }
            // This is checked separately after the switch, so it does not depend on the numbered
            // cases.
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                vmTestHome2.loadHomeDataFromLocal();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_home2);
        mapC = MapProviderFactory.createMapProvider(this);
        vmTestHome2 = new VMTestHome2(this, mapC);
        binding.setViewModel(vmTestHome2);

        // The menu view opens the drawer from the left edge.
        binding.viewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.navigationDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapC.clear();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.navigationDrawerLayout != null && binding.navigationDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.navigationDrawerLayout.closeDrawer(Gravity.LEFT);
            } else if ((System.currentTimeMillis() - lastClickBackTime) > 2000) {
                lastClickBackTime = System.currentTimeMillis();
                Toast.makeText(this, R.string.press_one_more_time_exit, Toast.LENGTH_SHORT).show();
            } else {
                // The whole task is moved behind other apps instead of the activity being
                // finished.
                moveTaskToBack(true);
            }

        } else {
            return super.onKeyUp(keyCode, event);
        }
        // Every back key release is consumed here, so the default back handling never runs.
        return true;
    }

    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // 定位更新
                if (intent != null && "___location__".equals(intent.getAction())) {
                    // Each action is tested in its own if rather than else-if, and the action
                    // strings differ, so exactly one branch runs per matching intent.
                    vmTestHome2.loadHomeDataFromLocal();
                    vmTestHome2.loadAlarmUnreadCount();
                }

                if (intent != null && "___status__".equals(intent.getAction())) {
                    // A missing extra is passed on as status 1.
                    int status = intent.getIntExtra("data", 1);
                    vmTestHome2.updateMqStatus(status);
                }

                if (intent != null && "notify_msg".equals(intent.getAction())) {
                    vmTestHome2.loadNotifyUnreadCount();
                }

                if (intent != null && "___msg__".equals(intent.getAction())) {
                    vmTestHome2.loadAlarmUnreadCount();
                    vmTestHome2.loadHomeDataFromLocal();
                }

                if (intent != null && "device_list".equals(intent.getAction())) {
                    vmTestHome2.loadHomeDataFromLocal();
                }

                if (intent != null && "online_status".equals(intent.getAction())) {
                    vmTestHome2.loadHomeDataFromLocal();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("___location__");
        intentFilter.addAction("___status__");
        intentFilter.addAction("notify_msg");
        intentFilter.addAction("___msg__");
        intentFilter.addAction("device_list");
        intentFilter.addAction("online_status");
        registerReceiver(receiver, intentFilter);
    }

    /**
     * This relies on registerBroadcast having set receiver first; otherwise the platform rejects
     * unregistering it.
     */
    public void unRegisterBroadcast() {
        unregisterReceiver(receiver);
    }
}
