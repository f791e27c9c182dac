/*
 * Animates a WaveView with three property animators started together: a wave shift that loops
 * every second, a single rise of the water level from 0 to level, and an amplitude that swings
 * back and forth without end. Each call to start() builds a new AnimatorSet, and cancel() ends the
 * latest one.
 */
package com.talrivel.dasheng.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

/**
 * 正确率水波球的动画：水位从 0 涨到 level，波浪不停平移、起伏
 */
public class WaveHelper {
    private final WaveView waveView;
    private final float level;
    private AnimatorSet animatorSet;

    public WaveHelper(WaveView waveView, float level) {
        this.waveView = waveView;
        this.level = level;
    }

    public void start() {
        waveView.setShowWave(true);
        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());
        ObjectAnimator water = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, level);
        water.setDuration(1000);
        water.setInterpolator(new DecelerateInterpolator());
        // With REVERSE and a 5000 ms duration, one rise and fall of the amplitude takes 10
        // seconds.
        ObjectAnimator amplitude = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitude.setRepeatCount(ValueAnimator.INFINITE);
        amplitude.setRepeatMode(ValueAnimator.REVERSE);
        amplitude.setDuration(5000);
        amplitude.setInterpolator(new LinearInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(shift, water, amplitude);
        animatorSet.start();
    }

    public void cancel() {
        // end() leaves the animators at their end values, so the water stays at level; before
        // start() has run, this does nothing.
        if (animatorSet != null) animatorSet.end();
    }
}
