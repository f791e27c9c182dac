/*
 * Applies shared WebSettings to a WebView before it loads pages.
 */
package com.talrivel.dasheng.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 通用设置
 */
public class DemoWebViewHelper {

    public static void initWebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for H5 pages; wide viewport plus overview mode fits
        // the page width to the screen, and zoom is off.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
    }
}
