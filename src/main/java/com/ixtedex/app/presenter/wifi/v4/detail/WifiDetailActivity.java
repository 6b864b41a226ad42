/*
 * Hosts the wifi detail screen. generate packs the device id and an optional wifi id, onCreate
 * binds a VMWifiDetail built from them, and onActivityResult forwards text returned by the edit
 * screen to that view model by request code.
 */
package com.ixtedex.app.presenter.wifi.v4.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityWifiDetailBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class WifiDetailActivity extends BackV2Activity {

    /**
     * Kept so onActivityResult can reach the view model created in onCreate.
     */
    private VMWifiDetail vmWifiDetail;

    public static Intent generate(Context context, String deviceId, String wifiId) {
        final Intent intent = new Intent(context, WifiDetailActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("wifiId", wifiId);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data intent the value stays "", so an OK result without data still sets and
        // saves an empty password or address.
        String name = "";
        if (data != null) {
            name = data.getStringExtra("name");
        }
        if (resultCode == RESULT_OK) {
            // Other request codes are ignored, and non-OK results, such as a cancelled edit,
            // change nothing.
            switch (requestCode) {
                case VMWifiDetail.REQUEST_PASSWORD:
                    vmWifiDetail.setWifiPassword(name);
                    break;
                case VMWifiDetail.REQUEST_ADDRESS:
                    vmWifiDetail.setWifiAddress(name);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String deviceId = getIntent().getStringExtra("deviceId");
        final String wifiId = getIntent().getStringExtra("wifiId");

        ActivityWifiDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_detail);
        vmWifiDetail = new VMWifiDetail(this, deviceId, wifiId);
        binding.setViewModel(vmWifiDetail);
    }
}
