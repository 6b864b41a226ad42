/*
 * Hosts the ask-the-doctor list screen: it binds the layout to a VMAskDoctor, reloads the list
 * from local storage on each resume, and has the view model refetch the first page remotely
 * whenever a screen it started for a result returns RESULT_OK.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityAskDoctorBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * 问医生界面.
 */
public class AskDoctorActivity extends BackV2Activity {

    private VMAskDoctor vmAskDoctor;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK return from any screen started for a result
        // triggers the page-0 reload.
        if(resultCode == RESULT_OK){
            vmAskDoctor.refreshList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAskDoctorBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_doctor);
        vmAskDoctor = new VMAskDoctor(this);
        binding.setViewModel(vmAskDoctor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model already exists here because onCreate ran first; onActivityResult comes
        // before onResume, so a returning child causes both a remote and a local reload.
        vmAskDoctor.getForumFormLocal();
    }
}
