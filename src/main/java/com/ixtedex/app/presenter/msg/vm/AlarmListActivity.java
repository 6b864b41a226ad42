/*
 * Hosts the alarm list for the device named by the deviceId extra, with a VMAlarmList bound as the
 * view model. The list reloads from local data in two cases. One is a screen opened with
 * VMAlarmItem.REQUEST_READ_MSG returning RESULT_OK. The other is a broadcast on the watched action
 * whose data extra equals this deviceId. The receiver is registered in onCreate and unregistered
 * in onDestroy, so it lives only as long as the screen.
 */
package com.ixtedex.app.presenter.msg.vm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityAlarmListBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class AlarmListActivity extends BackV2Activity {

    private String deviceId;
    private VMAlarmList vmAlarmList;

    public static Intent generate(Context context, String deviceId) {
        Intent intent = new Intent(context, AlarmListActivity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a read result, this screen also sets RESULT_OK so its own caller learns that data
        // changed.
        if (requestCode == VMAlarmItem.REQUEST_READ_MSG) {
            if (resultCode == RESULT_OK) {
                vmAlarmList.initData();
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getIntent().getStringExtra("deviceId");
        ActivityAlarmListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_list);
        vmAlarmList = new VMAlarmList(this, deviceId);
        binding.setViewModel(vmAlarmList);
        registerBroadcast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBroadcast();
    }

    private BroadcastReceiver receiver;

    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a broadcast that names this device triggers a reload. Broadcasts for other
                // devices on the same action are ignored.
                if (intent != null && "___location__".equals(intent.getAction())) {
                    String data = intent.getStringExtra("data");
                    if (deviceId != null && deviceId.equals(data)) {
                        vmAlarmList.initData();
                    }
                }
            }
        };
        // The filter uses the same action string that onReceive checks. If they differ, no
        // broadcast gets through.
        IntentFilter filter = new IntentFilter();
        filter.addAction("___location__");
        //记得要注销在销毁方法里
        registerReceiver(receiver, filter);
    }

    public void unRegisterBroadcast() {
        unregisterReceiver(receiver);
    }
}
