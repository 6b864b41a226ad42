/*
 * Shows VMUpdate's version info in a full-screen dialog built from dialog_update. The constructor
 * creates the view model and pushes the update info into it, which also decides whether the dialog
 * can be cancelled. Between onStart and onStop a receiver passes download progress and failure
 * broadcasts to the view model, which switches its view state.
 */
package com.ixtedex.app.presenter.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.ViewGroup;
import android.view.Window;

import com.gartelin.datamove.net.entry.ResponseUpdateInfo;
import com.ixtedex.app.R;
import com.ixtedex.app.databinding.DialogUpdateBinding;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Full-screen app-update dialog; while shown it listens for UpdateService's download broadcasts.
 */
public class UpdateDialog extends AppCompatDialog {
    /**
     * Kept so the receiver is registered and unregistered on the same activity.
     */
    private RxAppCompatActivity context;

    private BroadcastReceiver receiver;

    private VMUpdate vmUpdate;

    public UpdateDialog(RxAppCompatActivity context, ResponseUpdateInfo responseUpdateInfo) {
        super(context, R.style.FullDialog);
        this.context = context;
        // The view model gets this dialog so that its close command can dismiss it.
        vmUpdate = new VMUpdate(context, UpdateDialog.this);
        setData(responseUpdateInfo);
    }

    /**
     * A forced update can't be left with the back key either.
     */
    public void setData(ResponseUpdateInfo responseUpdateInfo) {
        vmUpdate.setData(responseUpdateInfo);
        // For example, level 0 makes forceUpdate false, so the dialog stays cancelable.
        setCancelable(!vmUpdate.forceUpdate.get());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which comes below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            // Makes the dialog fill the screen; the window is checked for null first.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        DialogUpdateBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_update, null, false);
        binding.setViewModel(vmUpdate);
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBroadcast();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the receiver exists only while the dialog is
        // started.
        unRegisterBroadcast();
    }

    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                if ("___update_progress__".equals(intent.getAction())) {
                    // A progress broadcast without a data extra counts as 0 percent.
                    vmUpdate.onProgress(intent.getIntExtra("data", 0));
                } else if ("___update_failure__".equals(intent.getAction())) {
                    vmUpdate.onFailure();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("___update_progress__");
        intentFilter.addAction("___update_failure__");
        context.registerReceiver(receiver, intentFilter);
    }

    public void unRegisterBroadcast() {
        context.unregisterReceiver(receiver);
    }

}
