/*
 * Screen and view utilities for unit conversion, screen size and brightness, view visibility and
 * click wiring. Conversions read density values from the given context's DisplayMetrics, while the
 * context-free dpToPx overloads fetch a context from ApplicationContext or ActivityMgr. Visibility
 * changes for children of a ConstraintLayout go through a ConstraintSet cloned from the parent,
 * with a fallback to setting the view directly if that throws. Brightness is handled two ways:
 * per-window brightness set on an Activity, and system settings that are read directly or written
 * on a ThreadPoolUtil task.
 */
package com.garvebex.read.book.cafe.novel.config.tool;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.readercore.thread.ThreadPoolUtil;

import java.util.List;

/**
 * <p> Description  : 手机屏幕工具方法，例如屏幕宽度，屏幕高度，元素缩放大小等方法.</p>
 */
public class DisplayUtils {

    /**
     * 圆角屏幕标记
     */
    public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;

    /**
     * 刘海屏幕标记
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;


    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * plus 0.5 gives 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }


    /**
     * 获取屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取View实际宽度
     */
    public static int getScreenWidthForView(Context context, int viewWidth) {
        // Scales a width designed for a 1080-pixel-wide screen to the real width: 540 on a
        // 720-pixel screen gives 540 * (720 / 1080) = 360.
        return (int) (viewWidth * (context.getResources().getDisplayMetrics().widthPixels / 1080f));
    }

    /**
     * 获取屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 把px转换成dip单位
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as dip2px in reverse: 28 px at density 2.75 is about 10.18, and adding 0.5
        // then truncating gives 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 把px转换成sp
     */
    public static int px2sp(Context context, float pxValue) {
        // Uses scaledDensity, which includes the user's font size setting, so the result differs
        // from px2dip when that setting is not the default.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 设置屏幕亮度
     */
    public static void setScreenBrightness(int value, Activity activity) {
        // Values at or below 5 are raised to 5 and then divided by 100, so the smallest window
        // brightness applied is 0.05, and 50 becomes 0.5.
        int newValue = value;
        if (value <= 5) {
            newValue = 5;
        }
        Window localWindow = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        float f = newValue / 100.0f;
        localLayoutParams.screenBrightness = f;
        localWindow.setAttributes(localLayoutParams);
    }

    /**
     * 设置View的显示与隐藏
     */
    public static void visible(View... view) {
        if (view != null && view.length > 0) {
            // Elements are checked for null and type one by one, so null entries are skipped.
            for (Object object : view) {
                if (object != null) {
                    if (object instanceof View) {
                        View v = (View) object;
                        ViewParent viewParent = v.getParent();
                        if (viewParent instanceof ConstraintLayout) {
                            try {
                                // The clone copies every child's current constraints from the
                                // parent, and applyTo writes them all back with only this view's
                                // visibility changed; if that throws, the view's visibility is set
                                // directly.
                                ConstraintSet set = new ConstraintSet();
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewParent;
                                set.clone(constraintLayout);
                                set.setVisibility(v.getId(), View.VISIBLE);
                                set.applyTo(constraintLayout);
                            } catch (Exception e) {
                                v.setVisibility(View.VISIBLE);
                            }
                        } else {
                            v.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置View的显示与隐藏
     */
    public static void gone(View... view) {
        if (view != null && view.length > 0) {
            for (Object object : view) {
                if (object != null) {
                    if (object instanceof View) {
                        View v = (View) object;
                        ViewParent viewParent = v.getParent();
                        if (viewParent instanceof ConstraintLayout) {
                            try {
                                ConstraintSet set = new ConstraintSet();
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewParent;
                                set.clone(constraintLayout);
                                set.setVisibility(v.getId(), View.GONE);
                                set.applyTo(constraintLayout);
                            } catch (Exception e) {
                                v.setVisibility(View.GONE);
                            }
                        } else {
                            v.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置View的显示与隐藏
     */
    public static void invisible(View... view) {
        if (view != null && view.length > 0) {
            for (Object object : view) {
                if (object != null) {
                    if (object instanceof View) {
                        View v = (View) object;
                        ViewParent viewParent = v.getParent();
                        if (viewParent instanceof ConstraintLayout) {
                            try {
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewParent;
                                // Unlike visible and gone, the set comes from getConstraintSet,
                                // which also stores it as a tag on the layout.
                                ConstraintSet set = getConstraintSet(constraintLayout);
                                set.setVisibility(v.getId(), View.INVISIBLE);
                                set.applyTo(constraintLayout);
                            } catch (Exception e) {
                                v.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            v.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Returns the tag stored under R.id.constraint_set when it passes the instanceof check;
     * otherwise it clones the layout's current constraints, stores that set under the tag and
     * returns it.
     */
    public static ConstraintSet getConstraintSet(ConstraintLayout constraintLayout) {
        Object object = constraintLayout.getTag(R.id.constraint_set);
        if (object instanceof ConstraintLayout) {
            return (ConstraintSet) object;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        constraintLayout.setTag(R.id.constraint_set, set);
        return set;
    }

    /**
     * A null view counts as not gone; isVisible and isInVisible likewise return false for null.
     */
    public static boolean isGone(View view) {
        if (view == null) {
            return false;
        }
        return view.getVisibility() == View.GONE;
    }

    public static boolean isVisible(View view) {
        if (view == null) {
            return false;
        }
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean isInVisible(View view) {
        if (view == null) {
            return false;
        }
        return view.getVisibility() == View.INVISIBLE;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = -1;
        try {
            // Looks up the platform's internal status_bar_height dimension id by reflection and
            // resolves it against the context's resources; any failure is printed and -1 is
            // returned.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int dpToPx(int dp, Context context) { // 转像素
        // Truncates instead of rounding, so 10 dp at density 2.75 gives 27 here but 28 from
        // dip2px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, getDisplayMetrics(context));
    }

    public static int dpToPx(int dp) { // 转像素
        // Uses the application context from ApplicationContext, while the float overload uses
        // ActivityMgr's context.
        return dpToPx(dp, ApplicationContext.Companion.context());
    }

    public static float dpToPx(float dp) { // 转像素
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, getDisplayMetrics(ActivityMgr.INSTANCE.getContext()));
    }

    // 设置所有View的点击监听器-----------------------------------------------------

    /**
     * 设置所有View的点击监听器
     */
    public static void setOnClickListener(View.OnClickListener listener, Activity activity, @IdRes int... viewId) {
        // Ids that findViewById cannot resolve in the activity are skipped.
        if (viewId != null && viewId.length > 0) {
            for (int id : viewId) {
                View view = (View) activity.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }

    // 系统调节屏幕亮度方法---------------------------------------

    /**
     * 获取系统亮度(0-255)
     *
     * @param context
     * @return
     */
    public static int getSystemBrightness(Context context) {
        int systemBrightness = 0;
        try {
            // Returns 0 when the setting is missing.
            systemBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 开启自动调节
     */
    public static void startAutoBrightness(Activity activity) {
        // The settings write runs on a ThreadPoolUtil task, and every failure, including a
        // SecurityException when the app may not write system settings, is swallowed, so the
        // caller gets no result.
        ThreadPoolUtil.getInstance().addSingleTask(() -> {
            // Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC表示开启自动调节亮度
            try {
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                // Observers registered for the brightness URI are notified after the mode is
                // written.
                Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
                // 通知系统亮度uri的观察者
                activity.getContentResolver().notifyChange(uri, null);
            } catch (Throwable t) {
            }
        });
    }

    /**
     * 关闭自动调节
     */
    public static void stopAutoBrightness(Activity activity) {
        ThreadPoolUtil.getInstance().addSingleTask(() -> {
            // Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL表示关闭自动调节亮度
            try {
                // Switches the brightness mode back to manual on the same kind of background task,
                // with failures swallowed.
                Settings.System.putInt(activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                final Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
                // 通知系统亮度uri的观察者
                activity.getContentResolver().notifyChange(uri, null);
            } catch (Throwable t) {
            }
        });
    }

    /**
     * 获取屏幕亮度(0-100)
     *
     * @param context
     * @return
     */
    public static float getScreenBrightness(Context context) {
        int nowBrightnessValue = 0;
        ContentResolver resolver = context.getContentResolver();

        try {
            nowBrightnessValue = android.provider.Settings.System.getInt(
                    resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
            nowBrightnessValue = 255;
        }
        // Maps the 0–255 setting onto 0–100: 128 gives about 50.2. When reading fails, the value
        // defaults to 255, giving 100.
        return nowBrightnessValue / 255f * 100f;
    }
}
