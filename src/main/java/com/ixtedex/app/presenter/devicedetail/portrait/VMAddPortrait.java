/*
 * Builds the labels and commands for the photo-source sheet. The constructor checks camera and
 * storage permissions once. It appends the have_not_permissions text to any button label whose
 * permissions are not all granted. Both item commands report to the owning dialog whatever the
 * permission state, and closeCommand only dismisses it.
 */
package com.ixtedex.app.presenter.devicedetail.portrait;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.support.v4.content.ContextCompat;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.ser.helper.PermissionConstants;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;

public class VMAddPortrait extends BaseViewModel {

    private AddPortraitDialog2 dialog;

    public final ObservableField<String> btnCamera = new ObservableField<>();
    public final ObservableField<String> btnGallery = new ObservableField<>();

    public final ReplyCommand cameraCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            dialog.onItemClick(AddPortraitDialog2.PhotoType.CAMERA);
        }
    });

    public final ReplyCommand galleryCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            dialog.onItemClick(AddPortraitDialog2.PhotoType.GALLERY);
        }
    });

    public final ReplyCommand closeCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            dialog.dismiss();
        }
    });

    public VMAddPortrait(Activity activity, AddPortraitDialog2 dialog) {
        super(activity);
        this.dialog = dialog;
        String videoEntry = activity.getString(R.string.take_photo);
        // Labels are computed only here, so a permission granted while the sheet is open does not
        // change them.
        if (!checkHasPermission(activity, PermissionConstants.cameraPermissions)) {
            videoEntry += activity.getString(R.string.have_not_permissions);
        }
        this.btnCamera.set(videoEntry);

        String photoEntry = activity.getString(R.string.select_from_album);
        if (!checkHasPermission(activity, PermissionConstants.storagePermissions)) {
            photoEntry += activity.getString(R.string.have_not_permissions);
        }
        this.btnGallery.set(photoEntry);
    }

    /**
     * Returns true only when every listed permission is granted and stops at the first denied one;
     * an empty array gives true. With camera granted but one storage permission denied, the
     * storage check returns false.
     */
    public static boolean checkHasPermission(Context context, String[] pns) {
        for (String p : pns) {
            if (ContextCompat.checkSelfPermission(context, p)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
