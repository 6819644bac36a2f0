package com.garvebex.read.book.cafe.novel.config.tool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.config.tool.appbarlayout.SmoothAppBarLayout;

/**
 * Keeps a page's scroll view in step with its SmoothAppBarLayout.
 */
public class AppbarUtils {

    /**
     * Scrolls scroll so that its content offset equals how far the bar is collapsed. The view that
     * moved the bar (target) is left alone. Returns false when there is no scroll view.
     */
    public static boolean syncOffset(SmoothAppBarLayout smoothAppBarLayout, View target, int verticalOffset, View scroll) {
        if (scroll == null) {
            return false;
        }
        if (scroll == target) {
            return true;
        }
        int wanted = Math.abs(verticalOffset);
        if (scroll instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scroll;
            int dy = wanted - recyclerView.computeVerticalScrollOffset();
            if (dy != 0) {
                recyclerView.scrollBy(0, dy);
            }
        } else if (scroll.getScrollY() != wanted) {
            scroll.scrollTo(scroll.getScrollX(), wanted);
        }
        return true;
    }
}
