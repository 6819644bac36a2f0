package com.garvebex.read.book.cafe.novel.widget.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils;

/**
 * Immersive status bar: the content is laid out under a transparent (or theme coloured) status bar.
 */
public class StatusBarUtil {

    /**
     * @param useThemeStatusBarColor colour the bar with the theme's colorPrimaryDark instead of transparent
     * @param lightStatusBarText     keep light icons (for dark content); otherwise icons are dark
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean lightStatusBarText) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!lightStatusBarText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(option);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = Color.TRANSPARENT;
        if (useThemeStatusBarColor) {
            TypedValue value = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true)) {
                color = value.data;
            }
        }
        window.setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }
}
