/*
 * Draws one drawable along the bottom edge, horizontally centred on a point between two titles'
 * centres taken from the bounds the navigator supplies. Scroll events set the position and
 * fraction, selection resets the fraction to 0, and each change triggers a redraw.
 */
package com.garvebex.read.book.cafe.novel.widget.magicindicator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garvebex.read.book.cafe.novel.widget.magicindicator.helper.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a drawable centred under the selected title, at the bottom of the navigator. While the
 * pager scrolls it slides from one title to the next.
 */
public class CustomPagerIndicator extends View implements IPagerIndicator {
    private final Drawable mDrawable;
    private final List<Rect> mTitleBounds = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public CustomPagerIndicator(Context context, int drawableRes) {
        super(context);
        mDrawable = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds.clear();
        // The list is copied because CommonNavigator clears and refills its own list on every
        // layout.
        mTitleBounds.addAll(titleBounds);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable == null || mTitleBounds.isEmpty()) {
            return;
        }
        // The position is clamped into the title range and the next title is clamped too, so on
        // the last title the indicator stays put. Titles centred at 100 and 300 with offset 0.25
        // give a centre of 150.
        int index = Math.min(Math.max(mPosition, 0), mTitleBounds.size() - 1);
        int next = Math.min(index + 1, mTitleBounds.size() - 1);
        float centerX = mTitleBounds.get(index).centerX()
                + (mTitleBounds.get(next).centerX() - mTitleBounds.get(index).centerX()) * mOffset;
        // A drawable without an intrinsic size is drawn half the current title's width wide and
        // 3dp high.
        int w = mDrawable.getIntrinsicWidth() > 0 ? mDrawable.getIntrinsicWidth() : mTitleBounds.get(index).width() / 2;
        int h = mDrawable.getIntrinsicHeight() > 0 ? mDrawable.getIntrinsicHeight() : (int) (3 * getResources().getDisplayMetrics().density);
        int left = (int) (centerX - w / 2f);
        mDrawable.setBounds(left, getHeight() - h, left + w, getHeight());
        mDrawable.draw(canvas);
    }
}
