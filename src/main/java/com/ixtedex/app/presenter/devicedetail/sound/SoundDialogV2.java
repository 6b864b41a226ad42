/*
 * Full-screen dialog for one device's alarm volume, backed by a VMSound built in onCreate. onStart
 * loads the stored device and registers a receiver for "___setting__" broadcasts, and onStop stops
 * the animation and timer and unregisters it. When a broadcast carries settings for this same
 * device, the view model drops its pending timeout and reloads from local storage. Registration
 * and unregistration are paired through onStart and onStop.
 */
package com.ixtedex.app.presenter.devicedetail.sound;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.ViewGroup;
import android.view.Window;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.DialogSoundV2Binding;
import com.ixtedex.app.entity.transform.TransformSettings;

public class SoundDialogV2 extends AppCompatDialog {
    private Activity context;
    private String deviceId;

    private BroadcastReceiver receiver;

    private VMSound vmSound;


    public SoundDialogV2(Activity context, String deviceId) {
        // R.style.FullDialog is applied as the dialog theme; context is kept because the receiver
        // is registered on the activity, not on the dialog.
        super(context, R.style.FullDialog);
        this.context = context;
        this.deviceId = deviceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, which happens at the end of
        // this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            // Forces the window to fill the screen in both directions.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The view is inflated without a parent and then handed to setContentView.
        DialogSoundV2Binding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_sound_v2, null, false);
        vmSound = new VMSound(context, SoundDialogV2.this, deviceId);
        binding.setViewModel(vmSound);
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start shows the device's current stored state each time the dialog
        // becomes visible.
        vmSound.loadDateFromLocal();
        registerBroadcast();
    }

    @Override
    protected void onStop() {
        super.onStop();
        vmSound.stopAnim();
        vmSound.stopCheck();
        unRegisterBroadcast();
    }

    /**
     * Each call builds a new receiver and overwrites the field, so unRegisterBroadcast only
     * removes the one from the latest call.
     */
    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Ignores intents that lack the action or carry no "data" extra.
                if (intent == null || !"___setting__".equals(intent.getAction()) || intent.getSerializableExtra("data") == null)
                    return;
                TransformSettings transformSettings = (TransformSettings) intent.getSerializableExtra("data");
                // Settings for other devices are dropped, and a null deviceId drops every
                // broadcast.
                if (transformSettings == null || deviceId == null || !deviceId.equals(transformSettings.getDeviceId()))
                    return;
                // The timer is stopped first, and updateUI starts a fresh one after the reload if
                // the edit window is still open.
                vmSound.stopCheck();
                vmSound.loadDateFromLocal();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("___setting__");
        context.registerReceiver(receiver, intentFilter);
    }

    public void unRegisterBroadcast() {
        context.unregisterReceiver(receiver);
    }

}
