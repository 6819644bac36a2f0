/*
 * Adds no behaviour to AppBarLayout: both constructors pass straight to the Material superclass,
 * so the bar can be built in code or inflated from XML.
 */
package com.garvebex.read.book.cafe.novel.config.tool.appbarlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout whose pages (ObservableFragment) follow its vertical offset.
 */
public class SmoothAppBarLayout extends AppBarLayout {

    public SmoothAppBarLayout(Context context) {
        super(context);
    }

    public SmoothAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
