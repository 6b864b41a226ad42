/*
 * One page of VMTestHome2's pager: a plain VMAXB list whose id is set to the given title after the
 * parent constructor has run.
 */
package com.ixtedex.app.presenter.test;

import android.app.Activity;

import com.ixtedex.app.frg.VMAXB;
import com.ixtedex.ser.map.MapProvider;

/**
 * TestHome2 的一页: 一种产品的设备列表 (VMAXB 的列表、刷新和加载更多), id 是页标题
 */
public class VMTestHome2Item extends VMAXB {

    public VMTestHome2Item(Activity context, MapProvider map, String title) {
        super(context, map, null);
        id.set(title);
    }
}
