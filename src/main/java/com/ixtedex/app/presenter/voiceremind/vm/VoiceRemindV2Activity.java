/*
 * Hosts the voice-reminder list for the device id passed in the "deviceId" extra, binding a
 * VMVoiceRemind to the layout. It refreshes that view model when the editor returns successfully
 * or when a settings broadcast for the same device arrives. The receiver is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.ixtedex.app.presenter.voiceremind.vm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityVoiceRemindV2Binding;
import com.ixtedex.app.entity.transform.TransformSettings;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class VoiceRemindV2Activity extends BackV2Activity {
    private String deviceId;
    private VMVoiceRemind vmVoiceRemind;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static Intent generate(Context context, String deviceId) {
        Intent intent = new Intent(context, VoiceRemindV2Activity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads both the list and the device. The device reload re-runs the view model's
        // edit-window check.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT) {
            vmVoiceRemind.loadVoiceRemindFromLocal();
            vmVoiceRemind.loadDeviceFromLocal();
        }
    }

    /**
     * Same value the view models use when starting the editor.
     */
    static final int REQUEST_EDIT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getIntent().getStringExtra("deviceId");
        ActivityVoiceRemindV2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_remind_v2);
        vmVoiceRemind = new VMVoiceRemind(this, deviceId);
        binding.setViewModel(vmVoiceRemind);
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
                if (intent == null) {
                    return;
                }
                // Only broadcasts with this action that carry a data extra are handled.
                if ("___setting__".equals(intent.getAction()) && intent.getSerializableExtra("data") != null) {
                    TransformSettings data = (TransformSettings) intent.getSerializableExtra("data");
                    if (data != null && deviceId != null) {
                        // Broadcasts for other devices are ignored.
                        if (deviceId.equals(data.getDeviceId())) {
                            // Clearing the tip first means a later lapse of the edit window does
                            // not show the failure dialog.
                            vmVoiceRemind.loadingTips.set(null);
                            vmVoiceRemind.showMsgDialog(getString(R.string.set_voice_remind_success));
                            vmVoiceRemind.loadVoiceRemindFromLocal();
                            vmVoiceRemind.loadDeviceFromLocal();
                        }
                    }

                }
            }
        };
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("___setting__");
        registerReceiver(receiver, mFilter);
    }

    public void unRegisterBroadcast() {
        unregisterReceiver(receiver);
    }
}
