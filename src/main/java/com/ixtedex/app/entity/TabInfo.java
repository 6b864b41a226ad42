/*
 * Immutable description of one tab: a Class, a text label, an image resource id and a Bundle, all
 * fixed at construction because every field is final.
 */
package com.ixtedex.app.entity;

import android.os.Bundle;

public class TabInfo {
    public final Class clazz;
    public final String text;
    public final int imgRes;
    public final Bundle bundle;

    public TabInfo(Class clazz, String text, int imgRes, Bundle bundle) {
        this.clazz = clazz;
        this.imgRes = imgRes;
        this.text = text;
        this.bundle = bundle;
    }

    /**
     * Leaves imgRes at 0 for a tab built without an image resource.
     */
    public TabInfo(Class clazz, String text, Bundle bundle) {
        this.clazz = clazz;
        this.text = text;
        this.imgRes = 0;
        this.bundle = bundle;
    }
}
