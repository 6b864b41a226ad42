/*
 * Opens the detail screen for one ask-doctor question and keeps it current. Callers build the
 * launch Intent with generate. onCreate rebuilds an AskDoctor from those extras and binds it to a
 * VMAskDoctorDetail. onActivityResult sends results from child screens back into that view model's
 * refresh command.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityAskDoctorDetailBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.gartelin.datamove.realm.entry.v5.AskDoctor;

public class AskDoctorDetailActivity extends BackV2Activity{

    private VMAskDoctorDetail vmAskDoctorDetail;

    /**
     * The extra keys here must match the ones onCreate reads back; note that times travels under
     * the key "time".
     */
    public static Intent generate(Context context, String id, String title, String content, String userId, long times) {
        Intent intent = new Intent(context,AskDoctorDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        intent.putExtra("userId",userId);
        intent.putExtra("time",times);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts here. Request 102 opens the add-reply screen, and RESULT_OK
        // reloads replies from the first page, as a refresh does.
        if(resultCode == RESULT_OK){
            vmAskDoctorDetail.onRefreshCommand.execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        String userId = getIntent().getStringExtra("userId");
        // A missing "time" extra reads as 0.
        long times = getIntent().getLongExtra("time",0);

        // The question is rebuilt only from the Intent extras, so the view model starts with
        // exactly what the caller passed.
        AskDoctor askDoctor = new AskDoctor();
        askDoctor.setId(id);
        askDoctor.setTitle(title);
        askDoctor.setContent(content);
        askDoctor.setUserId(userId);
        askDoctor.setTimes(times);

        ActivityAskDoctorDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_doctor_detail);
        // The view model is kept in a field because onActivityResult later drives its refresh
        // command.
        vmAskDoctorDetail = new VMAskDoctorDetail(this,askDoctor);
        binding.setViewModel(vmAskDoctorDetail);
    }
}
