/*
 * Hosts the article list: onCreate binds a new VMDiseaseWiki to the layout, and every onResume,
 * including the first, reloads the current page from local storage.
 */
package com.ixtedex.app.presenter.kcloud.diseasewiki;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityDiseaseWikiBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class DiseaseWikiActivity extends BackV2Activity {

    private VMDiseaseWiki vmDiseaseWiki;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityDiseaseWikiBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_disease_wiki);
        vmDiseaseWiki = new VMDiseaseWiki(this);
        binding.setViewModel(vmDiseaseWiki);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On first show this runs after the constructor's own load, so two loads happen on entry.
        vmDiseaseWiki.getListFromLocal();
    }
}
