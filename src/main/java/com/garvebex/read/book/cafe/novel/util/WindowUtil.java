/*
 * Reads the default display's metrics through the window service and returns the screen size as a
 * two-element array, width first and height second. The size comes either in density-independent
 * units (pixels divided by density, truncated) or in raw pixels.
 */
package com.garvebex.read.book.cafe.novel.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class WindowUtil {
    public static int[] getScreenDp(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float scale = dm.density;
        // Example: 1080x2340 pixels at density 2.75 gives 392x850, because the cast truncates
        // 392.7 and 850.9.
        int dpHeight = (int)(dm.heightPixels / scale);
        int dpWeight = (int)(dm.widthPixels / scale);
        // Width goes first even though height is computed first, matching the order used by
        // getScreenSize.
        return new int[]{dpWeight,dpHeight};
    }
    //获取屏幕宽高
    public static int[] getScreenSize (Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int mRealSizeWidth = dm.widthPixels;
        int mRealSizeHeight = dm.heightPixels;
        return new int[]{mRealSizeWidth,mRealSizeHeight};
    }
}
