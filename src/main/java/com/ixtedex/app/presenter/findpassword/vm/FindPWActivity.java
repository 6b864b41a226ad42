/*
 * Opens the password-reset screen. generate puts a phone number into the launch intent under
 * "phone", and onCreate reads it back, inflates the data-bound layout and binds a VMFindPW built
 * from that number.
 */
package com.ixtedex.app.presenter.findpassword.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityFindPwBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class FindPWActivity extends BackV2Activity {

    /**
     * Launching through this keeps the extra key the same as the one onCreate reads.
     */
    public static Intent generate(Context context, String phone) {
        Intent intent = new Intent(context, FindPWActivity.class);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phone = getIntent().getStringExtra("phone");
        ActivityFindPwBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_find_pw);
        VMFindPW vm = new VMFindPW(this, phone);
        binding.setViewModel(vm);
    }
}
