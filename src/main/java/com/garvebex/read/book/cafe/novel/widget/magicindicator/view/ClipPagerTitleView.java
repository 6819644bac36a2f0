/*
 * Draws one tab title as text measured by its own Paint, first in the plain colour and then again
 * in the clip colour, clipped to a horizontal share of the view. The share is mClipPercent and the
 * side it grows from is mLeftToRight. Selection sets the share to all or nothing, and the
 * navigator's onEnter and onLeave calls set a fraction while the pager scrolls.
 */
package com.garvebex.read.book.cafe.novel.widget.magicindicator.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garvebex.read.book.cafe.novel.widget.magicindicator.helper.IPagerTitleView;

/**
 * Tab title drawn in textColor, with the part covered by the moving selection drawn in clipColor.
 * A selected title is all clipColor.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    private String mText = "";
    private int mTextColor;
    private int mClipColor;
    private boolean mLeftToRight;
    private float mClipPercent;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        // The default text size of 16dp and the 10dp side padding are converted to pixels with the
        // screen density.
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(16 * density);
        int padding = (int) (10 * density);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        // Null is stored as an empty string, so measuring and drawing never see null.
        mText = text == null ? "" : text;
        // Text changes the measured width, so a layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public String getText() {
        return mText;
    }

    /**
     * Size in px.
     */
    public void setTextSize(int textSize) {
        mPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    /**
     * Takes a colour or a colour resource id.
     */
    public void setTextColor(int textColor) {
        mTextColor = resolveColor(textColor);
        invalidate();
    }

    /**
     * Takes a colour or a colour resource id.
     */
    public void setClipColor(int clipColor) {
        mClipColor = resolveColor(clipColor);
        invalidate();
    }

    private int resolveColor(int value) {
        // A value whose top byte is 0x7f is first tried as a colour resource id; if no such
        // resource exists, it falls through and is used as a colour as given.
        if ((value >>> 24) == 0x7f) {
            try {
                return ContextCompat.getColor(getContext(), value);
            } catch (Resources.NotFoundException ignored) {
                // a colour whose alpha happens to be 0x7f
            }
        }
        return value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
        // Width is the text's advance plus side padding, and height spans the font's ascent to
        // descent plus vertical padding. resolveSize fits both to the parent's constraints.
        int width = (int) mPaint.measureText(mText) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = mPaint.measureText(mText);
        float x = (getWidth() - textWidth) / 2;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Ascent is negative, so this centres the ascent-to-descent box: with height 48, ascent
        // -15 and descent 4, y = (48 - 4 + 15) / 2 = 29.5.
        float y = (getHeight() - fm.descent - fm.ascent) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);
        // The second pass redraws the same text at the same place, so only the clipped strip
        // changes colour.
        if (mClipPercent > 0) {
            canvas.save();
            float clipWidth = getWidth() * mClipPercent;
            if (mLeftToRight) {
                canvas.clipRect(0, 0, clipWidth, getHeight());
            } else {
                canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
            }
            mPaint.setColor(mClipColor);
            canvas.drawText(mText, x, y, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mClipPercent = 1f;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mClipPercent = 0f;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Entering titles fill from the side opposite to leaving ones. With leftToRight true, as
        // CommonNavigator passes it, and enterPercent 0.25, the rightmost quarter of the view is
        // drawn in the clip colour.
        mLeftToRight = !leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        mLeftToRight = leftToRight;
        // A leaving title keeps the complement: leavePercent 0.25 leaves 75% of the width
        // coloured, measured from the left when leftToRight is true.
        mClipPercent = 1f - leavePercent;
        invalidate();
    }
}
