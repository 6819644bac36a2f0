/*
 * A shapeable image view that always measures its height as 1.35 times the width it is offered.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

public class HotBookImageView extends ShapeableImageView {

    public HotBookImageView(Context context) {
        super(context);
    }

    public HotBookImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotBookImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The height-to-width ratio applied in onMeasure.
     */
    private static final float mRatio = 1.35F;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Takes the width spec size whatever its mode. For example, 200 px gives an EXACTLY height
        // of 270, and a size of 0 gives height 0.
        int measure = View.MeasureSpec.getSize(widthMeasureSpec);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (measure * mRatio),
                View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
