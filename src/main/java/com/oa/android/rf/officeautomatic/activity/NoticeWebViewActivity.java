/*
 * Shows one news notice passed as the serializable extra "NewsBean". Its title, category and date
 * go into text views and its HTML body into a WebView. The back button closes the page. Without
 * the extra, the bound views keep their layout content and only the page title is set.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.bean.NewsListBean;
import app.ui.base.BaseActivity;

/**
 * 新闻公告详情：标题、类别、发布日期和正文（HTML）
 */
public class NoticeWebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.create_date)
    TextView create_date;
    @BindView(R.id.content)
    WebView content;

    @OnClick({R.id.back})
    public void OnClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_web_view);
        ButterKnife.bind(this);
        titleName.setText("公告详情");
        // The extra must be a NewsListBean, because the cast throws on any other Serializable. A
        // missing extra gives null and skips the fill.
        NewsListBean news = (NewsListBean) getIntent().getSerializableExtra("NewsBean");
        if (news != null) {
            name.setText(news.getTitle());
            type.setText(news.getType());
            create_date.setText(news.getCreateDate());
            WebSettings settings = content.getSettings();
            settings.setDefaultTextEncodingName("utf-8");
            // loadDataWithBaseURL takes the HTML as-is in UTF-8 without the percent-encoding that
            // loadData needs. With a null base URL, relative links and images have no host to
            // resolve against.
            content.loadDataWithBaseURL(null, news.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onResultReceived(Object result) {
    }

    @Override
    protected void onError2(String message) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }
}
