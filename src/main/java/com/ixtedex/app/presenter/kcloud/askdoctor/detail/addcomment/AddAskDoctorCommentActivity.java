/*
 * Screen for writing a reply to one post: callers build the launch Intent with generate, and
 * onCreate reads the post id back, inflates the data-bound layout and hands a new
 * VMAddAskDoctorComment to the binding, which handles input and submission from then on.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor.detail.addcomment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityAddAskDoctorCommentBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class AddAskDoctorCommentActivity extends BackV2Activity {
    public static Intent generate(Context context, String id) {
        Intent intent = new Intent(context, AddAskDoctorCommentActivity.class);
        // This key must match the one read back in onCreate.
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        ActivityAddAskDoctorCommentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_ask_doctor_comment);
        VMAddAskDoctorComment viewModel = new VMAddAskDoctorComment(this, id);
        binding.setViewModel(viewModel);
    }
}
