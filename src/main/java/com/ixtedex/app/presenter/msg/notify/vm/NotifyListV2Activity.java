/*
 * Shows the notification list screen, binds it to a VMNotifyList, and reloads the list from local
 * data whenever a "notify_msg" broadcast arrives while the screen is alive. onCreate binds the
 * layout, creates the view model, then registers the receiver, and onDestroy unregisters it.
 * RESULT_OK is set at creation, so the caller gets that result however the screen is closed.
 */
package com.ixtedex.app.presenter.msg.notify.vm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityNotifyListV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class NotifyListV2Activity extends BackV2Activity {
    private VMNotifyList vmNotifyList;
    private BroadcastReceiver receiver;

    private void registerBroadcast() {

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The null check guards against a null intent, and the action test keeps the
                // refresh limited to the one action the filter registers.
                if (intent != null && "notify_msg".equals(intent.getAction())) {
                    vmNotifyList.initData();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("notify_msg");
        registerReceiver(receiver, filter);
    }

    private void unRegisterBroadcast() {
        unregisterReceiver(receiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotifyListV2Binding binding= DataBindingUtil.setContentView(this,R.layout.activity_notify_list_v2);
        vmNotifyList = new VMNotifyList(this);
        binding.setViewModel(vmNotifyList);
        // Must come after vmNotifyList is assigned, because onReceive calls initData on it.
        registerBroadcast();
        setResult(RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver field is only set there.
        unRegisterBroadcast();
    }
}
