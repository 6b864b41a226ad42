/*
 * Base for pages with a back arrow: once the layout is set, a view with id toolbar becomes the
 * action bar and its home arrow is routed to onBackPressed. DataBindingUtil.setContentView goes
 * through setContentView too, so data-bound pages get the same setup.
 */
package com.ixtedex.app.presenter.base.v2;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ixtedex.app.R;

/**
 * 带返回按钮的页面: 布局中的 toolbar 作为 ActionBar, 左上角返回与返回键相同
 */
public abstract class BackV2Activity extends BaseV2Activity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A layout without R.id.toolbar keeps the default bar and gets no up arrow.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // 标题由布局中的文字显示
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
