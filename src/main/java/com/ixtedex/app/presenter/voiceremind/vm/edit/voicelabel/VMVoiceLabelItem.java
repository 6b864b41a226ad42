/*
 * Row model for the voice list, in two forms. The four-argument constructor makes a selectable
 * ITEM row from a Voices entry, and the two-argument one makes a TITLE header that carries only
 * the device id. rootCommand sends ITEM taps to the owning list and opens SwitchVoiceActivity for
 * the header.
 */
package com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.switchvoice.SwitchVoiceActivity;
import com.ixtedex.app.presenter.voiceremind.vm.edit.Voices;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;

public class VMVoiceLabelItem extends BaseViewModel {

    public final ObservableBoolean select = new ObservableBoolean();
    public final ObservableField<ViewType> viewType = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();

    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Each kind of row has only the fields its constructor set, so this branch keeps ITEM
            // rows away from deviceId and the header away from the list and voices.
            if(viewType.get() == ViewType.ITEM){
                if(voices !=  null){
                    vmVoiceLabelList.onItemClick(voices);
                }
            }else if(viewType.get() == ViewType.TITLE){
                //点击title
                Intent intent = SwitchVoiceActivity.generate(context,deviceId);
                // The owning activity reloads the device in onActivityResult, so any change made
                // there shows up on return.
                startActivity(intent,10);
            }
        }
    });

    private VMVoiceLabelList vmVoiceLabelList;
    private Voices voices;
    private String deviceId;


    public VMVoiceLabelItem(Activity mContext, VMVoiceLabelList vmVoiceLabelList, boolean isSelect, Voices voices) {
        super(mContext);
        this.vmVoiceLabelList = vmVoiceLabelList;
        this.voices = voices;
        viewType.set(ViewType.ITEM);
        id.set(voices.id+"");
        select.set(isSelect);
        name.set(mContext.getString(voices.title));
        content.set(mContext.getString(voices.content));
    }

    public VMVoiceLabelItem(Activity mContext, String deviceId){
        super(mContext);
        this.deviceId = deviceId;
        viewType.set(ViewType.TITLE);
        // This fixed non-numeric id can't match the numeric voice ids, so the diff keeps the
        // header apart from every voice row.
        id.set("head");
    }


    public enum ViewType{
        TITLE,ITEM
    }

}
