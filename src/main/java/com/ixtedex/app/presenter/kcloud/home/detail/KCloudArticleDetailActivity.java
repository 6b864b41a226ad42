/*
 * Shows one article: builds an HTML page from the title, zhaiyao and content extras of the launch
 * intent and renders it in a WebView, while a VMKCloudArticleDetail built from the same four
 * values is bound to the layout.
 */
package com.ixtedex.app.presenter.kcloud.home.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityKcloudArticleDetailBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

public class KCloudArticleDetailActivity extends BackV2Activity {
    /**
     * Callers start the screen with this intent, and onCreate reads the extras back under the same
     * four keys, so renaming a key here means renaming it there too.
     */
    public static Intent generate(Context context, String id, String title, String zhaiyao, String content) {
        Intent intent = new Intent(context, KCloudArticleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("zhaiyao", zhaiyao);
        intent.putExtra("content", content);
        return intent;
    }

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String id = getIntent().getStringExtra("id");
        final String title = getIntent().getStringExtra("title");
        final String zhaiyao = getIntent().getStringExtra("zhaiyao");
        final String content = getIntent().getStringExtra("content");
        ActivityKcloudArticleDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_kcloud_article_detail);
        binding.setViewModel(new VMKCloudArticleDetail(this, id, title, zhaiyao, content));

        // The page order is header, then the gray indented zhaiyao paragraph, then the raw
        // content; the style block is prepended last so it comes before everything.
        String unicode = "<h2>" + title + "</h2>";
        unicode += "<p style='color:gray;font-size:12px;text-indent:2em;'>" + zhaiyao + "</p>";
        unicode += content;
        unicode = "<style type=text/css>img{width:90%;height:auto} </style>\n" +
                "<style type=text/css>p{line-height:1.8}</style>\n" +
                "<style type=text/css>span{line-height:1.8}</style>" + unicode;
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.loadDataWithBaseURL(null, unicode, "text/html", "UTF-8", null);
    }
}
