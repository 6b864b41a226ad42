/*
 * Hosts the home Wi-Fi list for the device id that generateIntent passes as an extra, creating
 * VMWifiListV4 in onCreate and binding it to the layout. When the add or edit screens return
 * RESULT_OK, it reloads the device and refreshes the list from the remote side.
 */
package com.ixtedex.app.presenter.wifi.v4;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityWifiListV4Binding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class WifiListV4Activity extends BackV2Activity {
    private VMWifiListV4    vmWifiListV4;
    public static Intent generateIntent(Context context, String deviceId){
        Intent intent = new Intent( context, WifiListV4Activity.class);
        intent.putExtra("deviceId", deviceId);
        return intent;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list as it is.
        if( resultCode != RESULT_OK) {
            return ;
        }
        // Add and edit share one path because either can change the saved networks and the device
        // record.
        switch ( requestCode){
            case VMWifiListV4.REQUEST_ADD_WIFI :
            case VMWifiItemV4.REQUEST_EDIT_WIFI :
                vmWifiListV4.loadDeviceFromLocal();
                vmWifiListV4.loadWifiDataFromRemote();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");
        ActivityWifiListV4Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_list_v4);
        vmWifiListV4 = new VMWifiListV4(this, deviceId);
        binding.setViewModel(vmWifiListV4);
    }
}
