/*
 * Lets the user pick one of two voice modes for a device and shows which one is current.
 * Construction starts a local load and a remote refresh at once. Each Device they emit replaces
 * mDevice and re-runs updateUI, which maps the voice code to viewType. A confirmed choice is first
 * applied to the cached Device and then sent through the repository; the reply replaces mDevice,
 * while a failure reloads through initData.
 */
package com.ixtedex.app.presenter.devicedetail.switchvoice;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMSwitchVoice extends BaseViewModel {

    /**
     * Bound selection: ZH for voice code "1", TW for "2", null for any other code.
     */
    public final ObservableField<ViewType> viewType = new ObservableField<>();
    private String deviceId;
    /**
     * Latest Device from any of the three streams; null until one delivers, and each later
     * emission overwrites it whichever request started first.
     */
    private Device mDevice;

    public VMSwitchVoice(Activity context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        initData();
        // Both requests run concurrently, so the shown mode comes from whichever Device was
        // emitted last.
        getDataFromRemote();
    }

    /**
     * Both commands only open the confirmation dialog; nothing changes until the positive button
     * is pressed.
     */
    public final ReplyCommand zhCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            confirm("1");
        }
    });

    public final ReplyCommand twCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            confirm("2");
        }
    });

    private void confirm(final String mode){
        String lang = "";
        // A mode other than "1" or "2" leaves lang empty, so the prompt names no language.
        switch (mode){
            case "1": lang = context.getString(R.string.zh_lang);break;
            case "2": lang = context.getString(R.string.tw_lang);break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.tips);
        builder.setMessage(context.getString(R.string.sure_switch) + lang + " \uff1f");
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cached Device gets the new code and the view refreshes before the request,
                // so the selection moves at once; the request still goes out when no Device has
                // loaded yet.
                if (mDevice != null) {
                    mDevice.setVoice(mode);
                    updateUI();
                }
                edit(mode);
            }
        });
        // A null listener only closes the dialog, leaving the setting untouched.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void edit(String tw) {
        // The loading tip covers the whole request, from subscription until it completes or fails.
        DataRepository.getInstance().setDeviceVoice(deviceId, tw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // show the progress tip while the request runs
                        loadingTips.set(context.getString(R.string.dealing));
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // hide the progress tip again
                        loadingTips.set(null);
                    }
                })
                .subscribe(new Subscriber<Device>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                        // Reloading through initData replaces the change applied in the dialog
                        // with whatever that stream emits.
                        initData();
                    }

                    @Override
                    public void onNext(Device device) {
                        // The Device returned by the request becomes the cached copy, so its voice
                        // code decides the final selection.
                        mDevice = device;
                        updateUI();
                    }
                });
    }

    private void getDataFromRemote(){
        DataRepository.getInstance().refreshDeviceVoice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;
                        updateUI();
                    }
                });
    }

    private void initData() {
        DataRepository.getInstance().loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Device>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;
                        updateUI();
                    }
                });
    }

    private void updateUI(){
        // With no Device yet nothing changes; a code outside "1" and "2", including null, clears
        // the selection, while e.g. "2" sets TW.
        if(mDevice != null){
            if("1".equals(mDevice.getVoice())){
                viewType.set(ViewType.ZH);
            }else if("2".equals(mDevice.getVoice())){
                viewType.set(ViewType.TW);
            }else{
                viewType.set(null);
            }
        }
    }

    public enum ViewType{ZH,TW}
}
