/*
 * A text view that, when its gravity equals CENTER or CENTER_HORIZONTAL, draws its left and right
 * compound drawables itself, right beside the centred text instead of at the edges. drawInject
 * paints each drawable at the offset it computes and removes it before the normal text drawing, so
 * it is not drawn twice. onDraw then restores all four drawables.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字水平居中，图片和文字一起居中
 */
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawTransOld(Canvas canvas) {
        // Moves the canvas so that the left drawable and the text sit centred together, and shifts
        // it back by the mirrored amount when a right drawable exists.
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = null;
        Drawable drawableRight = null;
        if (drawables != null) {
            drawableLeft = drawables[0];
        }
        if (drawableLeft != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            drawableWidth = drawableLeft.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            canvas.save();
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        if (drawables != null) {
            drawableRight = drawables[2]; // 0:left, 1:top, 2:right, 3:bottom
        }
        if (drawableRight != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            drawableWidth = drawableRight.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            canvas.save();
            canvas.translate(-1 * (getWidth() - bodyWidth) / 2, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Gravity is compared by equality, so combined values such as CENTER_HORIZONTAL with TOP
        // take the plain drawing path.
        if (Gravity.CENTER == this.getGravity() || Gravity.CENTER_HORIZONTAL == this.getGravity()) {
            Drawable[] drawables = getCompoundDrawables();
            // Runs before the text drawing so that the drawables it handles are already removed
            // from the view.
            drawInject(canvas, drawables);
            super.onDraw(canvas);
            //执行代码之后再还原，不影响下面的图片位置
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        } else {
            super.onDraw(canvas);
        }
    }

    private void drawInject(Canvas canvas, Drawable[] drawables) {
        Drawable drawableLeft = drawables[0];
        Drawable drawableRight = null;

        if (drawableLeft != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            drawableWidth = drawableLeft.getIntrinsicWidth();
            // Half the text width plus the drawable, its padding and the left padding is the space
            // the drawable needs left of centre.
            float bodyWidth = textWidth/2 + drawableWidth + drawablePadding+getPaddingLeft();

            Rect rBounds = new Rect();
            drawableLeft.copyBounds(rBounds);
            //计算绘制内容高度
            int mDrawableHeight = getHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();

            int mDrawableLeft = getScrollX() + getPaddingLeft();

            // cha is the free space between that block and the centre; if it is negative, the
            // drawable stays in place and the normal drawing handles it. Example: width 400, text
            // 100, drawable 24, drawable padding 8 and left padding 16 give bodyWidth 98 and cha
            // 102.
            float cha= getWidth()/2 - bodyWidth;
            if(cha>=0) {
                canvas.save();
                // Vertically centres the drawable within the compound padding area. In the
                // example, it is drawn at x 118, ending 8 px before the centred text starts at
                // 150.
                canvas.translate(mDrawableLeft + cha, getScrollY() + getCompoundPaddingTop() + (mDrawableHeight - rBounds.height()) / 2);
                drawableLeft.draw(canvas);
                // Removing the left drawable avoids a second copy and also drops its compound
                // padding, so the text centres across the full width.
                setCompoundDrawables(null, drawables[1], drawables[2], drawables[3]);
                canvas.restore();
            }
        }

        drawableRight = drawables[2]; // 0:left, 1:top, 2:right, 3:bottom
        if (drawableRight != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            drawableWidth = drawableRight.getIntrinsicWidth();
            float bodyWidth = textWidth/2 + drawableWidth + drawablePadding +getPaddingRight();

            Rect rBounds = new Rect();
            drawableRight.copyBounds(rBounds);

            int mDrawableHeight = getHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();

            // This is the drawable's x position when it sits flush against the right padding.
            int mDrawableRight = getScrollX() + getWidth() - getPaddingRight()- rBounds.width();

            float cha= getWidth()/2 - bodyWidth;
            if(cha>=0) {
                canvas.save();
                // cha is never negative here, so the subtraction uses it directly. In the mirrored
                // example, 400 - 16 - 24 - 102 = 258, which is 8 px after the text ends at 250.
                canvas.translate(mDrawableRight - (cha >= 0 ? cha : 0), getScrollY() + getCompoundPaddingTop() + (mDrawableHeight - rBounds.height()) / 2);
                drawableRight.draw(canvas);
                // Reading the current left drawable keeps it cleared if the left branch already
                // removed it.
                setCompoundDrawables(getCompoundDrawables()[0], drawables[1], null, drawables[3]);
                canvas.restore();
            }
        }
    }
}
