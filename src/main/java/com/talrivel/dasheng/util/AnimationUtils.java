/*
 * Builds 300 ms vertical slide animations, measured in the view's own height, for panels that
 * enter from or leave toward the bottom.
 */
package com.talrivel.dasheng.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 底部弹出/收起的位移动画
 */
public class AnimationUtils {

    public static Animation moveInBottom() {
        // 1f is one full view height below the laid-out position, so the view starts just past its
        // bottom edge and ends in place.
        return move(1f, 0f);
    }

    public static Animation moveOutBottom() {
        return move(0f, 1f);
    }

    // 以自身高度为单位上下移动
    private static Animation move(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }
}
