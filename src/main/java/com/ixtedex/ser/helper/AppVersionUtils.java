/*
 * Compares a version code with the installed package's versionCode. If the package info cannot be
 * found, the answer is false, so no newer version is assumed.
 */
package com.ixtedex.ser.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本比较: 服务端版本号是否比已安装的新
 */
public final class AppVersionUtils {

    private AppVersionUtils() {
    }

    public static boolean isNewerThanInstalled(Context context, int versionCode) {
        try {
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return versionCode > installed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
