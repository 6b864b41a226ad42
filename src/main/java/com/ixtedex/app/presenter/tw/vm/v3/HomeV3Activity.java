/*
 * Hosts the post-login home screen: it binds VMHomeV3 to activity_home_v3 and opens the left
 * drawer from the menu view. Each onResume registers a fresh receiver, asks MqService for the
 * status and the friend list, reloads user and home data, and starts the view model's check.
 * onPause removes that receiver and stops the check. Broadcasts and activity results then trigger
 * the matching partial reload on the view model.
 */
package com.ixtedex.app.presenter.tw.vm.v3;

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
import com.ixtedex.app.databinding.ActivityHomeV3Binding;
import com.ixtedex.app.presenter.base.v2.BaseV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;

/**
 * 登录后的首页: 侧栏 (用户信息、消息、设备数), 广告和各产品入口
 */
public class HomeV3Activity extends BaseV2Activity {

    private ActivityHomeV3Binding binding;
    private MapProvider mapProvider;
    private VMHomeV3 vmHome;
    private BroadcastReceiver receiver;
    /**
     * Time of the back press that showed the exit toast; it starts at 0, so the first press never
     * leaves.
     */
    private long lastClickBackTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes are VMAXB's: 1 user info, 3 notices, 5 map type.
        if (resultCode == Activity.RESULT_OK) {
            // Other request codes, and any result other than RESULT_OK, leave the screen as it is.
            switch (requestCode) {
                case 1:
                    vmHome.loadUserFromLocal();
                    break;
                case 3:
                    vmHome.loadNotifyUnreadCount();
                    break;
                case 5:
                    vmHome.reloadMapInstance();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_v3);

        // The map provider is created before the view model because VMHomeV3 receives it;
        // onDestroy clears it.
        mapProvider = MapProviderFactory.createMapProvider(this);
        vmHome = new VMHomeV3(this, mapProvider);
        binding.setViewModel(vmHome);

        binding.viewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.navigationDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        // Unread notices load once here; user and device data load in onResume, which always
        // follows onCreate.
        vmHome.loadNotifyUnreadCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapProvider.clear();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        // Back closes an open drawer first; otherwise a second press within 2 s leaves the app.
        if (binding.navigationDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.navigationDrawerLayout.closeDrawer(Gravity.LEFT);
        } else if ((System.currentTimeMillis() - lastClickBackTime) > 2000) {
            lastClickBackTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.press_one_more_time_exit, Toast.LENGTH_SHORT).show();
        } else {
            // Moves the whole task to the background without finishing, so the activity stays
            // alive.
            moveTaskToBack(true);
        }
        // Back is always consumed here, so the default finish on back never runs.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerBroadcast in onResume, so at most one receiver is registered while
        // the activity is in front.
        unregisterReceiver(receiver);
        vmHome.stopCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcast();

        MqService.requestStatus(this);
        MqService.requestFriendList(this);

        vmHome.loadUserFromLocal();
        vmHome.loadHomeDataFromLocal();
        vmHome.startCheck();
    }

    private void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("___status__".equals(intent.getAction())) {
                    // A broadcast without a data extra is read as status 1.
                    vmHome.updateMqStatus(intent.getIntExtra("data", 1));
                } else if ("notify_msg".equals(intent.getAction())) {
                    vmHome.loadNotifyUnreadCount();
                } else {
                    // device_list, online_status: the online/offline counts change
                    vmHome.loadHomeDataFromLocal();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("___status__");
        filter.addAction("notify_msg");
        filter.addAction("device_list");
        filter.addAction("online_status");
        // Registers exactly the four actions that onReceive handles, so the else branch only sees
        // device_list and online_status.
        registerReceiver(receiver, filter);
    }
}
