/*
 * Hosts the list of the user's own questions. onCreate builds and binds the VMMyAskDoctor, every
 * onResume reloads rows from local storage, and a RESULT_OK from an activity started here triggers
 * a refresh from the server.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityMyAskDoctorBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class MyAskDoctorActivity extends BackV2Activity {
    private VMMyAskDoctor vmMyAskDoctor;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other result codes leave the list as it is.
        if (resultCode == RESULT_OK) {
            vmMyAskDoctor.refreshList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMyAskDoctorBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_my_ask_doctor);
        vmMyAskDoctor = new VMMyAskDoctor(this);
        binding.setViewModel(vmMyAskDoctor);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also runs right after onCreate, so on entry both the constructor's load and this local
        // load run.
        vmMyAskDoctor.getForumFormLocal();
    }
}
