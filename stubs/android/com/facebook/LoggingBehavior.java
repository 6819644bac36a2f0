// Stand-in for the Facebook SDK enum of the same name (com.facebook:facebook-core), which is not
// on the class path; only the constant the app names.
package com.facebook;

/**
 * Kinds of SDK log output.
 */
public enum LoggingBehavior {
    APP_EVENTS
}
