/*
 * Hosts the white-list editor. generate builds the Intent with the device ID and list index, and
 * onCreate binds a VMEditWhiteList to the layout. A contact picked from the address book comes
 * back through onActivityResult to that view model.
 */
package com.ixtedex.app.presenter.devicedetail.whitelist.edit;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityEditWhiteListBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * 添加或编辑一个白名单号码; index 为 -1 (或超出列表) 时添加
 */
public class EditWhiteListActivity extends BackV2Activity {

    private VMEditWhiteList vmEditWhiteList;

    public static Intent generate(Context context, String deviceId, int index) {
        Intent intent = new Intent(context, EditWhiteListActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick carrying the view model's request code and a returned Intent is
        // forwarded.
        if (resultCode == RESULT_OK && requestCode == VMEditWhiteList.REQUEST_CONTACT && data != null) {
            vmEditWhiteList.setContact(data.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditWhiteListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_white_list);
        // A missing index defaults to -1, which opens the page in add mode.
        vmEditWhiteList = new VMEditWhiteList(this, getIntent().getStringExtra("deviceId"), getIntent().getIntExtra("index", -1));
        binding.setViewModel(vmEditWhiteList);
    }
}
