package com.garvebex.read.book.cafe.novel.ui.main.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Show animation of the two-button dialogs: the content fades in while it grows from 85% to full
 * size with a slight overshoot.
 */
public class DoubleSelectAnimation {
    private static final long DURATION = 300;

    public void start(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.85f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.85f, 1f));
        set.setInterpolator(new OvershootInterpolator(1.5f));
        set.setDuration(DURATION);
        set.start();
    }
}
