/*
 * Builds the display state of a device's three contact slots for TelsDialog. loadDateFromLocal
 * fetches the Device and updateUI turns it into per-slot text and flags: each slot shows its
 * current name and phone, and when the device's edit flag is set and a slot's temp contact differs
 * from the current one, both texts are filled and hasTemp is set. The slot commands either refuse
 * with a message when the slot is not editable or hand its index to the dialog.
 */
package com.ixtedex.app.presenter.devicedetail.tels;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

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

public class VMTels extends BaseViewModel {

    public final ObservableField<ViewType> viewType = new ObservableField<>();

    public final ObservableField<String> tels1 = new ObservableField<>();
    public final ObservableField<String> tels2 = new ObservableField<>();
    public final ObservableField<String> tels3 = new ObservableField<>();

    public final ObservableBoolean editable1 = new ObservableBoolean();
    public final ObservableBoolean editable2 = new ObservableBoolean();
    public final ObservableBoolean editable3 = new ObservableBoolean();
    public final ObservableBoolean hasTemp1 = new ObservableBoolean();
    public final ObservableBoolean hasTemp2 = new ObservableBoolean();
    public final ObservableBoolean hasTemp3 = new ObservableBoolean();

    public final ObservableField<String> telsTemp1 = new ObservableField<>();
    public final ObservableField<String> telsTemp2 = new ObservableField<>();
    public final ObservableField<String> telsTemp3 = new ObservableField<>();
    public final ObservableField<String> tips = new ObservableField<>();

    private TelsDialog dialog;
    private Device mDevice;
    private String deviceId;

    /**
     * Loads nothing itself; TelsDialog calls loadDateFromLocal when it starts and when a matching
     * broadcast arrives.
     */
    public VMTels(Activity context, TelsDialog dialog, String deviceId) {
        super(context);
        this.dialog = dialog;
        this.deviceId = deviceId;
    }

    public final ReplyCommand closeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Dismissing stops the dialog, which unregisters its broadcast receiver.
            dialog.dismiss();
        }
    });

    /**
     * Each slot command checks the editable flag set by the last updateUI; here a locked slot
     * shows its own message, otherwise index 0 goes to the dialog's CallBack, and slots 2 and 3
     * pass 1 and 2.
     */
    public final ReplyCommand tel1Command = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(!editable1.get()){
                showMsg(context.getString(R.string.can_not_edit_tel_1));
            }else {
                dialog.onClick(0);
            }
        }
    });

    public final ReplyCommand tel2Command = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(!editable2.get()){
                showMsg(context.getString(R.string.can_not_edit_tel_2));
            }else {
                dialog.onClick(1);
            }
        }
    });

    public final ReplyCommand tel3Command = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(!editable3.get()){
                showMsg(context.getString(R.string.can_not_edit_tel_3));
            }else {
                dialog.onClick(2);
            }
        }
    });

    private String getTelsDesc(String name, String phone){
        // Null parts count as empty; only when both are empty does the slot show the un_setting
        // text, otherwise name and phone go on two lines, e.g. "A" and "123" give "A\n123" and an
        // empty name gives "\n123".
        if(name == null) name = "";
        if(phone == null) phone = "";
        if(TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)){
            return context.getString(R.string.un_setting);
        }else{
            String text = "";
            text += name + "\n";
            text += phone;
            return text;
        }
    }

    /**
     * Same null and empty handling as getTelsDesc, but name and phone share one line joined by a
     * separator character instead of a line break.
     */
    private String getTempTelsDesc(String name, String phone){
        if(name == null) name = "";
        if(phone == null) phone = "";
        if(TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)){
            return context.getString(R.string.un_setting);
        }else{
            String text = "";
            text += name + "\uff1a";
            text += phone;
            return text;
        }
    }

    /**
     * Null and empty count alike, so null against "" is no change; a difference in name or phone
     * is a change, e.g. ("A","1") against ("A","2") returns true.
     */
    private boolean isChange(final String name, final String phone, final String tempName, final String tempPhone){
        String name1 = name == null ? "" : name;
        String phone1 = phone == null ? "" : phone;
        String tempName1 = tempName == null ? "" : tempName;
        String tempPhone1 = tempPhone == null ? "" : tempPhone;
        boolean sameName = name1.equals(tempName1);
        boolean samePhone = phone1.equals(tempPhone1);
        return !sameName || !samePhone;
    }

    private void updateUI(){
        if(mDevice != null){
            // Editable flags are copied first so the commands match the Device just shown.
            editable1.set(mDevice.isTels1Editable());
            editable2.set(mDevice.isTels2Editable());
            editable3.set(mDevice.isTels3Editable());

            // Slot 1 shows a pending change only when the edit flag is set and the temp contact
            // differs; then the current contact also uses the one-line format so both texts match.
            if(mDevice.isTelsEditFlog() && isChange(mDevice.getContact1Name(), mDevice.getContact1Phone(), mDevice.getTempContact1Name(), mDevice.getTempContact1Phone())){
                hasTemp1.set(true);
                tels1.set(getTempTelsDesc(mDevice.getContact1Name(), mDevice.getContact1Phone()));
                telsTemp1.set(getTempTelsDesc(mDevice.getTempContact1Name(), mDevice.getTempContact1Phone()));
            }else{
                // telsTemp1 keeps its previous text here; only hasTemp1 is cleared. Slots 2 and 3
                // follow the same rules.
                hasTemp1.set(false);
                tels1.set(getTelsDesc(mDevice.getContact1Name(), mDevice.getContact1Phone()));
            }

            if(mDevice.isTelsEditFlog() && isChange(mDevice.getContact2Name(), mDevice.getContact2Phone(), mDevice.getTempContact2Name(), mDevice.getTempContact2Phone())){
                hasTemp2.set(true);
                tels2.set(getTempTelsDesc(mDevice.getContact2Name(), mDevice.getContact2Phone()));
                telsTemp2.set(getTempTelsDesc(mDevice.getTempContact2Name(), mDevice.getTempContact2Phone()));
            }else{
                hasTemp2.set(false);
                tels2.set(getTelsDesc(mDevice.getContact2Name(), mDevice.getContact2Phone()));
            }

            if(mDevice.isTelsEditFlog() && isChange(mDevice.getContact3Name(), mDevice.getContact3Phone(), mDevice.getTempContact3Name(), mDevice.getTempContact3Phone())){
                hasTemp3.set(true);
                tels3.set(getTempTelsDesc(mDevice.getContact3Name(), mDevice.getContact3Phone()));
                telsTemp3.set(getTempTelsDesc(mDevice.getTempContact3Name(), mDevice.getTempContact3Phone()));
            }else{
                hasTemp3.set(false);
                tels3.set(getTelsDesc(mDevice.getContact3Name(), mDevice.getContact3Phone()));
            }
        }
    }

    /**
     * Runs on the io scheduler and delivers on the main thread until the activity is destroyed;
     * errors are dropped, so the fields keep their last values.
     */
    void loadDateFromLocal() {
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

                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;
                        updateUI();
                    }
                });
    }

    public enum ViewType{SUCCESS,FAILURE,LOADING}
}
