/*
 * Backs the voice picker. The constructor starts an asynchronous load of the device, and rows are
 * built only once the device arrives, so mDevice is set before any row can be tapped. initData
 * builds an optional header plus one row per Voices entry and marks the one matching voiceId. A
 * tap updates voiceId, rebuilds the rows and plays a preview, and the device's voice setting picks
 * which sound set plays.
 */
package com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.voiceremind.vm.edit.Voices;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.repository.DataRepository;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class VMVoiceLabelList extends BaseViewModel {


    /**
     * Decimal string of the selected Voices id; when it is null or empty, no row is selected.
     */
    private String voiceId;
    private String deviceId;
    private Device mDevice;

    public VMVoiceLabelList(Activity mContext, String voiceId, String deviceId) {
        super(mContext);
        this.voiceId = voiceId;
        this.deviceId = deviceId;
        loadDeviceFromLocal();
    }

    /**
     * Rows match by id and count as changed only when select differs, so moving the selection
     * rebinds only the rows whose mark changed.
     */
    public final DiffObservableList<VMVoiceLabelItem> items = new DiffObservableList(new DiffObservableList.Callback<VMVoiceLabelItem>() {
        @Override
        public boolean areItemsTheSame(VMVoiceLabelItem vmItem1, VMVoiceLabelItem vmItem2) {
            return vmItem1.id.get().equals(vmItem2.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMVoiceLabelItem vmItem1, VMVoiceLabelItem vmItem2) {
            return vmItem1.select.get() == vmItem2.select.get();
        }
    });

    public final OnItemBind<VMVoiceLabelItem> itemBinding = new OnItemBind<VMVoiceLabelItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMVoiceLabelItem item) {
            itemBinding.set(BR.viewModel, R.layout.item_voice_label_v2);
        }
    };

    /**
     * Returns voiceId as it stands, which is still the value passed in if no row was tapped.
     */
    public final ReplyCommand sureCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // 确定 返回所选语音ID
            Intent intent = new Intent();
            intent.putExtra("data",voiceId);
            setResultOKAndFinish(intent);
        }
    });


    /**
     * Maps voice ids 10 to 19 to the default preview resources; any other id yields 0, which
     * onItemClick treats as having no preview.
     */
    private int getVoiceResByType(int voiceType){
        int voiceRes = 0;

        switch (voiceType) {
            case 10: voiceRes = R.raw.v_10; break;
            case 11: voiceRes = R.raw.v_11; break;
            case 12: voiceRes = R.raw.v_12; break;
            case 13: voiceRes = R.raw.v_13; break;
            case 14: voiceRes = R.raw.v_14; break;
            case 15: voiceRes = R.raw.v_15; break;
            case 16: voiceRes = R.raw.v_16; break;
            case 17: voiceRes = R.raw.v_17; break;
            case 18: voiceRes = R.raw.v_18; break;
            case 19: voiceRes = R.raw.v_19; break;
        }
        return voiceRes;
    }

    /**
     * Maps the same id range to the other preview set, which is used when the device voice is "2".
     */
    private int getVoiceResByTypeTW(int voiceType){
        int voiceRes = 0;

        switch (voiceType) {
            case 10: voiceRes = R.raw.tv_10; break;
            case 11: voiceRes = R.raw.tv_11; break;
            case 12: voiceRes = R.raw.tv_12; break;
            case 13: voiceRes = R.raw.tv_13; break;
            case 14: voiceRes = R.raw.tv_14; break;
            case 15: voiceRes = R.raw.tv_15; break;
            case 16: voiceRes = R.raw.tv_16; break;
            case 17: voiceRes = R.raw.tv_17; break;
            case 18: voiceRes = R.raw.tv_18; break;
            case 19: voiceRes = R.raw.tv_19; break;
        }
        return voiceRes;

    }

    private void initData(){
        List<VMVoiceLabelItem> list = new ArrayList<>();
        // The header row comes first, and only when the device allows switching voices.
        if(mDevice.isSwitchVoiceFuncEnable()){
            list.add(new VMVoiceLabelItem(context,deviceId));
        }

        int position = 0;
        for(Voices voices: Voices.values()){
            boolean isSelected = false;
            if(!TextUtils.isEmpty(voiceId) && voiceId.equals(String.valueOf(voices.id))){
                isSelected = true;
            }
            list.add(new VMVoiceLabelItem(context,this, isSelected,voices));
            position++;
        }
        items.update(list);

    }

    private MediaPlayer mPlayer;
    private void playVoice(int id){
        // Releasing the previous player first keeps at most one preview playing and frees its
        // resources.
        if (mPlayer != null){
            releasePlayer();
        }
        mPlayer = MediaPlayer.create(context,id);
        mPlayer.start();
    }

    String getVoiceId(){
        return voiceId;
    }

    void loadDeviceFromLocal(){
        // Loads off the main thread, delivers on it, and stops when the activity is destroyed.
        // Errors are ignored, so a failed first load leaves the list empty. Each device that
        // arrives replaces mDevice and rebuilds the rows.
        DataRepository.getInstance().loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;
                        initData();
                    }
                });
    }

    void onItemClick(Voices voices){
        // Rebuilding before playing moves the selection mark to the tapped row at once.
        voiceId = String.valueOf(voices.id);
        initData();
        int voiceType = voices.id;
        int voiceRes = getVoiceResByType(voiceType);
        if("2".equals(mDevice.getVoice())){
            //如果是台湾腔
            voiceRes = getVoiceResByTypeTW(voiceType);
        }
        if(voiceRes != 0){
            playVoice(voiceRes);
        }
    }

    /**
     * Stops the player only if it is playing, then releases it and clears the field, so repeated
     * calls do nothing.
     */
    void releasePlayer(){
        if(mPlayer != null){
            if(mPlayer.isPlaying()){
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

}
