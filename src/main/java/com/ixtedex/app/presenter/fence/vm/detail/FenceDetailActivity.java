/*
 * Screen that shows one fence on a map, opened through generate with a device id and a fence id
 * that may be empty. onCreate builds the map provider and the VMFenceDetail that loads and edits
 * the fence; onResume reinitialises the map and onDestroy clears it. When the edit screen returns
 * OK, the result is passed on to this screen's caller, and the screen either closes, if the fence
 * was deleted, or reloads the fence.
 */
package com.ixtedex.app.presenter.fence.vm.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityFenceDetailBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.MapProviderFactory;

public class FenceDetailActivity extends BackV2Activity {

    public static Intent generate(Context context, String deviceId, String fenceId) {

        Intent intent = new Intent(context, FenceDetailActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("fenceId", fenceId);
        return intent;
    }

    private MapProvider mapProvider;
    private VMFenceDetail vmFenceDetail;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VMFenceDetail.REQUEST_EDIT_FENCE && resultCode == RESULT_OK) {
            // RESULT_OK is set before the del check so the caller learns of the change whether the
            // fence was edited or deleted.
            setResult(RESULT_OK);
            if (null != data) {
                boolean del = data.getBooleanExtra("del", false);
                if (del) {
                    finish();
                    return;
                }
            }
            vmFenceDetail.initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String deviceId = getIntent().getStringExtra("deviceId");
        final String fenceId = getIntent().getStringExtra("fenceId");

        // The layout must be set before the view model is built, because its constructor places
        // the map fragment into the R.id.map container.
        ActivityFenceDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_fence_detail);
        mapProvider = MapProviderFactory.createMapProvider(this);
        vmFenceDetail = new VMFenceDetail(this, mapProvider, deviceId, fenceId);
        binding.setViewModel(vmFenceDetail);

    }

    @Override
    protected void onDestroy() {
        mapProvider.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapProvider.initMap();
    }
}
