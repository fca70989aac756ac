package com.sytezo.qiantuhao.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can count a number up from zero.
 */
public class CountNumberView extends TextView {
    private ValueAnimator animator;

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts from 0 up to number in one second; each step is written with format, e.g. "%1$01.2f".
     * A count still running is stopped first.
     */
    public void showNumberWithAnimation(float number, String format) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> setText(String.format(format, (Float) a.getAnimatedValue())));
        animator.start();
    }
}
