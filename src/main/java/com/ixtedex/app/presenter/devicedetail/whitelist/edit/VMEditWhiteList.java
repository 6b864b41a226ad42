/*
 * Loads a device from local storage and parses its white-list string into a list. The user can
 * then add an entry, or change or delete the one at index. Every save rebuilds the whole string
 * from the list and sends it with the device's current enable flag. Commands do nothing until the
 * device has loaded. Success finishes the page with RESULT_OK; failure reparses the stored device
 * so the list drops the unsaved change, then shows the error.
 */
package com.ixtedex.app.presenter.devicedetail.whitelist.edit;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ixtedex.ser.helper.CallUtils;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.whitelist.BeanWhite;
import com.ixtedex.app.presenter.devicedetail.whitelist.utils.WhiteListParser;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class VMEditWhiteList extends BaseViewModel {

    static final int REQUEST_CONTACT = 1;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableBoolean isCreate = new ObservableBoolean();
    public final ObservableInt cursorPosition = new ObservableInt();

    public final ReplyCommand contactCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
        }
    });

    public final ReplyCommand removeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Delete works only in edit mode and only once the device has loaded; the entry is
            // removed before edit sends the list.
            if (mDevice != null && !isCreate.get()) {
                whiteList.remove(index);
                edit();
            }
        }
    });

    public final ReplyCommand submitCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice == null) return;
            if (TextUtils.isEmpty(phone.get())) {
                showMsg(R.string.please_input_phone_number);
                return;
            }
            if (isCreate.get()) {
                // A new entry is numbered with the current size, the same numbering parse gives:
                // with two entries present, the third gets 2.
                whiteList.add(new BeanWhite(whiteList.size(), name.get(), phone.get()));
            } else {
                // Edits the parsed entry in place; if the save fails, the list is rebuilt from the
                // device.
                whiteList.get(index).setName(name.get()).setPhone(phone.get());
            }
            edit();
        }
    });

    private String deviceId;
    private int index;
    private Device mDevice;
    /**
     * Replaced by a freshly parsed list on load and after a failed save; entries are changed in
     * place in between.
     */
    private List<BeanWhite> whiteList = new ArrayList<>();

    public VMEditWhiteList(Activity context, String deviceId, int index) {
        super(context);
        this.deviceId = deviceId;
        this.index = index;
        // Before the device loads, only a negative index counts as add mode.
        updateTitle(index < 0);
        loadDeviceFromLocal();
    }

    private void updateTitle(boolean create) {
        isCreate.set(create);
        title.set(context.getString(create ? R.string.add_white_list : R.string.edit_white_list));
    }

    private void loadDeviceFromLocal() {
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
                        if (device == null) return;
                        mDevice = device;
                        whiteList = WhiteListParser.parse(device);
                        // Once the list is known, an index past its end also switches to add mode:
                        // index 3 on a list of 3 entries adds a fourth.
                        updateTitle(index < 0 || index >= whiteList.size());
                        if (!isCreate.get()) {
                            // Prefills the fields from the entry being edited; in add mode they
                            // stay empty.
                            setNameAndPhone(whiteList.get(index).getName(), whiteList.get(index).getPhone());
                        }
                    }
                });
    }

    /**
     * 整个列表发给服务端, 开关状态不变
     */
    private void edit() {
        // mDevice is non-null here, because both commands return early until the device has
        // loaded.
        DataRepository.getInstance().setWhiteListPhones(deviceId, WhiteListParser.transToString(whiteList), mDevice.getWhiteListEnable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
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
                        // 失败时列表回到保存前
                        whiteList = WhiteListParser.parse(mDevice);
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
        // Puts the cursor after the name: 4 for a four-letter name, 0 when the name is null.
        cursorPosition.set(newName == null ? 0 : newName.length());
    }

    //通讯录选中的联系人
    void setContact(Uri uri) {
        // Index 0 is the name and index 1 the phone; a null result changes nothing.
        String[] contact = CallUtils.readContact(context, uri);
        if (contact != null) setNameAndPhone(contact[0], contact[1]);
    }
}
