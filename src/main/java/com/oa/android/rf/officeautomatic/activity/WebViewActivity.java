/*
 * Shows the web page named by the url extra under the title from the title extra, with a back
 * button that closes the screen; it sends no requests of its own, so the result callbacks are
 * empty.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseActivity;

/**
 * 网页：显示 extra url 的页面，标题为 extra title。
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links followed in the page load inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onResultReceived(Object result) {
    }

    @Override
    protected void onError2(String error) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }
}
