/*
 * Hosts a web page in a WebView that is built in code, with a title bar, a progress bar and a back
 * control. initData reads the title and the URL from the Intent extras, adds the WebView to the
 * layout and starts loading. It then installs clients that drive the progress bar and turn tel:
 * links into a confirm-then-dial dialog. The lifecycle overrides pause and resume the WebView, and
 * onDestroy detaches and destroys it. After onDestroy the field is null, which is why the
 * lifecycle callbacks check it first.
 */
package com.talrivel.dasheng.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.AdvisoryContract;
import com.talrivel.dasheng.entity.AdvisoryEntity;
import com.talrivel.dasheng.presenter.AdvisoryPresenter;
import com.talrivel.dasheng.util.DemoWebViewHelper;
import com.talrivel.dasheng.widget.DemoSafeWebView;

/**
 * class：web容器
 */
public class AdvisoryActivity extends BaseActivity<AdvisoryPresenter, AdvisoryEntity> implements AdvisoryContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.back)
    ImageView back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advisory;
    }

    @Override
    public void applyResult() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // The title comes from the "title" extra; a missing extra gives null, which shows as empty
        // text.
        tvTitle.setText(title);
        //动态addView webView
        webView = new DemoSafeWebView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Places the WebView under the top bar view when the container honours RelativeLayout
        // rules.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.web_top_view);
        webView.setLayoutParams(layoutParams);
        parent_layout.addView(webView);
        DemoWebViewHelper.initWebView(this, webView);
        // Loading starts before the clients below are set, so the earliest callbacks of this load
        // may reach the default clients; a missing extras bundle throws here.
        webView.loadUrl(getIntent().getExtras().getString("WEB_URL"));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; nothing shown here makes it visible again, so it is
                // only used once.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            }
        });
        // A WebView holds one WebViewClient, so this one replaces the client set just above and
        // handles all navigation from here on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
                // A tel: link is never loaded; the user confirms in a dialog titled with the raw
                // URI, and only "拨打" hands it to callPhone.
                if (url.startsWith("tel:")) {//判断拨打电话
                    new AlertDialog.Builder(AdvisoryActivity.this)
                            .setTitle(url)
                            .setPositiveButton("拨打", (dialog, which) -> callPhone(url))
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    webView.loadUrl(url);
                }
                // Returning true means the WebView does not load the URL itself; non-tel links are
                // loaded by the explicit loadUrl instead.
                return true;
            }
        });
        back.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * Sends the tel: URI as an ACTION_VIEW Intent, so whichever app handles that action shows the
     * number rather than the call being placed here.
     */
    public void callPhone(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showDataSuccess(AdvisoryEntity datas) {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    /**
     * Created in initData and set to null in onDestroy, so it is null before setup and after
     * teardown.
     */
    private DemoSafeWebView webView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the screen with RESULT_OK, the same result as the on-screen back icon, and the
        // event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (parent_layout != null) {
            // The view is detached before destroy() so it is no longer in the view tree while
            // being torn down.
            parent_layout.removeView(webView);
        }
        if (webView != null) {
            webView.stopLoading();
            webView.clearMatches();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            // Loads a blank page after clearing so nothing from the old page stays shown or
            // running before destroy().
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            //noinspection deprecation
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Only below API 18 is the "AndroidNative" interface removed before destroy.
                webView.removeJavascriptInterface("AndroidNative");
            }
            webView.destroy();
        }
        webView = null;
    }
}
