/*
 * Hosts the voice picker. generateIntent packs the current voice id and device id, and onCreate
 * reads them back and binds a VMVoiceLabelList built from them. The activity reloads the device
 * after returning from another screen and frees the preview player on destroy. On back or home it
 * leaves with the view model's current voice id as an OK result under "data".
 */
package com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityVoiceLabelListV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class VoiceLabelListV2Activity extends BackV2Activity {



    private VMVoiceLabelList vmVoiceLabelList;

    public static Intent generateIntent(Context appContext,String voiceId, String deviceId){
        Intent intent = new Intent(appContext, VoiceLabelListV2Activity.class);
        intent.putExtra("voiceId", voiceId);
        intent.putExtra("deviceId",deviceId);
        return intent;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code. It reloads the device so that a voice change made
        // from the header updates the header's visibility and which preview set plays.
        vmVoiceLabelList.loadDeviceFromLocal();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String voiceId = getIntent().getStringExtra("voiceId");
        String deviceId = getIntent().getStringExtra("deviceId");
        ActivityVoiceLabelListV2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_label_list_v2);


        vmVoiceLabelList = new VMVoiceLabelList(this, voiceId, deviceId);

        binding.setViewModel(vmVoiceLabelList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vmVoiceLabelList.releasePlayer();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            // The result is set before the superclass handles the key, so the caller gets the
            // current choice without the confirm command.
            intent.putExtra("data",vmVoiceLabelList.getVoiceId());
            setResult(RESULT_OK,intent);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            Intent intent = new Intent();
            intent.putExtra("data",vmVoiceLabelList.getVoiceId());
            setResult(RESULT_OK,intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
