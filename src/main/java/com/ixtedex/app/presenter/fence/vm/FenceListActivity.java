/*
 * Hosts the fence list screen. generate packs the device id into the launching intent and onCreate
 * reads it back, then binds the layout to a VMFenceList. When a fence screen returns OK,
 * onActivityResult has that view model reload the stored fences.
 */
package com.ixtedex.app.presenter.fence.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityFenceListBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * 围栏列表
 */

public class FenceListActivity extends BackV2Activity {
    private VMFenceList vmFenceList;

    public static Intent generate(Context context, String deviceId) {
        Intent intent = new Intent(context, FenceListActivity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VMFenceList.REQUEST_EDIT_FENCE && resultCode == Activity.RESULT_OK) {
            vmFenceList.loadDataFromLocal();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");
        ActivityFenceListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_fence_list);
        vmFenceList = new VMFenceList(this, deviceId);
        binding.setViewModel(vmFenceList);
        // The caller receives RESULT_OK from the moment the screen is created, unless a later call
        // replaces it.
        setResult(Activity.RESULT_OK);
    }
}
