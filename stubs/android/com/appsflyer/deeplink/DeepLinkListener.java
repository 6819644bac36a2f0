// Stand-in for the AppsFlyer SDK interface of the same name (com.appsflyer:af-android-sdk), which
// is not on the class path.
package com.appsflyer.deeplink;

/**
 * Receives the result of a deep link lookup.
 */
public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult deepLinkResult);
}
