// Stand-in for the AppsFlyer SDK interface of the same name (com.appsflyer:af-android-sdk), which
// is not on the class path.
package com.appsflyer.attribution;

/**
 * Result of AppsFlyerLib.start.
 */
public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
