/*
 * Opens the QR scanning screen for a result, first getting the camera permission if it is missing.
 * When the permission is already held, the scanner opens at once. Otherwise a request goes out
 * with a rationale dialog: on success the scanner opens, and a permanent denial offers the
 * settings dialog. onPermissionGranted is a separate hook for when the scanning screen itself
 * gains the permission.
 */
package com.ixtedex.ser.helper;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.zxing.integration.android.IntentIntegrator;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.binddevice.vm.QRCodeV2Activity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 添加设备: 取得相机权限后打开扫码页, 扫码结果以 IntentIntegrator.REQUEST_CODE 返回
 */
public final class DeviceAdder {

    private DeviceAdder() {
    }

    public static void addDevice(final Activity activity) {
        if (AndPermission.hasPermission(activity, PermissionConstants.cameraPermissions)) {
            openScanner(activity);
            return;
        }
        // Request code 200 is passed both here and to the settings dialog below.
        AndPermission.with(activity)
                .requestCode(200)
                .permission(PermissionConstants.cameraPermissions)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(activity, rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        openScanner(activity);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // An ordinary denial does nothing, so the user can simply try again; only
                        // a permanent denial sends them to the app settings.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(activity, 200).show();
                        }
                    }
                }).start();
    }

    /**
     * 扫码页内授权成功: 重启扫码控件, 让相机在有权限后重新打开
     */
    public static void onPermissionGranted(QRCodeV2Activity activity) {
        DecoratedBarcodeView scanner = (DecoratedBarcodeView) activity.findViewById(R.id.zxing_barcode_scanner);
        if (scanner != null) {
            // Pausing and then resuming the scanner view makes it open the camera again now that
            // access is allowed.
            scanner.pause();
            scanner.resume();
        }
    }

    private static void openScanner(Activity activity) {
        activity.startActivityForResult(new Intent(activity, QRCodeV2Activity.class), IntentIntegrator.REQUEST_CODE);
    }
}
