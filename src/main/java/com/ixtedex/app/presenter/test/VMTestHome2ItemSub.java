/*
 * Row view model that only passes the activity to BaseViewModel2 and adds no fields or commands.
 */
package com.ixtedex.app.presenter.test;

import android.app.Activity;

import com.ixtedex.app.presenter.base.v2.BaseViewModel2;

/**
 * item_test_home_2_sub 的行, 布局不读任何字段
 */
public class VMTestHome2ItemSub extends BaseViewModel2 {

    public VMTestHome2ItemSub(Activity context) {
        super(context);
    }
}
