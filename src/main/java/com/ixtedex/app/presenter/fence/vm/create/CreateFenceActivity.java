/*
 * Hosts the create and edit fence screen. generate packs the device id, an optional fence id and
 * an old-device flag into the intent; onCreate reads them back and builds a map provider. Both go
 * to a VMCreateFence bound to the layout. The map is initialised on every resume and cleared on
 * destroy. Back first closes the search view or the nearby list, and a name from the name editor
 * is passed to the view model.
 */
package com.ixtedex.app.presenter.fence.vm.create;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityCreateFenceBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;

/**
 * 添加电子围栏
 */

public class CreateFenceActivity extends BackV2Activity {
    private MapProvider mapC;
    private VMCreateFence vmCreateFence;

    public static final Intent generate(Context context, String deviceId, String fenceId, boolean isOldDevice) {
        Intent intent = new Intent(context, CreateFenceActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("fenceId", fenceId);
        intent.putExtra("oldVersionFence", isOldDevice);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The name stays an empty string when no intent comes back, and becomes null if the
        // returned intent lacks the extra.
        String name = "";
        if (data != null)
            name = data.getStringExtra("name");
        // Only an OK result of the name editor changes the name.
        if (requestCode == VMCreateFence.REQUEST_EDIT_NAME && resultCode == RESULT_OK) {
            // 修改名字
            vmCreateFence.updateName(name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");
        String fenceId = getIntent().getStringExtra("fenceId");
        boolean oldVersionFence = getIntent().getBooleanExtra("oldVersionFence", false);
        ActivityCreateFenceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_create_fence);

        mapC = MapProviderFactory.createMapProvider(this);
        vmCreateFence = new VMCreateFence(this, mapC, deviceId, fenceId, oldVersionFence);
        binding.setViewModel(vmCreateFence);
    }

    @Override
    protected void onDestroy() {
        mapC.clear();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the innermost open panel first: search, then the nearby list. Only when both
        // are closed does it reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (vmCreateFence.isSearch.get()) {
                vmCreateFence.closeSearchCommand.execute();
                return true;
            } else if (vmCreateFence.isShowNear.get()) {
                vmCreateFence.isShowNear.set(false);
                return true;
            }

        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate has built mapC.
        mapC.initMap();
    }
}
