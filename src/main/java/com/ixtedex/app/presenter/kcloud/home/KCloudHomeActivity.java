/*
 * Hosts the home list screen. onCreate binds the layout to a new VMKCloudHome, which starts its
 * own ad and article loads. Every onResume then asks it to reload the current page of locally
 * stored articles.
 */
package com.ixtedex.app.presenter.kcloud.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityKcloudHomeBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class KCloudHomeActivity extends BackV2Activity {

    private VMKCloudHome vmkCloudHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityKcloudHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_kcloud_home);
        vmkCloudHome = new VMKCloudHome(this);
        binding.setViewModel(vmkCloudHome);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vmkCloudHome.getListFromLocal();
    }
}
