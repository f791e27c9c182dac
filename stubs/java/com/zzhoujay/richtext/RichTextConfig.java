// Stand-in for com.zzhoujay.richtext:richtext 3.x, which no registry here serves.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.ig.DefaultImageDownloader;
import com.zzhoujay.richtext.ig.ImageDownloader;

public final class RichTextConfig {
    final String source;
    boolean clickable;
    DrawableGetter errorImage;
    ImageFixCallback fix;
    OnImageClickListener imageClick;
    ImageDownloader imageDownloader = new DefaultImageDownloader();

    private RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    /** Chained settings ending in into(TextView). Images wider than the
     * TextView are always scaled down to its width; scaleType, autoFix, singleLoad, resetSize and
     * autoPlay change nothing here. */
    public static final class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        public RichTextConfigBuild clickable(boolean clickable) {
            config.clickable = clickable;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            return this;
        }

        public RichTextConfigBuild errorImage(DrawableGetter errorImage) {
            config.errorImage = errorImage;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            config.fix = callback;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            config.imageClick = listener;
            return this;
        }

        public RichTextConfigBuild imageDownloader(ImageDownloader downloader) {
            config.imageDownloader = downloader;
            return this;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            return this;
        }

        public RichTextConfigBuild singleLoad(boolean singleLoad) {
            return this;
        }

        public RichTextConfigBuild resetSize(boolean resetSize) {
            return this;
        }

        public RichTextConfigBuild autoPlay(boolean autoPlay) {
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.generate();
            return richText;
        }
    }
}
