// Stand-in for com.zzhoujay.richtext:richtext 3.x, which no registry here serves.
package com.zzhoujay.richtext;

/** One image of a rich text; a size set here (px) is the size it is shown at. */
public class ImageHolder {
    private int width, height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public enum ScaleType {
        none, fit_center
    }

    /** The image's own size, passed to ImageFixCallback.onSizeReady. */
    public static class SizeHolder {
        private int width, height;

        SizeHolder(int width, int height) {
            setSize(width, height);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
