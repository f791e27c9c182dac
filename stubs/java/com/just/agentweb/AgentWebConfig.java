// Stand-in for com.just.agentweb 4.x (not served): cookie and cache helpers over the WebView framework.
package com.just.agentweb;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class AgentWebConfig {
    public static void syncCookie(String url, String cookie) {
        CookieManager cm = CookieManager.getInstance();
        cm.setCookie(url, cookie);
        if (Build.VERSION.SDK_INT >= 21) cm.flush();
    }

    public static void removeAllCookies() {
        if (Build.VERSION.SDK_INT >= 21) CookieManager.getInstance().removeAllCookies(null);
        else CookieManager.getInstance().removeAllCookie();
    }

    // The WebView disk cache is shared by the app, so any WebView can clear it.
    public static void clearDiskCache(Context context) {
        WebView w = new WebView(context);
        w.clearCache(true);
        w.destroy();
    }
}
