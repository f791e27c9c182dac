/*
 * Full-screen web page: start packs url and title into the intent, initView builds a WebView
 * inside parent_layout and wires the progress and title callbacks, and initData loads the url,
 * which works because BaseActivity runs initView first. Back steps through the page history before
 * closing, and onDestroy detaches and destroys the WebView.
 */
package com.talrivel.dasheng.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.util.DemoWebViewHelper;

/**
 * 网页浏览：打开 "url" 的页面，"title" 为标题(banner 只传 url，标题取网页标题)
 */
public class WebBrowserActivity extends BaseActivity {
    private WebView webView;
    private TextView title;
    private ProgressBar progressBar;

    /**
     * A null title leaves the header blank until the page reports its own title.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_browser;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        title.setText(getIntent().getStringExtra("title"));
        // Created in code and added with -1, -1, i.e. MATCH_PARENT in both directions, so it fills
        // parent_layout.
        webView = new WebView(this);
        ((FrameLayout) findViewById(R.id.parent_layout)).addView(webView, new FrameLayout.LayoutParams(-1, -1));
        DemoWebViewHelper.initWebView(this, webView);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible for any progress below 100, e.g. 40, and hides once
                // loading reports 100.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                // The page's title replaces the header only when the caller passed no "title"
                // extra.
                if (getIntent().getStringExtra("title") == null) title.setText(t);
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // With no "url" extra nothing loads and the page stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressedEvent() {
        // 网页内可后退时先后退
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedEvent();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((FrameLayout) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(Object datas) {
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    @Override
    public void applyResult() {
    }
}
