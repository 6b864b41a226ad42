/*
 * Models one row of the white-list screen: either the single title row or a content row for one
 * entry, told apart by viewType. The title row holds the enable switch and sends its changes to
 * the owning VMWhiteList. It also reads from the local device whether the switch function is
 * available. A content row copies the name and phone from its BeanWhite and opens the edit screen
 * for that entry's index when tapped.
 */
package com.ixtedex.app.presenter.devicedetail.whitelist;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.whitelist.edit.EditWhiteListActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscriber;

public class VMWhiteItem extends BaseViewModel {

    /**
     * Set only by the title constructor; it is null for content rows, so their switch command does
     * nothing.
     */
    private VMWhiteList vmWhiteList;

    public final ObservableBoolean notEmpty = new ObservableBoolean();

    private String deviceId;
    /**
     * Set only by the content constructor; it is null for the title row, so tapping the title does
     * nothing.
     */
    private BeanWhite beanWhite;

    public final ObservableBoolean isWhiteListSwitchFuncEnable = new ObservableBoolean();

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean whiteListEnable = new ObservableBoolean();
    public final ReplyCommand enableChangeCommand = new ReplyCommand<>(new Action1<Boolean>() {
        @Override
        public void call(Boolean enable) {
            if (vmWhiteList != null)
                vmWhiteList.onEnable(enable);
        }
    });

    /**
     * WhiteListActivity checks this same value, and VMWhiteList's add command passes it too, so
     * the reload after editing depends on it staying shared.
     */
    public static final int REQUEST_EDIT = 1;
    public final ReplyCommand rootCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (beanWhite != null) {
                Intent intent = EditWhiteListActivity.generate(context, deviceId, beanWhite.getIndex());
                startActivity(intent, REQUEST_EDIT);
            }
        }
    });
    public final ObservableField<String> position = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    public final ObservableField<ViewType> viewType = new ObservableField<>();

    public VMWhiteItem(Activity activity, String deviceId, BeanWhite white) {
        super(activity);
        this.deviceId = deviceId;
        this.beanWhite = white;
        viewType.set(ViewType.CONTENT);
        // The row identity used by the list's diff is the name followed by the phone; for example,
        // "Ann" and "555" give "Ann555". Entries with equal name and phone get the same id, and
        // white must not be null.
        id.set(white.getName() + white.getPhone());
        name.set(white.getName());
        phone.set(white.getPhone());
    }

    public VMWhiteItem(Activity activity, VMWhiteList vmWhiteList, String deviceId, boolean enable, boolean empty) {
        super(activity);
        this.vmWhiteList = vmWhiteList;
        this.deviceId = deviceId;
        viewType.set(ViewType.TITLE);
        // The fixed id "head" keeps the title row matched as the same item across list updates.
        id.set("head");
        whiteListEnable.set(enable);
        notEmpty.set(!empty);
        // Only title rows query the device, because only they show the switch.
        loadDeviceFromLocal();
    }

    void loadDeviceFromLocal() {
        DataRepository.getInstance().loadLocalDevice(deviceId)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Device device) {
                        // Errors and a null device leave the flag at its previous value, which is
                        // false by default.
                        if (device != null) {
                            isWhiteListSwitchFuncEnable.set(device.isWhiteListSwitchFuncEnable());
                        }
                    }
                });
    }

    public enum ViewType {
        TITLE, CONTENT;
    }

}
