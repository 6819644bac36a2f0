/*
 * Draws a spinner as a full ring plus a 100-degree arc whose start angle is moved by an animator.
 * startAnim runs a ValueAnimator from 0 to 360 degrees that stores each value and invalidates the
 * view, and onDraw reads that angle. stopAnim, or detaching from the window, cancels the animator.
 */
package com.garvebex.read.book.cafe.novel.commonlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner: a ring in viewColor with an arc in barColor turning round it.
 */
public class LVCircularRing extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mStartAngle = 0f;
    private ValueAnimator mAnimator;

    public LVCircularRing(Context context) {
        this(context, null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 3 dp converted to pixels, so on a screen of density 2 it is 6 px.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        // By default the ring is white at alpha 100 of 255, and the arc is opaque white.
        mRingPaint.setColor(Color.argb(100, 255, 255, 255));
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(stroke);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setColor(Color.WHITE);
    }

    public void setViewColor(int color) {
        mRingPaint.setColor(color);
        invalidate();
    }

    public void setBarColor(int color) {
        mBarPaint.setColor(color);
        invalidate();
    }

    public void startAnim() {
        // Stopping first leaves only one animator driving the angle when startAnim is called
        // twice.
        stopAnim();
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        // A linear sweep from 0 to 360 over 1000 ms, repeated without end, turns the arc once per
        // second at an even speed.
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mStartAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // The square uses the shorter side and is inset by half the stroke so the stroke stays
        // inside the view. For example, a 100 x 60 view with a 6 px stroke gives a rect from 3 to
        // 57 on both axes.
        mRect.set(half, half, size - half, size - half);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        canvas.drawArc(mRect, mStartAngle, 100, false, mBarPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }
}
