/*
 * Hosts the home screen and binds a VMHome that is built with a map provider. While the screen is
 * resumed, a receiver maps six broadcast actions to VMHome reloads and the view model's check
 * runs; onPause undoes both. Results from launched screens trigger a reload chosen by request
 * code, and the map provider is cleared on destroy. Back closes the drawer first, then needs a
 * second press within two seconds to send the task to the background.
 */
package com.ixtedex.app.presenter.tw.vm;

import android.app.Activity;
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
import com.ixtedex.app.databinding.ActivityHomeBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.service.MqService;
import com.google.zxing.integration.android.IntentIntegrator;

public class HomeV2Activity extends BackV2Activity {

    private ActivityHomeBinding binding;
    private MapProvider mapProvider;

    private VMHome vmHome;

    /**
     * Only RESULT_OK results refresh anything, and cancelled results leave state as it is. Request
     * codes 1 to 5 each reload one part of VMHome state. A ZXing IntentIntegrator scan result
     * reloads the home data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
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

            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                vmHome.loadHomeDataFromLocal();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);


        // Created before VMHome because the view model takes it in its constructor; onDestroy
        // clears this same instance.
        mapProvider = MapProviderFactory.createMapProvider(this);

        vmHome = new VMHome(this, mapProvider);
        binding.setViewModel(vmHome);

        binding.viewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.navigationDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        // Loaded only here at creation; onResume reloads user and home data but not this count,
        // which is otherwise refreshed by notify_msg or request code 3.
        vmHome.loadNotifyUnreadCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapProvider.clear();
    }

    /**
     * Zero at first, so the first back press always shows the exit hint.
     */
    private long lastClickBackTime;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is always consumed here; other keys go to the base class.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.navigationDrawerLayout != null
                    && binding.navigationDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.navigationDrawerLayout.closeDrawer(Gravity.LEFT);
            } else if ((System.currentTimeMillis() - lastClickBackTime) > 2000) {
                lastClickBackTime = System.currentTimeMillis();
                Toast.makeText(this, R.string.press_one_more_time_exit, Toast.LENGTH_SHORT).show();

            } else {
                // Keeps the activity alive instead of finishing it; true lets this work even when
                // it is not the task root.
                moveTaskToBack(true);
            }
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver exists only between onResume and onPause, so broadcasts sent while paused
        // are missed.
        unRegisterBroadcast();
        vmHome.stopCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();

        registerBroadcast();

        MqService.requestStatus(this);
        MqService.requestFriendList(this);

        // Reloaded on each resume to catch up on changes whose broadcasts arrived while the
        // receiver was unregistered.
        vmHome.loadUserFromLocal();
        vmHome.loadHomeDataFromLocal();
        vmHome.startCheck();
    }

    /**
     * Replaced on each registerBroadcast; unRegisterBroadcast removes the current one, so the two
     * calls must alternate.
     */
    private BroadcastReceiver receiver;

    public void registerBroadcast() {

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // An intent has one action, so at most one branch runs. ___location__ and ___msg__
                // both reload home data and the alarm count.
                if (intent != null && "___location__".equals(intent.getAction())) {
                    vmHome.loadHomeDataFromLocal();
                    vmHome.loadAlarmUnreadCount();
                }

                if (intent != null && "___status__".equals(intent.getAction())) {
                    // Falls back to 1 when the extra is absent.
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

        //注册广播
        IntentFilter filter = new IntentFilter();
        // Every action handled in onReceive must be listed here, or it is never delivered.
        filter.addAction("___location__");
        filter.addAction("___status__");
        filter.addAction("notify_msg");
        filter.addAction("___msg__");
        filter.addAction("device_list");
        filter.addAction("online_status");
        registerReceiver(receiver, filter);
    }


    public void unRegisterBroadcast() {
        //注销广播
        unregisterReceiver(receiver);
    }
}
