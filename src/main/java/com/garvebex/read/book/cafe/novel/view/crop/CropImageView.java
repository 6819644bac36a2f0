/*
 * Shows a bitmap scaled to fit and centred, with a crop frame kept in view coordinates.
 * layoutImage works out the picture bounds and a fresh centred frame whenever the bitmap, the
 * aspect ratio or the view size changes. On ACTION_DOWN, onTouchEvent picks a corner or the
 * interior, then sends each move to resizeTo or moveBy, both bounded by mImageRect. onDraw dims
 * the picture outside the frame, and getCroppedImage maps the frame back to bitmap pixels with the
 * one fit scale.
 */
package com.garvebex.read.book.cafe.novel.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted into the view with a crop frame over it. The frame keeps the aspect ratio
 * it was given, can be moved by dragging inside it and resized by dragging a corner, and never
 * leaves the picture. getCroppedImage cuts the framed part out of the picture.
 */
public class CropImageView extends View {

    /**
     * When the thirds lines are drawn inside the frame.
     */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private Bitmap mBitmap;
    private Guidelines mGuidelines = Guidelines.ON_TOUCH;
    private int mAspectRatioX = 1;
    private int mAspectRatioY = 1;
    private boolean mFixAspectRatio = false;

    /** Picture bounds in view coordinates. */
    private final RectF mImageRect = new RectF();
    /** Crop frame in view coordinates. */
    private final RectF mCropRect = new RectF();

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDimPaint = new Paint();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final float mTouchRadius;
    private final float mMinSize;
    /**
     * mTouch holds the handle chosen on ACTION_DOWN until UP or CANCEL, and it also decides
     * whether ON_TOUCH guidelines show.
     */
    private static final int TOUCH_NONE = 0, TOUCH_MOVE = 1, TOUCH_LT = 2, TOUCH_RT = 3, TOUCH_LB = 4, TOUCH_RB = 5;
    private int mTouch = TOUCH_NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Both sizes are in dp scaled to px: at density 3 the touch radius is 72px and the minimum
        // frame side is 120px.
        mTouchRadius = 24 * density;
        mMinSize = 40 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);
        mBorderPaint.setColor(Color.WHITE);
        mGuidelinePaint.setStyle(Paint.Style.STROKE);
        mGuidelinePaint.setStrokeWidth(density);
        mGuidelinePaint.setColor(0xAAFFFFFF);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(4 * density);
        mCornerPaint.setColor(Color.WHITE);
        mDimPaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Before the first layout getWidth() is 0, so layoutImage empties both rects and
        // onSizeChanged lays the picture out later.
        layoutImage(getWidth(), getHeight());
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines == null ? Guidelines.ON_TOUCH : guidelines;
        invalidate();
    }

    /**
     * Fixes the frame to aspectRatioX : aspectRatioY (both above 0).
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Non-positive values are ignored, leaving the previous ratio and fixed state as they
        // were.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            return;
        }
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        mFixAspectRatio = true;
        // A new ratio drops the user's current frame and re-centres a new one.
        layoutImage(getWidth(), getHeight());
        invalidate();
    }

    /**
     * The framed part of the picture at the picture's own resolution, or null without a picture.
     */
    public Bitmap getCroppedImage() {
        if (mBitmap == null || mImageRect.width() <= 0 || mImageRect.height() <= 0) {
            return null;
        }
        // One factor serves both axes because the fit keeps the picture's proportions: a
        // 2000px-wide bitmap drawn 500px wide gives 4, so a frame 30px right of the picture's left
        // edge starts at pixel 120.
        float scale = mBitmap.getWidth() / mImageRect.width();
        // Rounding can push the region one pixel past the bitmap, so left and top stay inside it
        // and width and height stay at least 1 and within what remains; Bitmap.createBitmap throws
        // on a region outside the source.
        int left = clamp(Math.round((mCropRect.left - mImageRect.left) * scale), 0, mBitmap.getWidth() - 1);
        int top = clamp(Math.round((mCropRect.top - mImageRect.top) * scale), 0, mBitmap.getHeight() - 1);
        int width = clamp(Math.round(mCropRect.width() * scale), 1, mBitmap.getWidth() - left);
        int height = clamp(Math.round(mCropRect.height() * scale), 1, mBitmap.getHeight() - top);
        return Bitmap.createBitmap(mBitmap, left, top, width, height);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(w, h);
    }

    /**
     * Fits the picture into the view (centred) and puts the frame in the middle: the largest frame
     * of the aspect ratio that fits in 90% of the picture.
     */
    private void layoutImage(int viewWidth, int viewHeight) {
        if (mBitmap == null || viewWidth <= 0 || viewHeight <= 0) {
            mImageRect.setEmpty();
            mCropRect.setEmpty();
            return;
        }
        // The smaller ratio makes the whole picture fit: a 2000x1000 bitmap in a 1080x1920 view
        // gives min(0.54, 1.92) = 0.54, drawn at 1080x540 with its top at y 690.
        float scale = Math.min((float) viewWidth / mBitmap.getWidth(), (float) viewHeight / mBitmap.getHeight());
        float w = mBitmap.getWidth() * scale;
        float h = mBitmap.getHeight() * scale;
        mImageRect.set((viewWidth - w) / 2, (viewHeight - h) / 2, (viewWidth + w) / 2, (viewHeight + h) / 2);
        float maxW = w * 0.9f;
        float maxH = h * 0.9f;
        float cropW = maxW;
        float cropH = maxH;
        if (mFixAspectRatio) {
            float ratio = (float) mAspectRatioX / mAspectRatioY;
            // If the 90% box is wider than the ratio, the width shrinks, otherwise the height:
            // maxW 972 and maxH 486 with ratio 1 give 2 > 1, so cropW becomes 486.
            if (maxW / maxH > ratio) {
                cropW = maxH * ratio;
            } else {
                cropH = maxW / ratio;
            }
        }
        float cx = mImageRect.centerX();
        float cy = mImageRect.centerY();
        mCropRect.set(cx - cropW / 2, cy - cropH / 2, cx + cropW / 2, cy + cropH / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);
        // The top and bottom strips span the picture's full width, and the side strips only span
        // the frame's height, so no area is dimmed twice.
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mCropRect.top, mDimPaint);
        canvas.drawRect(mImageRect.left, mCropRect.bottom, mImageRect.right, mImageRect.bottom, mDimPaint);
        canvas.drawRect(mImageRect.left, mCropRect.top, mCropRect.left, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, mImageRect.right, mCropRect.bottom, mDimPaint);
        // Under ON_TOUCH the lines depend on mTouch, which is why ACTION_DOWN and ACTION_UP both
        // call invalidate.
        if (mGuidelines == Guidelines.ON || (mGuidelines == Guidelines.ON_TOUCH && mTouch != TOUCH_NONE)) {
            float thirdW = mCropRect.width() / 3;
            float thirdH = mCropRect.height() / 3;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(mCropRect.left + thirdW * i, mCropRect.top, mCropRect.left + thirdW * i, mCropRect.bottom, mGuidelinePaint);
                canvas.drawLine(mCropRect.left, mCropRect.top + thirdH * i, mCropRect.right, mCropRect.top + thirdH * i, mGuidelinePaint);
            }
        }
        canvas.drawRect(mCropRect, mBorderPaint);
        // Each corner mark is a sixth of the frame's shorter side.
        float len = Math.min(mCropRect.width(), mCropRect.height()) / 6;
        canvas.drawLine(mCropRect.left, mCropRect.top, mCropRect.left + len, mCropRect.top, mCornerPaint);
        canvas.drawLine(mCropRect.left, mCropRect.top, mCropRect.left, mCropRect.top + len, mCornerPaint);
        canvas.drawLine(mCropRect.right, mCropRect.top, mCropRect.right - len, mCropRect.top, mCornerPaint);
        canvas.drawLine(mCropRect.right, mCropRect.top, mCropRect.right, mCropRect.top + len, mCornerPaint);
        canvas.drawLine(mCropRect.left, mCropRect.bottom, mCropRect.left + len, mCropRect.bottom, mCornerPaint);
        canvas.drawLine(mCropRect.left, mCropRect.bottom, mCropRect.left, mCropRect.bottom - len, mCornerPaint);
        canvas.drawLine(mCropRect.right, mCropRect.bottom, mCropRect.right - len, mCropRect.bottom, mCornerPaint);
        canvas.drawLine(mCropRect.right, mCropRect.bottom, mCropRect.right, mCropRect.bottom - len, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit test runs once per gesture, so later moves keep the same mode even if
                // the finger leaves the frame.
                mTouch = hitTest(x, y);
                mLastX = x;
                mLastY = y;
                if (mTouch != TOUCH_NONE) {
                    // Stops a scrolling parent from taking over the drag; ACTION_UP or CANCEL
                    // releases it. Returning false on a miss gives up the gesture, so this view
                    // gets no further events for it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mTouch == TOUCH_MOVE) {
                    moveBy(x - mLastX, y - mLastY);
                } else if (mTouch != TOUCH_NONE) {
                    resizeTo(x, y);
                }
                // The last point is updated on every move so moveBy gets step-by-step deltas,
                // while resizeTo uses the absolute finger position.
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouch = TOUCH_NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int hitTest(float x, float y) {
        // Corners are tested before the interior so a press near a corner inside the frame
        // resizes. The 40dp minimum is smaller than the 48dp span of two touch radii, so on a
        // small frame this order picks the corner.
        if (near(x, y, mCropRect.left, mCropRect.top)) return TOUCH_LT;
        if (near(x, y, mCropRect.right, mCropRect.top)) return TOUCH_RT;
        if (near(x, y, mCropRect.left, mCropRect.bottom)) return TOUCH_LB;
        if (near(x, y, mCropRect.right, mCropRect.bottom)) return TOUCH_RB;
        if (mCropRect.contains(x, y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        // The hit area is a square of side twice the radius, not a circle.
        return Math.abs(x - px) <= mTouchRadius && Math.abs(y - py) <= mTouchRadius;
    }

    /**
     * Moves the frame by (dx, dy), stopping at the picture's edges.
     */
    private void moveBy(float dx, float dy) {
        // dx is clamped between the gap to the left edge (zero or less) and the gap to the right
        // edge (zero or more): with the frame 10px from the picture's right edge, dx 25 becomes
        // 10.
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, dx));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    /**
     * Moves the dragged corner to (x, y) while the opposite corner stays; the size is kept within
     * the picture, above the minimum size and, when fixed, to the aspect ratio.
     */
    private void resizeTo(float x, float y) {
        // The flags say which edges move; the opposite corner is the fixed anchor.
        boolean left = mTouch == TOUCH_LT || mTouch == TOUCH_LB;
        boolean top = mTouch == TOUCH_LT || mTouch == TOUCH_RT;
        float anchorX = left ? mCropRect.right : mCropRect.left;
        float anchorY = top ? mCropRect.bottom : mCropRect.top;
        float maxW = left ? anchorX - mImageRect.left : mImageRect.right - anchorX;
        float maxH = top ? anchorY - mImageRect.top : mImageRect.bottom - anchorY;
        // Only the distance from the anchor counts, so dragging past the anchor does not flip the
        // frame. The size is clamped to between mMinSize and the room to the picture edge.
        float w = Math.max(mMinSize, Math.min(maxW, Math.abs(x - anchorX)));
        float h = Math.max(mMinSize, Math.min(maxH, Math.abs(y - anchorY)));
        if (mFixAspectRatio) {
            float ratio = (float) mAspectRatioX / mAspectRatioY;
            // The side that is too long for the ratio shrinks: ratio 2 with w 300 and h 100 gives
            // 3 > 2, so w becomes 200.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            // Raising a side to mMinSize can make the matching side exceed its room, so each side
            // is capped again and its partner recomputed.
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        // The final caps keep the frame inside the picture and win over the minimum size when the
        // room is smaller.
        w = Math.min(w, maxW);
        h = Math.min(h, maxH);
        mCropRect.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }
}
