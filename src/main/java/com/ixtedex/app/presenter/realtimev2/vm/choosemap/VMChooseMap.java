/*
 * The view model for the map-choice sheet labels each button by whether the matching app is
 * installed. On a tap, it reports the choice to the owning dialog only if that app is still
 * installed. Labels are computed once in the constructor, but the install check runs again on
 * every tap, so tapping a missing app does nothing.
 */
package com.ixtedex.app.presenter.realtimev2.vm.choosemap;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

import rx.functions.Action0;

public class VMChooseMap extends BaseViewModel {

    public final ObservableField<String> aBtn = new ObservableField<>();
    public final ObservableField<String> gBtn = new ObservableField<>();
    private ChooseMap1Dialog chooseMap1Dialog;

    public final ReplyCommand aCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (hasApp("com.autonavi.minimap")) {
                chooseMap1Dialog.onMapClick(ChooseMap1Dialog.MapType.A_MAP);
            }
        }
    });

    public final ReplyCommand gCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (hasApp("com.google.android.apps.maps")) {
                chooseMap1Dialog.onMapClick(ChooseMap1Dialog.MapType.GOOGLE_MAP);
            }
        }
    });

    /**
     * Closes the sheet without notifying the listener.
     */
    public final ReplyCommand closeCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            chooseMap1Dialog.dismiss();
        }
    });

    public VMChooseMap(Activity context, ChooseMap1Dialog chooseMap1Dialog) {
        super(context);
        this.chooseMap1Dialog = chooseMap1Dialog;

        // A missing app gets the not_install text appended in parentheses, so the label reads as
        // the use text followed by "(" + not_install + ")".
        String str = context.getString(R.string.not_install);
        aBtn.set(hasApp("com.autonavi.minimap") ? context.getString(R.string.use_amap) : (context.getString(R.string.use_amap) + "(" + str + ")"));

        gBtn.set(hasApp("com.google.android.apps.maps") ? context.getString(R.string.use_gmap) : (context.getString(R.string.use_gmap) + "(" + str + ")"));
    }

    /**
     * Scans every installed application's package name in order; a null list counts as not
     * installed. It runs on the calling thread, including during the constructor.
     */
    private boolean hasApp(String packageName) {
        List<ApplicationInfo> applicationInfos = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        if (applicationInfos != null) {
            for (ApplicationInfo info : applicationInfos) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        } else
            return false;
    }
}
