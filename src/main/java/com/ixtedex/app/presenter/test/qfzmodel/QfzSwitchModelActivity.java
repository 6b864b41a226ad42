/*
 * Inflates the switch-model layout through data binding and hands it a fresh VMQfzSwitchModel, so
 * the layout's binding expressions can reach that view model's mode and commands.
 */
package com.ixtedex.app.presenter.test.qfzmodel;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityQfzSwitchModelBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class QfzSwitchModelActivity extends BackV2Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityQfzSwitchModelBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_qfz_switch_model);
        binding.setViewModel(new VMQfzSwitchModel(this));
    }


}
