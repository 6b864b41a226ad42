/*
 * Keeps the selected mode as an observable value that starts at SMART_MODE. Each of the three
 * commands overwrites it with its own mode, so running one twice changes nothing, and the last
 * command run decides the mode.
 */
package com.ixtedex.app.presenter.test.qfzmodel;

import android.app.Activity;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.Device;

import rx.functions.Action0;

public class VMQfzSwitchModel extends BaseViewModel {

    private String deviceId;
    private Device mDevice;
    public final ObservableField<ViewType> viewType = new ObservableField<>();

    public VMQfzSwitchModel(Activity activity) {
        super(activity);
        // Set in the constructor so the first bind already shows SMART_MODE rather than null.
        viewType.set(ViewType.SMART_MODE);
    }

    public enum ViewType {
        SMART_MODE, LONG_STANDBY_MODE, TRACKING_MODE
    }

    public final ReplyCommand smartCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            viewType.set(ViewType.SMART_MODE);
        }
    });

    public final ReplyCommand longStandbyCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            viewType.set(ViewType.LONG_STANDBY_MODE);
        }
    });

    public final ReplyCommand trackingCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            viewType.set(ViewType.TRACKING_MODE);
        }
    });

}
