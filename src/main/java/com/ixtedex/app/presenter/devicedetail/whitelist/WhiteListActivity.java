/*
 * Hosts the white-list screen. It reads the device id from its intent, binds a VMWhiteList that
 * starts loading at once, and reloads from local storage when an edit screen returns OK.
 */
package com.ixtedex.app.presenter.devicedetail.whitelist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityWhiteListBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class WhiteListActivity extends BackV2Activity {

    public static Intent generate(Context context, String deviceId) {
        Intent i = new Intent(context, WhiteListActivity.class);
        // The key must match the one read in onCreate.
        i.putExtra("deviceId", deviceId);
        return i;
    }

    private VMWhiteList vmWhiteList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Covers both row edits and adds, because both pass REQUEST_EDIT to startActivity.
                // Only the local copy is reloaded, not the remote one.
                case VMWhiteItem.REQUEST_EDIT:
                    vmWhiteList.loadWhiteListFromLocal();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");
        ActivityWhiteListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_white_list);
        vmWhiteList = new VMWhiteList(this, deviceId);
        binding.setViewModel(vmWhiteList);
    }
}
