package com.garvebex.read.book.cafe.novel.config.tool.appbarlayout;

import android.view.View;

/**
 * A page under a SmoothAppBarLayout: it is told of the bar's offset and names the view that
 * scrolls with it.
 */
public interface ObservableFragment {

    boolean onOffsetChanged(SmoothAppBarLayout smoothAppBarLayout, View target, int verticalOffset);

    View getScrollTarget();
}
