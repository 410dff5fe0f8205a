/*
 * Loads one of two HTML pages into a WebView, chosen by the "type" extra, and shows a progress bar
 * while it loads. onCreate binds views, reads the extra, configures the WebView and then calls
 * onInitViews to set the title and URL. While a page loads, progress and resource callbacks inject
 * a script that removes the second element with class 'messagep2'. Both the on-screen back button
 * and the hardware back key step through web history before closing. onDestroy clears cookies and
 * cache and detaches the clients.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseActivity;
import app.office.ApiUrls;
import app.office.SessionManager;

public class PrivacyPolicyWebViewActivity extends BaseActivity {

    /**
     * onInitViews calls equals on this value, so the launching intent must carry a "type" extra.
     */
    private String pageType;

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;

    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        // A zoom of 260 renders text at 2.6 times its normal size.
        webSettings.setTextZoom(260);//占总大小的比例 默认100
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        webSettings.setSupportZoom(true); // 支持网页内缩放

        webSettings.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //按屏幕密度设置默认缩放方式
        int mDensity = metrics.densityDpi;
        // Maps screen density to a default zoom: 240, 320 and 213 dpi use FAR, 120 uses CLOSE, and
        // 160 or any other value uses MEDIUM (for example 480 dpi gets MEDIUM).
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320 || mDensity == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

//      配置自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //webview加载进度
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100. Each lower value shows the bar, updates it
                // and re-runs the element removal.
                if(newProgress == 100){
                    pg1.setVisibility(View.GONE);//加载完网页进度条消失
                }else{
                    pg1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    pg1.setProgress(newProgress);//设置进度值
                    hideOtherElements();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // Runs the removal after every resource load and again when the page finishes, so
                // it is retried each time the page content may have changed.
                super.onLoadResource(view, url);
                hideOtherElements();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideOtherElements();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigated link inside this WebView; returning true tells the view
                // the load has already been handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Shows a toast for each failed load the WebView reports.
                showErrorToast("加载失败");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    private void hideOtherElements() {
        // The first load defines hideOther in the page and the second calls it, so the two must
        // stay in this order.
        webView.loadUrl("javascript:function hideOther() {" +
                "var headers = document.getElementsByClassName('messagep2');" +
                "var lastHeader = headers[1];" +
                "lastHeader.remove();" +
                "}");
        webView.loadUrl("javascript:hideOther();");
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Mirrors onKeyDown, so the back button and the back key behave the same way.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError2(String message) {

    }

    @Override
    protected void onBundleReceived(Bundle mRequest) {

    }

    @Override
    protected void onResultReceived(Object result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_web_view);

        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(activityContext);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getString("type");
        }
        // Settings and clients are installed before onInitViews makes the first loadUrl call, so
        // that first page already reports its progress.
        configureWebView();
        onInitViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CookieSyncManager needs createInstance before getInstance can be used; the three calls
        // clear all cookies and flush the change.
        CookieSyncManager.createInstance(activityContext);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching the clients stops further callbacks into this activity after it is destroyed.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the key only when there is web history; otherwise the default handling closes
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onInitViews() {
        // Any type other than these two leaves the title unset and loads no page.
        if (pageType.equals("服务协议")) {
            titleName.setText(pageType);
            webView.loadUrl(ApiUrls.buildUrl(this, "idinformation/serviceagreement.html"));
        } else if (pageType.equals("隐私政策")) {
            titleName.setText(pageType);
            webView.loadUrl(ApiUrls.buildUrl(this, "idinformation/privacypolicy.html"));
        }
    }
}
