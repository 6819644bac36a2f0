/*
 * Lays out child views in rows from left to right, starting a new row when the next child's margin
 * box would cross the right padding edge. onMeasure keeps the width the parent gives. Unless both
 * specs are EXACTLY, it replaces the height with the summed row heights plus vertical padding.
 * onLayout then places children from their measured sizes. Both passes skip GONE children and cast
 * child params to MarginLayoutParams, which the two generate overrides supply.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get margin-aware params so their XML margin attributes are read; both
        // layout passes cast to this type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get WRAP_CONTENT margin params with zero margins, which
        // keeps the casts in both passes valid.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();
        // This is the view's own measured width, so a row may extend only to this value minus the
        // right padding.
        int maxWidth = getMeasuredWidth();
        int maxHeight = getMeasuredHeight();

        // Grows to the largest margin-box height seen so far and is not reset on a new row, so
        // each wrap moves curTop down by the tallest child laid out up to that point.
        int maxLineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) continue;


            MarginLayoutParams mParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            int totalWidth = mParams.leftMargin + childWidth + mParams.rightMargin;

            // Example: width 300, padding 10 on each side, curLeft 200 and a 100-wide margin box
            // give 300 > 290, so the child opens a new row. A first child wider than the row also
            // takes this branch, but curTop moves by 0 and it stays on the first row.
            if (curLeft + totalWidth > maxWidth - getPaddingRight()) {
                //跳转到下一行，求得该行的最大高度
                curLeft = getPaddingLeft();
                curTop += maxLineHeight;
            }
            int childLeft = curLeft + mParams.leftMargin;
            int childTop = curTop + mParams.topMargin;

            // The left and top margins offset the child, while the right and bottom margins only
            // count toward curLeft and maxLineHeight.
            childView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);


            //为下一个view求得位置
            curLeft += totalWidth;

            //当前行最大高度
            maxLineHeight = Math.max(maxLineHeight, childHeight + mParams.topMargin + mParams.bottomMargin);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //父容器测量模式
        int parentMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // When both specs are EXACTLY, the spec sizes are used unchanged and the rows are not
        // walked.
        if (parentMode != MeasureSpec.EXACTLY || parentHeightMode != MeasureSpec.EXACTLY) {
            int descWidth = 0;
            int descHeight = 0;

            //当前行所使用的宽度和高度
            int lineWidth = 0;
            int lineHeight = 0;

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = getChildAt(i);
                // A GONE last child still has to close the open row, because the close at the end
                // of the loop is reached only for visible children.
                if (childView.getVisibility() == View.GONE) {
                    if (i == count - 1) {
                        descWidth = Math.max(descWidth, lineWidth);
                        descHeight += lineHeight;
                    }
                    continue;
                }
                // measureChild subtracts this view's padding from the specs but not the child's
                // margins; the margins are added to the size just below.
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams mParams = (MarginLayoutParams) childView.getLayoutParams();

                int childWidth = childView.getMeasuredWidth() + mParams.leftMargin + mParams.rightMargin;
                int childHeight = childView.getMeasuredHeight() + mParams.topMargin + mParams.bottomMargin;

                lineWidth += childWidth;
                // The test uses the full spec width without padding. Example: spec 300, a row at
                // 250 and an 80-wide child box give 330 > 300, so the finished row's height is
                // added and the child starts a new row 80 wide.
                if (lineWidth > measuredWidth) {
                    descWidth = Math.max(descWidth, lineHeight);
                    descHeight += lineHeight;

                    lineWidth = childWidth;
                    lineHeight = childHeight;
                } else {
                    lineHeight = Math.max(lineHeight, childHeight);
                }

                // The last child closes whichever row is still open.
                if (i == count - 1) {
                    descWidth = Math.max(descWidth, lineWidth);
                    descHeight += lineHeight;
                }
            }
            // With no visible children descHeight stays 0, so the height is just the vertical
            // padding.
            measuredHeight = descHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
