/*
 * Opens the medical guide screen by inflating its data-bound layout and attaching a VMMedicalGuide
 * built with this activity as the layout's view model.
 */
package com.ixtedex.app.presenter.kcloud.medicalguide;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityMedicalGuideBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class MedicalGuideActivity extends BackV2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMedicalGuideBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_medical_guide);
        binding.setViewModel(new VMMedicalGuide(this));
    }
}
