/*
 * View model for the web screen; it only holds the title passed in at creation, as an observable
 * field for the layout to bind.
 */
package com.ixtedex.app.presenter.web;

import android.app.Activity;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;

public class VMWeb extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();

    public VMWeb(Activity context, String title) {
        super(context);
        this.title.set(title);
    }

}
