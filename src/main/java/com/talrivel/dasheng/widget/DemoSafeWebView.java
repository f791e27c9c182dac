/*
 * WebView that removes three named JavaScript interfaces when it is constructed and turns off file
 * access in its settings.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.webkit.WebView;

/**
 * 去掉系统自带的 JS 接口、禁止访问本地文件的 WebView，用于打开外部网页
 */
public class DemoSafeWebView extends WebView {

    public DemoSafeWebView(Context context) {
        super(context);
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        // Only file access is changed here; other WebSettings keep their defaults.
        getSettings().setAllowFileAccess(false);
    }
}
