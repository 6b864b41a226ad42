/*
 * Holds the observable fields the auth layout binds to, the result tips text and the showTips
 * flag, which UnicomAuthActivity sets.
 */
package com.ixtedex.app.presenter.binddevice.vm.unicom;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;

public class VMUnicomAuth extends BaseViewModel {

    public final ObservableField<String> url = new ObservableField<>();

    public final ObservableField<String> tips = new ObservableField<>();

    public final ObservableBoolean showTips = new ObservableBoolean();


    public VMUnicomAuth(Activity activity) {
        super(activity);
    }

    /**
     * Gives same-package callers access to showMsg.
     */
    void showM(String message) {
        showMsg(message);
    }


}
