/*
 * Shows one device's detail screen through a VMDeviceDetail bound to the layout, and feeds the
 * results of the editor, picker and crop screens it launches back into that view model. onCreate
 * reads the device id from the launching intent and builds the view model. It then makes the
 * window draw under a transparent status bar and pushes the toolbar down by the status bar height.
 * While the screen is resumed, a broadcast receiver reloads the device from local storage whenever
 * an event names this same device. Text edits follow one pattern: write the value on the view
 * model's mDevice, refresh the UI, then call an edit method to save it.
 */
package com.ixtedex.app.presenter.devicedetail.vm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityDeviceDetailV2Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.helper.CropHelper;
import com.ixtedex.ser.helper.UriPathUtils;
import com.ixtedex.ser.helper.StatusBarUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;

public class DeviceDetailV2Activity extends BackV2Activity {

    private VMDeviceDetail vmDeviceDetail;
    private BroadcastReceiver receiver;
    private String deviceId;

    /**
     * Builds the launch intent; onCreate reads the same "deviceId" extra, so the two keys must
     * stay in step.
     */
    public static Intent generate(Context context, String deviceId) {
        Intent intent = new Intent(context, DeviceDetailV2Activity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Shared text result for the editing cases. It stays empty when no data came back, and
        // becomes null when the data lacks a "name" extra, because getStringExtra returns null for
        // a missing key.
        String __ = "";
        if (data != null) {
            __ = data.getStringExtra("name");
        }

        // Results that are not RESULT_OK are dropped for every request code, including the photo
        // and crop steps.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    vmDeviceDetail.updateTelsUI();
                    break;
                case 2:
                    vmDeviceDetail.loadBalance();
                    break;
                case 3:// 修改监护手机
                    // The phone is saved through editPhone. Name, address, remark, illness, gender
                    // and id card go through editPublic, while nickname and image go through
                    // editPrivate; keep that split when adding fields.
                    vmDeviceDetail.mDevice.setDevicePhone(__);
                    vmDeviceDetail.updateUI();
                    vmDeviceDetail.editPhone();
                    break;
                case 4:// 修改常住地址
                    vmDeviceDetail.mDevice.setFamilyAddress(__);
                    vmDeviceDetail.updateUI();
                    vmDeviceDetail.editPublic();
                    break;
                case 5:// 修改昵称
                    vmDeviceDetail.mDevice.setFamilyNickname(__);
                    vmDeviceDetail.updateUI();
                    vmDeviceDetail.editPrivate();
                    break;
                case 6:// 修改姓名
                    vmDeviceDetail.mDevice.setFamilyName(__);
                    vmDeviceDetail.updateUI();
                    vmDeviceDetail.editPublic();
                    break;
                case 7:// 修改备注
                    vmDeviceDetail.mDevice.setFamilyRemark(__);
                    vmDeviceDetail.updateUI();
                    vmDeviceDetail.editPublic();
                    break;
                case 8:// 修改既往病史
                    vmDeviceDetail.mDevice.setFamilyIllness(__);
                    vmDeviceDetail.updateUI();
                    vmDeviceDetail.editPublic();
                    break;
                case 9:// 修改性别
                    if (data != null) {
                        // Falls back to 1 when the result has no "gender" extra; without any data
                        // the whole case is skipped.
                        int gender = data.getIntExtra("gender", 1);
                        vmDeviceDetail.mDevice.setFamilyGender(gender);
                        vmDeviceDetail.updateUI();
                        vmDeviceDetail.editPublic();
                    }
                    break;
                case 10:
                    vmDeviceDetail.loadDeviceFromLocal();
                    break;
                case 11:
                    // The photo path is read from the view model, and the file is handed to the
                    // cropper only if a path was recorded.
                    if (vmDeviceDetail.mCurrentPhotoPath != null) {
                        CropHelper.startCrop(this, Uri.fromFile(new File(vmDeviceDetail.mCurrentPhotoPath)));
                    }
                    break;
                case 12:
                    // The picked content Uri goes straight to the cropper without being converted
                    // to a file.
                    if (data != null)
                        CropHelper.startCrop(this, data.getData());
                    break;
                // 6709 is handled as the crop result: Crop.getOutput reads the output Uri, which
                // is turned into a file path and saved as the family image without calling
                // updateUI.
                case 6709:
                    if (data != null) {
                        Uri uri = Crop.getOutput(data);
                        String res = UriPathUtils.getPath(this, uri);
                        vmDeviceDetail.mDevice.setFamilyImage(res);
                        vmDeviceDetail.editPrivate();
                    }
                    break;
                case 13:
                    vmDeviceDetail.loadDeviceFromLocal();
                    break;
                case 14:
                    vmDeviceDetail.mDevice.setIdCard(__);
                    vmDeviceDetail.updateUI();
                    vmDeviceDetail.editPublic();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setMiuiStatusBarDarkMode(getWindow(), false);

        deviceId = getIntent().getStringExtra("deviceId");

        ActivityDeviceDetailV2Binding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_device_detail_v2);

        // The view model receives the id read above; if the extra is missing, that id is null.
        vmDeviceDetail = new VMDeviceDetail(this, deviceId);
        binding.setViewModel(vmDeviceDetail);

        // 保持全屏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor exists only from API 21; a colour with zero alpha makes the bar
        // transparent so the layout drawn under it shows through.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(0x00000000);
        }

        // 设置偏移
        View v = findViewById(R.id.toolbar);
        // The cast requires the toolbar's parent in this layout to be a RelativeLayout.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // getIdentifier returns 0 when the system has no such dimension, and then the toolbar
        // keeps its layout margin.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            lp.topMargin = getResources().getDimensionPixelSize(resourceId);
        v.setLayoutParams(lp);

        // The result is marked OK up front, so the caller sees RESULT_OK whenever this screen
        // closes.
        setResult(RESULT_OK);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registerBroadcast in onResume, so device updates arrive only while the
        // screen is in the foreground and each registered receiver is released.
        unRegisterBroadcast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcast();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The null check lets the screen start even when the layout has no view with this id.
        if (toolbar != null) toolbar.setNavigationIcon(R.drawable.ic_back_white);
    }

    /**
     * Each call creates a new receiver and replaces the field, so every call must be balanced by
     * one unRegisterBroadcast before the next call.
     */
    public void registerBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The first action carries the device id under "data", and "online_status" carries
                // it under "deviceId". Either action reloads only when the id matches the device
                // shown here.
                if (intent != null && "___location__".equals(intent.getAction())) {
                    String deviceId = intent.getStringExtra("data");
                    if (DeviceDetailV2Activity.this.deviceId != null && DeviceDetailV2Activity.this.deviceId.equals(deviceId)) {
                        vmDeviceDetail.loadDeviceFromLocal();
                    }
                }
                if (intent != null && "online_status".equals(intent.getAction())) {
                    String deviceId = intent.getStringExtra("deviceId");
                    if (DeviceDetailV2Activity.this.deviceId != null && DeviceDetailV2Activity.this.deviceId.equals(deviceId)) {
                        vmDeviceDetail.loadDeviceFromLocal();
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("___location__");
        filter.addAction("online_status");
        registerReceiver(receiver, filter);
    }

    public void unRegisterBroadcast() {
        unregisterReceiver(receiver);
    }
}
