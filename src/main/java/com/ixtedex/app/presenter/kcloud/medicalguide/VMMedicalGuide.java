/*
 * View model for the medical guide layout, adding nothing beyond BaseViewModel.
 */
package com.ixtedex.app.presenter.kcloud.medicalguide;

import android.app.Activity;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;

public class VMMedicalGuide extends BaseViewModel {

    public VMMedicalGuide(Activity context) {
        super(context);
    }
}
