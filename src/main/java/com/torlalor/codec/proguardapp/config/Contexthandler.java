package com.torlalor.codec.proguardapp.config;

import android.content.Context;

/**
 * Holds the application context and an optional logger for the codec and statistics code.
 */
public class Contexthandler {

    public interface Logger {
        void log(String message);
    }

    private static Context appContext;
    private static Logger logger;

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setLogger(Logger l) {
        logger = l;
    }

}
