/*
 * Shows one URL in a WebView, with the title and URL passed as intent extras by generate. onCreate
 * reads the extras, binds a VMWeb carrying the title, sets up the WebView and loads the URL. The
 * hardware back key and the toolbar home button both go back one page in the WebView history
 * through back, and use the normal back handling only when there is no history left.
 */
package com.ixtedex.app.presenter.web;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityWebBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class WebActivity extends BackV2Activity {

    public ActivityWebBinding binding;

    /**
     * Returns true only when it used up a history step; callers read false as a sign that the
     * activity's own back handling should run.
     */
    private boolean back() {
        boolean result = false;
        if (binding.viewAXBWeb != null && binding.viewAXBWeb.canGoBack()) {
            binding.viewAXBWeb.goBack();
            result = true;
        }
        return result;
    }

    public static void generate(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.setViewModel(new VMWeb(this, title));

        WebSettings ws = binding.viewAXBWeb.getSettings();
        // Pages are fetched from the network each time instead of from the WebView cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.viewAXBWeb.setWebViewClient(new WebViewClient());
        binding.viewAXBWeb.setWebChromeClient(new WebChromeClient());
        binding.viewAXBWeb.getSettings().setJavaScriptEnabled(true);
        binding.viewAXBWeb.loadUrl(url);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back key release first uses up one history step; the default handling runs only when
        // there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && back()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!back())
                    super.onOptionsItemSelected(item);
                break;
        }
        // The item is reported as handled for every menu id, including ids that match no case.
        return true;
    }
}
