// Stand-in for com.youth.banner:banner 1.4.x, which no registry here serves.
package com.youth.banner;

public class BannerConfig {
    /** Indicator positions for Banner.setIndicatorGravity. */
    public static final int LEFT = 5, CENTER = 6, RIGHT = 7;
}
