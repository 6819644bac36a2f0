package com.garvebex.read.book.cafe.novel.widget.magicindicator.helper;

/**
 * One title of a CommonNavigator. It must be a View.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The page at index comes into view by enterPercent (0..1) while the pager scrolls.
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /**
     * The page at index leaves the view by leavePercent (0..1) while the pager scrolls.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
