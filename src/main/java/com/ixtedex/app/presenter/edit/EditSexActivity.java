/*
 * Gender picker. The caller passes the current gender, and the matching radio button starts
 * checked. Tapping either button returns its value under gender with RESULT_OK and closes the
 * page.
 */
package com.ixtedex.app.presenter.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * 性别选择: 1 男, 0 女, 以 "gender" 返回
 */
public class EditSexActivity extends BackV2Activity {

    public static Intent getEditGenderIntent(Context context, int gender) {
        Intent intent = new Intent(context, EditSexActivity.class);
        intent.putExtra("gender", gender);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sex);
        RadioButton male = (RadioButton) findViewById(R.id.male);
        RadioButton female = (RadioButton) findViewById(R.id.female);
        // A missing extra counts as 1, so male is checked; a value other than 0 or 1 leaves both
        // buttons unchecked.
        int gender = getIntent().getIntExtra("gender", 1);
        male.setChecked(gender == 1);
        female.setChecked(gender == 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Tapping the already-checked button still returns a result, so any click on
                // either button ends the page.
                data.putExtra("gender", v.getId() == R.id.male ? 1 : 0);
                setResult(RESULT_OK, data);
                finish();
            }
        };
        male.setOnClickListener(listener);
        female.setOnClickListener(listener);
    }
}
