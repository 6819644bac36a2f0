package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /**
     * Formats a millisecond time stamp with the given pattern in the device time zone, for example
     * "HH:mm" gives "09:05". An invalid pattern gives an empty string.
     */
    public static String dateConvert(long time, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            return format.format(new Date(time));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
