/*
 * Opens the notification-settings screen for one device. generateIntent stores the device id as an
 * extra, and onCreate reads it back, sets up the bound layout and gives the binding a
 * VMNewMessageRemind built with that id.
 */
package com.ixtedex.app.presenter.notifysetting.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityNewMessageRemindV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class NewMessageRemindV2Activity extends BackV2Activity{


    public static Intent generateIntent(Context context, String deviceId) {
        Intent intent = new Intent(context, NewMessageRemindV2Activity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one written in generateIntent. If the activity is started without
        // it, deviceId is null and is passed on to the view model as is.
        String deviceId = getIntent().getStringExtra("deviceId");

        ActivityNewMessageRemindV2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_new_message_remind_v2);

        VMNewMessageRemind viewModel = new VMNewMessageRemind(this, deviceId);
        binding.setViewModel(viewModel);
    }

}
