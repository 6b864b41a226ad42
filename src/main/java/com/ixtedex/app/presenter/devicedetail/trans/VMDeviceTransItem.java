/*
 * Row model for one bound user. The constructor copies the user's ID, IMEI, image, name and phone
 * into observable fields. Tapping the row hands the stored user back to the parent VMDeviceTrans,
 * which starts the confirm-and-transfer flow.
 */
package com.ixtedex.app.presenter.devicedetail.trans;

import android.app.Activity;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.ser.helper.ImageUrlUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.net.entry.ResponseDevice1;

import rx.functions.Action0;

public class VMDeviceTransItem extends BaseViewModel {

    public final ObservableField<String> imei = new ObservableField<>();
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            vmDeviceTrans.trans(user);
        }
    });

    private VMDeviceTrans vmDeviceTrans;
    private ResponseDevice1 user;

    public VMDeviceTransItem(Activity activity, VMDeviceTrans vmDeviceTrans, ResponseDevice1 user) {
        super(activity);
        this.vmDeviceTrans = vmDeviceTrans;
        this.user = user;
        // The parent's diff callback compares these IDs, so they must be non-null; the parent only
        // builds rows for users that have an ID.
        id.set(user.getUserId());
        imei.set(user.getImei());
        img.set(ImageUrlUtils.toFullImageUrl(user.getImg()));
        name.set(user.getName());
        phone.set(user.getPhone());
    }
}
