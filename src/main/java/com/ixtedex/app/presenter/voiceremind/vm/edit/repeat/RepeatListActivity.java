/*
 * Hosts the weekday repeat picker. generate packs the encoded repeat id into an Intent, and
 * onCreate reads it back and binds a VMRepeatList built from it. When the user leaves with the
 * back key or the toolbar home button, the activity stores the view model's current encoding as an
 * OK result under "data", so the caller gets the selection without the confirm command.
 */
package com.ixtedex.app.presenter.voiceremind.vm.edit.repeat;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityRepeatListBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class RepeatListActivity extends BackV2Activity {


    private VMRepeatList vmRepeatList;

    /**
     * The id is the decimal string of a day bit mask, and onCreate reads it back under the same
     * "repeatId" key.
     */
    public static Intent generate(Context cox, String repeatId){

        Intent intent = new Intent(cox,RepeatListActivity.class);

        intent.putExtra("repeatId",repeatId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String repeatId = getIntent().getStringExtra("repeatId");

        ActivityRepeatListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_repeat_list);


        vmRepeatList = new VMRepeatList(this, repeatId);

        binding.setViewModel(vmRepeatList);


    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            // The result is set before the superclass handles the key, so it is already in place
            // when the activity closes.
            intent.putExtra("data",vmRepeatList.generateRepeatId());
            setResult(RESULT_OK,intent);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            Intent intent = new Intent();
            intent.putExtra("data",vmRepeatList.generateRepeatId());
            setResult(RESULT_OK,intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
