/*
 * Static pass-throughs to DisplayUtils, so widget code reads the screen height and the status bar
 * height in px from one place.
 */
package com.garvebex.read.book.cafe.novel.widget;

import android.content.Context;

import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils;

/**
 * Screen sizes for the widgets, in px.
 */
public class WidgetTool {

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }
}
