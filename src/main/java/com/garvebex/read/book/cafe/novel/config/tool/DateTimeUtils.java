/*
 * Formats and parses dates and small numbers through static helpers. Most formatting goes through
 * shared SimpleDateFormat fields created once with the default locale, while methods taking a
 * pattern or locale build a new formatter per call. The MINUTE to YEAR constants feed
 * formatFriendly, which turns an elapsed time into a localized "n units ago" string read from
 * resources through ActivityMgr's context. The parsing helpers handle failure differently: some
 * return an empty string, null or the current time, and parseStringToDate throws.
 */
package com.garvebex.read.book.cafe.novel.config.tool;

import android.util.Log;

import com.garvebex.read.book.cafe.novel.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    private static final String TAG = "cafeno.DateTimeUtils";

    /**
     * Two-digit year, unlike the other date patterns here.
     */
    private static SimpleDateFormat second = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
    private static SimpleDateFormat year = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat YearMonth = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat detailDay = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Uses only digits and hyphens, so the result contains no spaces or colons and can be used as
     * a file name.
     */
    private static SimpleDateFormat fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private static SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private static SimpleDateFormat tempTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat excelDate = new SimpleDateFormat("yyyy/MM/dd");

    public static final String DF_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DF_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String DF_HH_MM = "HH:mm";
    public static final String DF_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    public static final String DF_HH_MM_SS = "HH:mm:ss";
    public static final String DF_MMM_D_YYY_H_M_S_AA = "MMM d, yyyy h:m:s aa";

    /**
     * 返回加上小时的日期
     *
     * @param date
     * @param hour
     * @return
     */
    public static Date addDateTime(Date date, double hour) {
        // A null date or a negative hour count returns the date unchanged. Fractional hours are
        // allowed: 1.5 adds 1.5 * 3,600,000 = 5,400,000 ms, and the cast drops any fraction of a
        // millisecond.
        if (date != null && !(hour < 0)) {
            return new Date(date.getTime() + (long) (hour * 60 * 60 * 1000));
        } else {
            return date;
        }
    }

    /**
     * 日期比较
     *
     * @param firstDate
     * @param secondDate
     * @return
     */
    public static boolean compareDate(Date firstDate, Date secondDate) {
        try {
            // Comparing text works because the pattern is zero-padded and ordered from year down
            // to second, so string order matches time order. Milliseconds are dropped, so two
            // dates within the same second count as not later. A null date makes formatting throw,
            // which is logged and yields false.
            String firstTime = formatDateTime(firstDate, DF_YYYY_MM_DD_HH_MM_SS);

            String secondTime = formatDateTime(secondDate, DF_YYYY_MM_DD_HH_MM_SS);

            // 第一个时间是否不晚于第二个时间
            if (firstTime.compareTo(secondTime) <= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "比较失败，原因：" + e.getMessage());
        }
        return false;
    }

    public static String formatDateDay(Date date) {
        return day.format(date);
    }

    public static String formatDateDetailDay(Date date) {
        return detailDay.format(date);
    }

    public static String formatDateForExcelDate(Date date) {
        return excelDate.format(date);
    }

    public static String formatDateForFileName(Date date) {
        return fileName.format(date);
    }

    /**
     * 格式化日期为字符串
     *
     * @param date
     * @return
     */
    public static String formatDateSecond(Date date) {
        return second.format(date);
    }

    /**
     * 以yyyy年
     *
     * @param date
     * @return
     */
    public static String formatDateYear(Date date) {
        return year.format(date);
    }

    /**
     * 格式化日期为字符串
     *
     * @param timestamp
     * @return
     */
    public static String formatDateTime(long timestamp) {
        return formatDateTime(timestamp, DF_YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * 格式化日期为字符串
     *
     * @param timestamp 时间戳
     * @param format    格式
     * @return
     */
    public static String formatDateTime(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }

    /**
     * 格式化日期为字符串
     *
     * @param date
     * @param format 格式
     * @return
     */
    public static String formatDateTime(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 格式化数字
     *
     * @param number
     * @return
     */
    public static String formatDoubleNumber(double number) {
        // Pattern "#" rounds to a whole number with DecimalFormat's default half-even rounding:
        // 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat df3 = new DecimalFormat("#");
        return df3.format(number);
    }

    /**
     * 一分钟
     */
    public static final long MINUTE = 60 * 1000;

    /**
     * 一小时
     */
    public static final long HOUR = 60 * MINUTE;

    /**
     * 一天
     */
    public static final long DAY = 24 * HOUR;

    /**
     * 一月
     */
    public static final long MONTH = 31 * DAY;

    /**
     * 一年
     */
    public static final long YEAR = 12 * MONTH;

    /**
     * Picks the largest unit the elapsed time strictly exceeds and divides by it, truncating. For
     * example, 90 minutes exceeds HOUR, giving "1" plus hour_ago_text, and 45 days exceeds the
     * 31-day MONTH, giving "1" plus month_ago_text. Months are fixed at 31 days and years at 372,
     * so counts are approximate. A minute or less, or a future date with a negative difference,
     * gives just_text; null gives null.
     */
    public static String formatFriendly(Date date) {
        if (date == null)
            return null;

        long diff = new Date().getTime() - date.getTime();
        long ago = 0;

        if (diff > YEAR) {
            ago = diff / YEAR;
            return ago + ActivityMgr.INSTANCE.getContext().getString(R.string.year_ago_text);
        }

        if (diff > MONTH) {
            ago = diff / MONTH;
            return ago + ActivityMgr.INSTANCE.getContext().getString(R.string.month_ago_text);
        }

        if (diff > DAY) {
            ago = diff / DAY;
            return ago + ActivityMgr.INSTANCE.getContext().getString(R.string.day_ago_text);
        }

        if (diff > HOUR) {
            ago = diff / HOUR;
            return ago + ActivityMgr.INSTANCE.getContext().getString(R.string.hour_ago_text);
        }

        if (diff > MINUTE) {
            ago = diff / MINUTE;
            return ago + ActivityMgr.INSTANCE.getContext().getString(R.string.minute_ago_text);
        }

        return ActivityMgr.INSTANCE.getContext().getString(R.string.just_text);
    }

    /**
     * 提取为两位小数点
     *
     * @param num
     */
    public static String formatNumber(double num) {
        DecimalFormat df1 = new DecimalFormat();
        // "#0.00" always shows two decimals and at least one integer digit: 0.5 gives "0.50" and
        // 3.14159 gives "3.14". The decimal separator follows the default locale.
        df1.applyPattern("#0.00");
        return df1.format(num);
    }

    /**
     * 提取为一位小数点
     *
     * @param num
     */
    public static String formatNumberOneDecimal(double num) {
        // Same as formatNumber with one decimal: 0.5 gives "0.5" and 7 gives "7.0".
        DecimalFormat df1 = new DecimalFormat();
        df1.applyPattern("#0.0");
        return df1.format(num);
    }

    /**
     * 日期格式化
     *
     * @param date
     * @return
     */
    public static String formateDate(String date) {
        String str = "";

        try {
            Date date1 = null;
            // Parsing and then reformatting with the same pattern normalizes the text, so a
            // one-digit month or day comes back zero-padded; unparseable input yields an empty
            // string.
            date1 = day.parse(date);
            str = formatDateDay(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;

    }

    public static String formateYearMonth(String date) {
        String str = "";

        try {
            Date date1 = null;
            // The parsed year and month are formatted with the day pattern, so the result is the
            // first day of that month, ending in "-01"; failure yields an empty string.
            date1 = YearMonth.parse(date);
            str = formatDateDay(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;

    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static Date gainCurrentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * 获取当前星期
     *
     * @param week
     * @return
     */
    public static int getWeek(int week) {
        // Converts Sunday-first numbering (1 = Sunday, as the branch comments mark) to
        // Monday-first: 2 becomes 1 and 1 becomes 7. Values outside 1 to 7 are returned as they
        // are.
        int weekNumber = week;
        // 星期日
        if (1 == week) {
            weekNumber = 7;
        }
        // 星期一
        else if (2 == week) {
            weekNumber = 1;
        }
        // 星期二
        else if (3 == week) {
            weekNumber = 2;
        }
        // 星期三
        else if (4 == week) {
            weekNumber = 3;
        }
        // 星期四
        else if (5 == week) {
            weekNumber = 4;
        }
        // 星期五
        else if (6 == week) {
            weekNumber = 5;
        }
        // 星期六
        else if (7 == week) {
            weekNumber = 6;
        }

        return weekNumber;

    }

    /**
     * 将英文日期格式 Nov 4, 2015 11:37:46 AM 作解析
     *
     * @param date
     * @return
     */
    public static Date parseDate(String date) {
        Date dateTime = null;

        try {
            // The English locale lets month abbreviations such as "Nov" parse whatever the device
            // language is; a failed parse is logged and null is returned.
            SimpleDateFormat sdf = new SimpleDateFormat(DF_MMM_D_YYY_H_M_S_AA, Locale.ENGLISH);
            dateTime = sdf.parse(date);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }

        return dateTime;
    }

    /**
     * 将字符串转换为日期
     *
     * @param date
     * @return
     * @throws Exception
     */
    public static Date parseStringToDate(String date) throws Exception {
        // Unlike formateDate, a parse failure is thrown to the caller rather than caught.
        return day.parse(date);
    }

    /**
     * 返回减去小时的日期
     *
     * @param date
     * @return
     */
    public static Date subDateTime(Date date, double hour) {
        // Mirror of addDateTime: null or negative hours return the date unchanged, and 2 hours
        // subtracts 7,200,000 ms.
        if (date != null && !(hour < 0)) {
            return new Date(date.getTime() - (long) (hour * 60 * 60 * 1000));
        } else {
            return date;
        }
    }

    public static String tempDateMinutes(Date date) {
        String time = "";

        try {
            // Any failure, such as a null date, is printed and an empty string is returned.
            time = minutes.format(date);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return time;
    }

    public static String tempDateSecond(Date date) {
        String time = "";

        try {
            time = tempTime.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return time;
    }

    public static Date tempDateSecond(String time) {
        Date date = new Date();

        try {
            // If parsing fails with ParseException, the current time set above is returned
            // instead.
            date = tempTime.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

}
