// Stand-in for the Firebase class of the same name (com.google.firebase:firebase-crashlytics). The
// real one uploads crash reports to Firebase; this one only writes them to the local log.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Records non-fatal exceptions in the log.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            Log.w(TAG, "recorded non-fatal exception", throwable);
        }
    }
}
