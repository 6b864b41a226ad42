/*
 * Loads one device from local storage, shows the name and phone of the chosen slot, and saves
 * edits as the device's temporary contacts through the repository. The three names and phones live
 * in parallel arrays: a save overwrites one slot, then writes all three back, so the other two
 * keep what was loaded. Removing sends an empty name and phone for the slot. A successful save
 * finishes the page with RESULT_OK; a failure only shows the error.
 */
package com.ixtedex.app.presenter.devicedetail.tels.edit;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ixtedex.ser.helper.CallUtils;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class VMEditTels extends BaseViewModel {

    static final int REQUEST_CONTACT = 1;

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableInt cursorPosition = new ObservableInt();

    public final ReplyCommand contactCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // The picked contact returns through EditTelsActivity.onActivityResult, which checks
            // REQUEST_CONTACT before calling setContact.
            startActivity(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
        }
    });

    public final ReplyCommand removeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            edit("", "");
        }
    });

    public final ReplyCommand submitCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // An empty or null phone is rejected. A null name is sent as an empty string, so this
            // path never stores a null name.
            if (TextUtils.isEmpty(phone.get())) {
                showMsg(R.string.please_input_phone_number);
            } else {
                edit(name.get() == null ? "" : name.get(), phone.get());
            }
        }
    });

    private String deviceId;
    private int position;
    private Device mDevice;
    //三个号码: 有未确认的修改时取临时号码
    private String[] names = new String[3];
    /**
     * Index i holds slot i+1, and position must be 0..2 to index these arrays.
     */
    private String[] phones = new String[3];

    public VMEditTels(Activity context, String deviceId, int position) {
        super(context);
        this.deviceId = deviceId;
        this.position = position;
        loadDeviceFromLocal();
    }

    private void loadDeviceFromLocal() {
        // Runs on the io scheduler and delivers on the main thread. It is unsubscribed when the
        // activity is destroyed, so callbacks don't reach a destroyed page.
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
                        // Without a stored device, mDevice stays null and edit does nothing.
                        if (device == null) return;
                        mDevice = device;
                        // When the flag is set, the pending temporary contacts are shown,
                        // otherwise the confirmed ones. Reopening the page after an unconfirmed
                        // save therefore shows the saved values.
                        boolean temp = device.isTelsEditFlog();
                        names[0] = temp ? device.getTempContact1Name() : device.getContact1Name();
                        names[1] = temp ? device.getTempContact2Name() : device.getContact2Name();
                        names[2] = temp ? device.getTempContact3Name() : device.getContact3Name();
                        phones[0] = temp ? device.getTempContact1Phone() : device.getContact1Phone();
                        phones[1] = temp ? device.getTempContact2Phone() : device.getContact2Phone();
                        phones[2] = temp ? device.getTempContact3Phone() : device.getContact3Phone();
                        setNameAndPhone(names[position], phones[position]);
                    }
                });
    }

    private void edit(String newName, String newPhone) {
        // Edits made before the device has loaded are dropped.
        if (mDevice == null) return;
        names[position] = newName;
        phones[position] = newPhone;
        // Example: editing slot 1 with the flag clear writes temp1 = contact1, temp2 = the new
        // values and temp3 = contact3.
        mDevice.setTempContact1Name(names[0]);
        mDevice.setTempContact2Name(names[1]);
        mDevice.setTempContact3Name(names[2]);
        mDevice.setTempContact1Phone(phones[0]);
        mDevice.setTempContact2Phone(phones[1]);
        mDevice.setTempContact3Phone(phones[2]);
        DataRepository.getInstance().updateFamilyNumbers(mDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The dealing tip shows while the request is in flight; doAfterTerminate
                        // clears it on both success and error.
                        loadingTips.set(context.getString(R.string.dealing));
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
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
                    }

                    @Override
                    public void onNext(Device device) {
                        // The returned device is not read; success just closes the page with
                        // RESULT_OK.
                        setResultOKAndFinish();
                    }
                });
    }

    private void setNameAndPhone(String newName, String newPhone) {
        name.set(newName);
        phone.set(newPhone);
        // Puts the cursor after the name: a name of "Mom" gives 3, and a null name gives 0.
        cursorPosition.set(newName == null ? 0 : newName.length());
    }

    //通讯录选中的联系人
    void setContact(Uri uri) {
        // readContact yields the name at index 0 and the phone at 1; a null result leaves the
        // fields as they were.
        String[] contact = CallUtils.readContact(context, uri);
        if (contact != null) setNameAndPhone(contact[0], contact[1]);
    }
}
