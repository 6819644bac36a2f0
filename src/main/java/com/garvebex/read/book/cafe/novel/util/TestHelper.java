/*
 * Declares a notification method whose body is empty, so calls do nothing.
 */
package com.garvebex.read.book.cafe.novel.util;

import android.content.Context;

public class TestHelper {


    public static void sendNotification(Context context) {
    }

}
