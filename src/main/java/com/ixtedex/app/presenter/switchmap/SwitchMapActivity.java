/*
 * Runs the map-choice screen by binding its layout to a new VMSwitchMap in onCreate. Both the back
 * key and the toolbar home button call changeMap before the screen closes, so a changed choice is
 * stored before leaving.
 */
package com.ixtedex.app.presenter.switchmap;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivitySwitchMapBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class SwitchMapActivity extends BackV2Activity {

    private VMSwitchMap vmSwitchMap;

    @Override
    public void onBackPressed() {
        // This runs before the default back handling, so the choice is stored while the activity
        // is still alive.
        vmSwitchMap.changeMap();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySwitchMapBinding activitySwitchMapBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_map);
        vmSwitchMap = new VMSwitchMap(this);
        activitySwitchMapBinding.setViewModel(vmSwitchMap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                vmSwitchMap.changeMap();
                finish();
                break;
            default:
                break;
        }
        // Returns true for every item, including unhandled ones, so no menu item reaches the
        // superclass handling.
        return true;
    }
}
