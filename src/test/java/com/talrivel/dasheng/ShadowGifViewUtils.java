package com.talrivel.dasheng;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for gif-drawable (as ShadowSoLoader for Fresco): a phone has its native decoder,
 * which finds that a view's image (a PNG here) is no GIF and lets ImageView show it; Robolectric has
 * no native library, so the answer "no GIF" is given here.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean background, int resId) {
        return false;
    }
}
