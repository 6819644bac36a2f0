/*
 * Paints a white rounded rectangle with a shadow layer behind its children, inset from every edge
 * by the shadow radius. The content is padded by that same radius so the children stay inside the
 * card.
 */
package com.garvebex.read.book.cafe.novel.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws a soft shadow round its content. The shadow takes the padding it needs
 * on top of the padding the layout sets.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mShadowRadius = 4 * density;
        mCornerRadius = 8 * density;
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        // Software rendering lets the paint's shadow layer draw on the rounded rectangle, which
        // hardware rendering does not do on older platform versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mShadowPaint.setColor(Color.WHITE);
        // The shadow is blurred by 4dp and shifted down by 1dp.
        mShadowPaint.setShadowLayer(mShadowRadius, 0, density, 0x22000000);
        int pad = (int) mShadowRadius;
        // The padding is added once, at construction, on top of any padding from the layout; a
        // later setPadding call replaces it.
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 2 the inset is 8px, so a 200x100 view gets a card from (8, 8) to (192, 92).
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        // Children are drawn after onDraw, so they sit on top of the card.
        super.onDraw(canvas);
    }
}
