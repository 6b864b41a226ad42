/*
 * Shows the about screen: it inflates the about layout through data binding and gives the binding
 * a VMAbout view model built from this activity.
 */
package com.ixtedex.app.presenter.about.vm;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityAboutV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class AboutV2Activity extends BackV2Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutV2Binding activityAboutV2Binding = DataBindingUtil.setContentView(this, R.layout.activity_about_v2);
        VMAbout vmAbout = new VMAbout(this);
        activityAboutV2Binding.setViewModel(vmAbout);
    }
}
