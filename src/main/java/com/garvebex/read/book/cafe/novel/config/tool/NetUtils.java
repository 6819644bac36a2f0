package com.garvebex.read.book.cafe.novel.config.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvebex.read.book.cafe.novel.ApplicationContext;

/**
 * Network state checks.
 */
public class NetUtils {

    /**
     * True when the active network is connected. A null context means the application's own; a
     * missing ConnectivityManager gives false.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            context = ApplicationContext.Companion.context();
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
