/*
 * A ViewPager whose height follows the measured height of the child at the current item index,
 * instead of ViewPager's default sizing. The height is limited by the parent's spec: an exact spec
 * wins, an at-most spec caps it, and an unspecified spec takes the child's height.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ContentViewPager extends ViewPager {
    public ContentViewPager(Context context) {
        super(context);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度取当前页的测量高度
        View child = getChildAt(getCurrentItem());
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
    }

    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;

            return result;
        }
        if (view != null) {
            result = view.getMeasuredHeight();
        }

        // Example: a child of 800 px under an at-most 600 spec gives 600; under an unspecified
        // spec it gives 800.
        if (specMode == MeasureSpec.AT_MOST){
            result = Math.min(result,specSize);
        }
        return result;
    }

    public void measeureView(View view) {
        // Measures the view with unspecified specs so it reports its natural size; the resulting
        // width and height are read but not kept.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.getMeasuredWidth();
        view.getMeasuredHeight();
    }

}
