/*
 * Full-screen dialog that shows a device's three contact slots through VMTels and reports a tap on
 * an editable slot to its CallBack as index 0, 1 or 2. Every start reloads the device and listens
 * for "___setting__" broadcasts about the same device, reloading again on each one; stopping ends
 * the listening.
 */
package com.ixtedex.app.presenter.devicedetail.tels;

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
import com.ixtedex.app.databinding.DialogTelsBinding;
import com.ixtedex.app.entity.transform.TransformSettings;

public class TelsDialog extends AppCompatDialog {

    private Activity context;
    private CallBack callBack;
    private String deviceId;
    private VMTels vmTels;
    private BroadcastReceiver receiver;

    public TelsDialog(Activity context, String deviceId) {
        super(context, R.style.FullDialog);
        this.context = context;
        this.deviceId = deviceId;
    }

    /**
     * VMTels calls this after checking that the slot is editable; without a CallBack it does
     * nothing.
     */
    void onClick(int which){
        if(callBack != null){
            callBack.onChange(which);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if(window != null){
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        DialogTelsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_tels, null, false);
        // Created here because the dialog runs onCreate before its first onStart, which uses
        // vmTels.
        vmTels = new VMTels(context, this, deviceId);
        binding.setViewModel(vmTels);
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        vmTels.loadDateFromLocal();
        // Paired with unRegisterBroadcast in onStop; each start makes a new receiver, and the
        // field keeps it so that same instance is removed.
        registerBroadcast();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterBroadcast();
    }

    public void registerBroadcast(){
        receiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent != null && "___setting__".equals(intent.getAction())){
                    if(intent.getSerializableExtra("data")!=null){
                        TransformSettings msg= (TransformSettings) intent.getSerializableExtra("data");
                        // Broadcasts for other devices are ignored; with a null deviceId nothing
                        // matches.
                        if(msg!=null&&deviceId!=null&&deviceId.equals(msg.getDeviceId())){
                            vmTels.loadDateFromLocal();
                        }
                    }
                }
            }
        };
        IntentFilter filter=new IntentFilter();
        filter.addAction("___setting__");
        context.registerReceiver(receiver, filter);//注册receiver
    }

    public void reloadData(){
        // Covers calls made before the dialog was first shown, when vmTels does not exist yet.
        if (vmTels != null) {
            vmTels.loadDateFromLocal();
        }
    }

    public TelsDialog setCallBack(CallBack callBack) {
        // Returns the dialog so construction, callback and show can be chained.
        this.callBack = callBack;
        return this;
    }

    public void unRegisterBroadcast(){
        context.unregisterReceiver(receiver);
    }

    public interface CallBack{
        void onChange(int position);
    }
}
