/*
 * Click-rate checks for views. Per-view timestamps live in view tags: click_count_tag holds the
 * burst counter and click_tag holds the throttle time. isFastClick instead uses a single static
 * time shared by every caller.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import android.os.SystemClock;
import android.view.View;

import com.garvebex.read.book.cafe.novel.R;

import java.util.Arrays;

/**
 * 防快速点击工具类
 */
public class FastClick {
    /**
     * 上次点击的时间
     */
    private static long lastClickTime;

    /**
     * 判断在 total 毫秒内是否连续点击了 count 次
     *
     * @param t 被点击的 View
     * @return 是否达到了指定的点击次数
     */
    public static boolean clickCount(final View t, final int count, int total) {
        // The timestamp array is created on first use with the given count and then reused, so a
        // later call with a different count keeps the first length.
        long[] mHits = (long[]) t.getTag(R.id.click_count_tag);

        if (mHits == null) {
            mHits = new long[count];
            t.setTag(R.id.click_count_tag, mHits);
        }

        //每次点击的时候,数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        // 为数组最后一位赋值
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // True when the oldest of the last count clicks falls within total ms. For example, with
        // count 3 and total 750, clicks at 0, 200 and 400 ms give 0 >= 400 - 750, which is true.
        return mHits[0] >= (SystemClock.uptimeMillis() - total);
    }

    public static boolean clickCount(final View view, int count) {
        // Allows 250 ms per click, so 5 clicks must fall within 1250 ms.
        return clickCount(view, count, count * 250);
    }

    /**
     * 重置
     */
    public static void resetClickCount(View t) {
        long[] mHits = (long[]) t.getTag(R.id.click_count_tag);
        if (mHits != null) {
            // Zeroed slots act as clicks from long ago, so a new burst has to be built up from
            // scratch.
            Arrays.fill(mHits, 0);
        }
    }

    /**
     * 点击周期为 1000ms，周期内的重复点击会被忽略
     */
    public static void throttleFirst(final View view, Runnable runnable) {
        throttleFirst(view, 1000, runnable);
    }

    /**
     * 点击周期，单位:ms
     * checkTime 周期内的重复点击会被忽略
     */
    public static void throttleFirst(final View view, long checkTime, Runnable runnable) {
        if (isFast(view, checkTime)) {
            return;
        }

        try {
            runnable.run();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isFast(final View t) {
        return isFast(t, 1000);
    }

    /**
     * 判断是否是快速点击事件
     *
     * @param checkTime 点击周期，单位:ms
     * @return 是否为快速点击
     */
    public static boolean isFast(final View t, long checkTime) {
        Object obj = t.getTag(R.id.click_tag);

        long current = System.currentTimeMillis();
        // 每次点击以后更新一下 tag 保存的时间，给下一次点击做判断做准备
        t.setTag(R.id.click_tag, current);

        // The first click on a view finds no stored time and is never fast. Because every click is
        // stored, with a 1000 ms period a steady stream of clicks 600 ms apart stays blocked after
        // the first.
        if (obj == null) {
            return false;
        }

        return current - (long) obj < checkTime;
    }

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // 设置为 800ms
        boolean flag;
        // lastClickTime moves only when a click is accepted, so clicks within 800 ms of the last
        // accepted one are rejected without extending the window.
        if ((time - lastClickTime) > 800) {
            lastClickTime = time;
            flag = false;
        } else {
            flag = true;
        }

        return flag;
    }
}
