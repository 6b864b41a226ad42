/*
 * Tracks which map provider the user picks on the switch screen. The stored type is read once into
 * oldMapType and copied to newMapType. The constructor turns it into the viewType the layout
 * shows, and each command updates both viewType and newMapType. The Google command also checks
 * Play services. changeMap must be called when leaving: it stores and returns the new type only
 * when it is non-empty and differs from the stored one.
 */
package com.ixtedex.app.presenter.switchmap;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.repository.DataRepository;

import rx.functions.Action0;

public class VMSwitchMap extends BaseViewModel {
    public enum ViewType {
        GOOGLE_MAP, A_MAP;
    }

    /**
     * Chooses which sub-page the layout shows; it stays null when the stored type matches neither
     * known string.
     */
    public final ObservableField<ViewType> viewType = new ObservableField<>();

    public final ReplyCommand googleCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            viewType.set(ViewType.GOOGLE_MAP);
            newMapType = "google_map";
            // The selection stands whether or not the check passes; a failed check can only add an
            // error dialog.
            checkPlayServices();
        }
    });

    public final ReplyCommand aCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            viewType.set(ViewType.A_MAP);
            newMapType = "a_map";
        }
    });

    /**
     * The map type is read with getMapType and written back in changeMap with
     * saveMapType.
     */
    private String oldMapType = DataRepository.getInstance().getMapType();
    /**
     * Starting equal to oldMapType means changeMap does nothing until a command picks a different
     * type.
     */
    private String newMapType = oldMapType;

    public VMSwitchMap(Activity context) {
        super(context);
        // 设置显示子页面
        if (newMapType != null) {
            switch (newMapType) {
                case "google_map":
                    viewType.set(ViewType.GOOGLE_MAP);
                    break;
                case "a_map":
                    viewType.set(ViewType.A_MAP);
                    break;
            }
        }
    }

    private boolean checkPlayServices() {

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);

        if (resultCode != ConnectionResult.SUCCESS) {
            // Only user-resolvable errors show a dialog; any other failure returns false without
            // notice.
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(context, resultCode, 22).show();
            }
            return false;
        }
        return true;
    }

    void changeMap() {
        // Example: the stored type is "a_map", and the user taps Google and then A again, so
        // newMapType is "a_map" again, it equals oldMapType, and nothing is saved or returned.
        if (TextUtils.isEmpty(newMapType) || newMapType.equals(oldMapType))
            return;
        DataRepository.getInstance().saveMapType(newMapType);
        Intent data = new Intent();
        // The calling screen receives the new type under the "data" extra.
        data.putExtra("data", newMapType);
        setResultOKAndFinish(data);
    }
}
