/*
 * Hosts the registration screen, binding its layout to a VMRegister built from an optional User
 * passed in the launch Intent.
 */
package com.ixtedex.app.presenter.register.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityRegisterV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.gartelin.datamove.realm.entry.User;

/**
 * 注册页面
 */
public class RegisterV2Activity extends BackV2Activity {

    private ActivityRegisterV2Binding binding;// register布局Binding

    boolean registerFlag = false;

    /**
     * Stores the user as a Serializable extra under "user"; passing null gives a plain
     * registration, and passing a third-party user gives third-party mode.
     */
    public static Intent generate(Context context, User user) {
        Intent intent = new Intent(context, RegisterV2Activity.class);
        intent.putExtra("user", user);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = (User) getIntent().getSerializableExtra("user");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_v2);
        binding.setViewModel(new VMRegister(this, user));// 构造View Model
    }
}
