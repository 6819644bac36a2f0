/*
 * Static helpers for the reader screens that format server and local timestamps and turn chapter
 * counts into progress percentages. They also map a book's writingProcess flag to localized status
 * text through the context from ActivityMgr, and check or apply "#RRGGBB"/"#AARRGGBB" colour
 * strings.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.resources.libraries.BookInfo;
import com.garvebex.read.book.cafe.novel.ui.readercore.param.ReaderInputParams;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BookUtils {

    /**
     * 格式化日期
     *
     * @param time 服务器时间，单位:秒
     * @param dataFormat 日期格式
     * @return 格式化后的日期
     */
    public static String formatServerTime(long time, String dataFormat) {
        // Server times arrive in seconds, so they are multiplied by 1000 into the milliseconds
        // Date expects. A new formatter is built on each call, so calls share no formatter state.
        return new SimpleDateFormat(dataFormat).format(new Date(time * 1000));
    }

    public static String formatTime(long time, String dataFormat) {
        // Unlike formatServerTime, the value is already in milliseconds and is passed to Date
        // unchanged.
        return new SimpleDateFormat(dataFormat).format(new Date(time));
    }

    /**
     * 获取完本状态
     */
    public static String getBookStatus(BookInfo book) {
        // A missing book and a writingProcess of "0" both read as still serialized; any other
        // value, including null, reads as finished.
        if (book == null) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.in_series_text);
        }
        if ("0".equals(book.writingProcess)) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.in_series_text);
        }
        return ActivityMgr.INSTANCE.getContext().getString(R.string.is_over_text);

    }

    /**
     * 获得当前进度的百分比
     */
    public static String getPercentStr(int current, int total) {
        // The "#0" pattern rounds to a whole number, so 1 of 3 gives 33.333 and prints "33%".
        NumberFormat format = new DecimalFormat("#0");
        if (total == 0 || current == 0) {
            return "0%";
        }
        // Capping current at total keeps the result at most 100%; for example, 12 of 10 prints
        // "100%".
        if (current > total) {
            current = total;
        }
        return format.format(current * 100f / total) + "%";
    }

    public static String getRankingNum(int position) {
        // Turns a zero-based position into a one-based rank padded to two digits: 0 gives "01", 8
        // gives "09" and 9 gives "10".
        return position < 9 ? "0" + (position + 1) : "" + (position + 1);
    }


    /**
     * 获得当前的阅读进度
     */
    public static String getReadProgress(String currentChapNumStr, String totalChapNumStr) {
        int currentChapNum = 0;
        int totalChapNum = 0;
        // Blank strings count as zero chapters, which the check below turns into "0%". A
        // non-numeric string makes parseInt throw NumberFormatException.
        if (Utils.isNotBlank(currentChapNumStr)) {
            currentChapNum = Integer.parseInt(currentChapNumStr);
        }
        if (Utils.isNotBlank(totalChapNumStr)) {
            totalChapNum = Integer.parseInt(totalChapNumStr);
        }
        // Keeps two decimal places, so chapter 1 of 3 prints "33.33%".
        NumberFormat format = new DecimalFormat("#0.00");
        if (totalChapNum == 0 || currentChapNum == 0) {
            return "0%";
        }
        if (currentChapNum > totalChapNum) {
            currentChapNum = totalChapNum;
        }
        return format.format(currentChapNum * 100f / totalChapNum) + "%";
    }


    /**
     * 获取简单版的完本状态
     */
    public static String getSimpleBookStatus(BookInfo book) {
        // Follows the same rule as getBookStatus but returns the shorter status strings.
        if (book == null) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.main_serial_txt);
        }
        if ("0".equals(book.writingProcess)) {
            return ActivityMgr.INSTANCE.getContext().getString(R.string.main_serial_txt);
        }
        return ActivityMgr.INSTANCE.getContext().getString(R.string.main_end_txt);
    }

    public static void parseColor(final TextView view, String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }

        // Only strings of 7 or 9 characters starting with "#" reach Color.parseColor, which throws
        // IllegalArgumentException on non-hex digits. Any other string leaves the view's colour
        // untouched.
        if (view != null && (color.length() == 7 || color.length() == 9) && color.startsWith("#")) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    public static void processJump(Context context, int type, String info) {
        // For type 1 the info string becomes the book_id of a new ReaderInputParams; every other
        // type does nothing.
        if (type == 1) {
            ReaderInputParams inputParams = new ReaderInputParams();
            inputParams.book_id = info;
        }
    }

    public static boolean verifyColor(@Nullable String... colors) {
        // Returns true only when at least one colour is given and each one starts with "#" and is
        // 7 or 9 characters long. A null or empty array gives false.
        if (colors != null && colors.length > 0) {
            for (String color : colors) {
                if (!color.startsWith("#")) {
                    return false;
                }

                if (color.length() != 7 && color.length() != 9) {
                    return false;
                }
            }
        } else {
            return false;
        }


        return true;
    }
}
