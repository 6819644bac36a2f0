package com.garvebex.read.book.cafe.novel.widget.magicindicator.helper;

import android.graphics.Rect;

import java.util.List;

/**
 * Indicator drawn under the titles of a CommonNavigator. It follows the pager's scroll.
 */
public interface IPagerIndicator {
    /**
     * Bounds of every title in the navigator's coordinates, in page order, after each layout.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
