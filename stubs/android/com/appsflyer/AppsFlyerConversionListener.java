// Stand-in for the AppsFlyer SDK interface of the same name (com.appsflyer:af-android-sdk), which
// is not on the class path.
package com.appsflyer;

import java.util.Map;

/**
 * Receives install attribution data.
 */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
