/*
 * Builds a horizontal row of title views from a CommonNavigatorAdapter inside a
 * HorizontalScrollView, with the adapter's indicator stacked over the row in the same scrolling
 * FrameLayout. The adapter's observer calls rebuild, which recreates the titles and indicator and
 * reapplies the selection. After each layout the title bounds are collected and handed to the
 * indicator, and the view scrolls to centre the selected title. Pager events arrive through
 * onPageScrolled and onPageSelected, which update the titles' clip state, the indicator and the
 * scroll position.
 */
package com.garvebex.read.book.cafe.novel.widget.magicindicator.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garvebex.read.book.cafe.novel.widget.magicindicator.helper.CommonNavigatorAdapter;
import com.garvebex.read.book.cafe.novel.widget.magicindicator.helper.IPagerIndicator;
import com.garvebex.read.book.cafe.novel.widget.magicindicator.helper.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of titles from a CommonNavigatorAdapter, with the adapter's indicator drawn
 * over the row. The selected title is kept in view.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Index of the selected page. It is kept across rebuilds and reset to 0 when the new count no
     * longer includes it.
     */
    private int mSelected;
    /**
     * Bounds of each title, refreshed in onLayout. The title container sits at the content's
     * origin, so these are also the indicator's coordinates.
     */
    private final List<Rect> mTitleBounds = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the content to the scroll view's width when the titles are
        // narrower, so the match-parent indicator still spans the view.
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        // The old adapter's observer is removed, so that adapter's later notifications no longer
        // rebuild this navigator.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Rebuilding also runs for a null adapter, which clears the old titles and indicator.
        rebuild();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    private void rebuild() {
        mTitleContainer.removeAllViews();
        // The old indicator is removed from the view tree only when it is a View; a non-View
        // indicator just loses its reference.
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            // Titles that are not Views are not added.
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mContent.addView((View) mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mSelected >= count) {
            mSelected = 0;
        }
        // Titles get their selected or deselected state at once; the indicator gets its bounds and
        // selection in the next onLayout.
        updateTitles(mSelected);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mTitleBounds.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            mTitleBounds.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
        if (mIndicator != null) {
            // The indicator receives fresh bounds and the current selection after every layout, so
            // a rebuild or a size change puts it back under the selected title.
            mIndicator.onPositionDataProvide(mTitleBounds);
            mIndicator.onPageSelected(mSelected);
        }
        scrollToTitle(mSelected);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without an adapter there are no titles and no indicator, so nothing is forwarded.
        if (mAdapter == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        // Title states change only mid-scroll; an offset of 0 or the last page leaves them as they
        // are. For position 2 and offset 0.4, title 2 leaves by 0.4 and title 3 enters by 0.4.
        // Every other title gets onLeave with 1, which clears a ClipPagerTitleView's colour.
        if (position >= 0 && position < count && position + 1 < count && positionOffset > 0) {
            ((IPagerTitleView) mTitleContainer.getChildAt(position)).onLeave(position, count, positionOffset, true);
            ((IPagerTitleView) mTitleContainer.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset, true);
            for (int i = 0; i < count; i++) {
                if (i != position && i != position + 1) {
                    ((IPagerTitleView) mTitleContainer.getChildAt(i)).onLeave(i, count, 1f, true);
                }
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        // Stored so that rebuild and onLayout can reapply the selection later.
        mSelected = position;
        updateTitles(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        scrollToTitle(position);
    }

    private void updateTitles(int selected) {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == selected) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    /**
     * Scrolls so the title at index sits in the middle when the row is wider than the view.
     */
    private void scrollToTitle(int index) {
        // Before the first layout the bounds list is empty, so the scroll is skipped and onLayout
        // does it later.
        if (index < 0 || index >= mTitleBounds.size()) {
            return;
        }
        Rect r = mTitleBounds.get(index);
        // The target puts the title's centre at the view's middle, floored at 0. In a 360-wide
        // view, a title centred at 500 scrolls to 320 and one centred at 100 scrolls to 0.
        mScrollView.smoothScrollTo(Math.max(0, r.centerX() - getWidth() / 2), 0);
    }
}
