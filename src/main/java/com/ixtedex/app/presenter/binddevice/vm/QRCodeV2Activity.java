/*
 * Hosts the QR scanner screen used to bind a device. It inflates the layout with data binding,
 * attaches a VMQRCode view model, and passes every decoded barcode text to VMQRCode.matchText
 * while the scanner decodes continuously. Camera and storage permissions are requested at the end
 * of onCreate. The scanner pauses and resumes with the activity and gets first chance at key
 * events. Results from the activities the view model starts come back to onActivityResult, which
 * clears the loading tip and, on success, finishes with RESULT_OK, passing the bind data through
 * for the bind request.
 */
package com.ixtedex.app.presenter.binddevice.vm;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityQrcodeV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.helper.DeviceAdder;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class QRCodeV2Activity extends BackV2Activity {

    private ActivityQrcodeV2Binding binding;
    private VMQRCode vmqrCode;

    //运行时权限
    private void requestPermission() {
        // A request is made only when hasPermission reports the three permissions as not all
        // granted; otherwise nothing happens here, and DeviceAdder.onPermissionGranted is not
        // called either.
        if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(this)
                    .requestCode(200)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(QRCodeV2Activity.this, rationale).show();
                        }
                    })
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            // Runs only after a grant that came through this request.
                            DeviceAdder.onPermissionGranted(QRCodeV2Activity.this);
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                            if (AndPermission.hasAlwaysDeniedPermission(QRCodeV2Activity.this, deniedPermissions)) {
                                AndPermission.defaultSettingDialog(QRCodeV2Activity.this, 200).show();
                            }
                        }
                    }).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared on every return, whatever the result, because matchText ignores scans while
        // loadingTips is non-null; a cancelled sub-screen would otherwise block scanning.
        vmqrCode.loadingTips.set(null);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result of the manual entry screen: its data Intent is passed unchanged to this
                // activity's caller.
                case VMQRCode.REQUEST_BIND_DEVICE:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                // After the SIM authentication page succeeds, the activity finishes with RESULT_OK
                // and no data.
                case VMQRCode.REQUEST_AUTH:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_v2);
        vmqrCode = new VMQRCode(this);
        binding.setViewModel(vmqrCode);

        binding.zxingBarcodeScanner.setStatusText(getString(R.string.qrcode_ui_tips));
        // Continuous decoding calls back for each frame that yields a code, so one code held in
        // view reaches matchText many times; the view model drops repeats while it is busy.
        binding.zxingBarcodeScanner.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult barcodeResult) {
                String result = barcodeResult.getText();
                vmqrCode.matchText(result);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });

        requestPermission();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view handles the key first; the activity's default handling runs only when
        // the scanner returns false.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera preview and decoding while the activity is not in the foreground;
        // onResume starts them again.
        binding.zxingBarcodeScanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.zxingBarcodeScanner.resume();
    }
}
