// Stand-in for ShareSDK (MobTech; the real SDK is proprietary and can't be had here).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A share/login platform. There is no client app or platform server here: the client counts as
 * installed, authorize() completes with the stand-in account of PlatformDb, and share() completes
 * with the params given.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_AUTHORIZING = 1, ACTION_SHARE = 9;

    public static class ShareParams {
        final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int type) {
            params.put("shareType", type);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String url) {
            params.put("titleUrl", url);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String url) {
            params.put("imageUrl", url);
        }
    }

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public boolean isClientValid() {
        return true;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void authorize() {
        complete(ACTION_AUTHORIZING, new HashMap<>());
    }

    public void share(ShareParams sp) {
        complete(ACTION_SHARE, new HashMap<>(sp.params));
    }

    private void complete(int action, HashMap<String, Object> res) {
        PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, action, res));
    }
}
