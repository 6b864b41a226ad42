/*
 * Shows the new-question form, bound to a VMAddAskDoctor that validates the input, submits it, and
 * closes this screen with RESULT_OK on success.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor.add;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityAddAskDoctorBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * 提问.
 */
public class AddAskDoctorActivity extends BackV2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddAskDoctorBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_ask_doctor);
        VMAddAskDoctor vmAddAskDoctor = new VMAddAskDoctor(this);
        binding.setViewModel(vmAddAskDoctor);
    }
}
