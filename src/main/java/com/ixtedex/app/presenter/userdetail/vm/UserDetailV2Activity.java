/*
 * Hosts the user detail screen, binding a VMUserDetail view model to its layout and passing
 * results from screens it launched back into that model. Two result codes send an image to the
 * crop screen, and the crop result stores the cropped file path on the user and calls editImg.
 * Other codes write a name, address or gender onto the user, refresh the UI and call editUser, or
 * reload the data. onCreate must create the view model before any result arrives, since every
 * branch reads it.
 */
package com.ixtedex.app.presenter.userdetail.vm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityUserDetailV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.helper.CropHelper;
import com.ixtedex.ser.helper.UriPathUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;

public class UserDetailV2Activity extends BackV2Activity {
    /**
     * View model shared with the layout, created in onCreate and read by each result branch.
     */
    private VMUserDetail vmUserDetail;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stays empty when no intent is returned, so the name and address branches then store an
        // empty string.
        String result = "";
        int gender;

        if (data != null)
            result = data.getStringExtra("name");

        switch (requestCode) {
            case 4:

                if (resultCode == RESULT_OK) {
                    // Cropping starts only when the view model holds a photo path; otherwise this
                    // result is ignored.
                    if (vmUserDetail.mCurrentPhotoPath != null) {
                        CropHelper.startCrop(this, Uri.fromFile(new File(vmUserDetail.mCurrentPhotoPath)));
                    }
                }
                break;
            case 5:

                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri sourceUri = data.getData();
                        CropHelper.startCrop(this, sourceUri);
                    }

                }
                break;
            case 6709:
                // result of the crop screen
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The crop output URI is turned into a file path before it is set as the
                        // user's image.
                        Uri resultUri = Crop.getOutput(data);
                        String path = UriPathUtils.getPath(this, resultUri);

                        vmUserDetail.mUser.setImg(path);
                        vmUserDetail.editImg();

                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    vmUserDetail.mUser.setName(result);
                    vmUserDetail.updateUI();
                    vmUserDetail.editUser();

                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    vmUserDetail.mUser.setAddress(result);
                    vmUserDetail.updateUI();
                    vmUserDetail.editUser();

                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Falls back to 1 when the intent carries no gender extra.
                        gender = data.getIntExtra("gender", 1);
                        vmUserDetail.mUser.setGender(gender);
                        vmUserDetail.updateUI();
                        vmUserDetail.editUser();
                    }
                }
                break;
            case 6:
                // Reloads everything through initData instead of updating a single field.
                if (resultCode == RESULT_OK)
                    vmUserDetail.initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and returns its binding, which needs the view model before it can
        // show user data.
        ActivityUserDetailV2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail_v2);
        vmUserDetail = new VMUserDetail(this);
        binding.setViewModel(vmUserDetail);
    }

}
