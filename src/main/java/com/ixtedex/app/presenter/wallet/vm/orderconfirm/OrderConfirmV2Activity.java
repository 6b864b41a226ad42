/*
 * Hosts the order confirmation screen: generateIntent packs the order id, phone, IMEI, product
 * name and price into extras, and onCreate unpacks them into a VMOrderConfirm bound to the layout.
 * While the activity exists it listens on the local broadcast manager for a "pay_success" action,
 * which only sets a flag; the next onResume then shows a success dialog naming the phone number,
 * and dismissing that dialog finishes the screen. The receiver is registered in onCreate and
 * removed in onDestroy, so it lives as long as the activity.
 */
package com.ixtedex.app.presenter.wallet.vm.orderconfirm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityOrderConfirmV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class OrderConfirmV2Activity extends BackV2Activity{

    public static Intent generateIntent(Context context,String id,String phone,
                                        String imei,String produceName,String price){
        Intent intent = new Intent(context,OrderConfirmV2Activity.class);
        intent.putExtra("id",id);
        intent.putExtra("imei",imei);
        intent.putExtra("produceName",produceName);
        intent.putExtra("phone",phone);
        intent.putExtra("price",price);
        return intent;
    }

    /**
     * Kept as a field, unlike the other extras, because onResume needs it for the success message.
     */
    private String phone;

    /**
     * Written by the receiver and read in onResume; once set it stays true, and the dialog it
     * triggers ends the activity.
     */
    private boolean paySuccess;
    private BroadcastReceiver receiver;

    // The payment result arrives through the app's own "pay_success" broadcast
    private void registerBroadcast(){
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent!=null){
                    // Only the flag is set here, so the dialog appears the next time this screen
                    // passes through onResume rather than at the moment the broadcast arrives.
                    if("pay_success".equals(intent.getAction())){
                        paySuccess = true;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("pay_success");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,filter);
    }

    private void unRegisterBroadcast(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        String imei = getIntent().getStringExtra("imei");
        String produceName = getIntent().getStringExtra("produceName");
        phone = getIntent().getStringExtra("phone");
        String price = getIntent().getStringExtra("price");

        ActivityOrderConfirmV2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_confirm_v2);
        binding.setViewModel(new VMOrderConfirm(this, id,imei,produceName,phone,price));

        registerBroadcast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBroadcast();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dismiss listener finishes the activity whether the user taps the button, which
        // dismisses the dialog, or closes it some other way.
        if(paySuccess){
            AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.tips);
            builder.setMessage(phone+ "充值成功");
            builder.setPositiveButton("我知道了",null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
            builder.show();
        }
    }
}
