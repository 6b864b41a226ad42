/*
 * Hosts the screen for adding or editing one voice reminder. It reads the encoded reminder list,
 * the device id and the position from its launching intent, then binds a VMEditVoiceRemind to the
 * layout. It passes the string picked in the repeat or voice-label screens back to that view
 * model, which is created in onCreate before any result can come back.
 */
package com.ixtedex.app.presenter.voiceremind.vm.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityEditVoiceRemindV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class EditVoiceRemindV2Activity extends BackV2Activity {
    private VMEditVoiceRemind vmEditVoiceRemind;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a picker is cancelled it returns another result code, so the current choice stays
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case VMEditVoiceRemind.REQUEST_REPEAT:
                    if (data != null) {
                        // The picked value arrives in the "data" extra and becomes the reminder's
                        // repeat id, which also refreshes the displayed labels.
                        vmEditVoiceRemind.setRepeat(data.getStringExtra("data"));
                    }
                    break;
                case VMEditVoiceRemind.REQUEST_VOICE_LABEL:
                    if (data != null) {
                        vmEditVoiceRemind.setVoice(data.getStringExtra("data"));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String content = getIntent().getStringExtra("content");
        String deviceId = getIntent().getStringExtra("deviceId");
        // -1 means no existing entry is being edited, so the view model starts a new reminder in
        // add mode.
        int index = getIntent().getIntExtra("index", -1);

        ActivityEditVoiceRemindV2Binding editVoiceRemindV2Binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_voice_remind_v2);
        vmEditVoiceRemind = new VMEditVoiceRemind(this, content, deviceId, index);
        editVoiceRemindV2Binding.setViewModel(vmEditVoiceRemind);
    }

    /**
     * Builds the launch intent under the same extra keys that onCreate reads. The argument order
     * here is deviceId then content, while the view model constructor takes content then deviceId.
     */
    public static Intent generateIntent(Context context, String deviceId, String content, int index) {
        Intent intent = new Intent(context, EditVoiceRemindV2Activity.class);
        intent.putExtra("content", content);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("index", index);
        return intent;
    }
}
