/*
 * Hosts the family-number editor. The caller builds the Intent with generateIntent, and onCreate
 * binds a VMEditTels for that device and slot. A contact picked through the view model's contact
 * command comes back through onActivityResult to the same view model.
 */
package com.ixtedex.app.presenter.devicedetail.tels.edit;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityEditTelsBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * 编辑设备的一个亲情号码 (position 0..2)
 */
public class EditTelsActivity extends BackV2Activity {

    private VMEditTels vmEditTels;

    public static Intent generateIntent(Context context, String deviceId, int position) {
        Intent intent = new Intent(context, EditTelsActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this view model's request code and a returned Intent is
        // forwarded; cancelling the picker leaves the fields unchanged.
        if (resultCode == RESULT_OK && requestCode == VMEditTels.REQUEST_CONTACT && data != null) {
            vmEditTels.setContact(data.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditTelsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_tels);
        // A missing position falls back to slot 0. The view model is kept in a field so
        // onActivityResult can reach it.
        vmEditTels = new VMEditTels(this, getIntent().getStringExtra("deviceId"), getIntent().getIntExtra("position", 0));
        binding.setViewModel(vmEditTels);
    }
}
