// Stand-in for the Facebook SDK class of the same name (com.facebook:facebook-core). The real one
// sends app events to Facebook; this one sends nothing.
package com.facebook.appevents;

import android.app.Application;

/**
 * App event logging, which here records nothing.
 */
public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        // Nothing is sent: there is no Facebook server to report app activation to.
    }
}
