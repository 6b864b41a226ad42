/*
 * Permission groups passed as a whole to permission checks and requests, such as the camera group
 * checked before the scanner opens.
 */
package com.ixtedex.ser.helper;

import android.Manifest;

public final class PermissionConstants {

    private PermissionConstants() {
    }

    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};

    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
