// Stand-in for the Facebook SDK class of the same name (com.facebook:facebook-core). The real SDK
// talks to Facebook's servers, which cannot be reached here. Its switches govern automatic event
// logging and advertiser-id collection, which the stand-in never does, so they are accepted and
// have nothing to change.
package com.facebook;

/**
 * SDK-wide switches the app sets at startup.
 */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean flag) {
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
