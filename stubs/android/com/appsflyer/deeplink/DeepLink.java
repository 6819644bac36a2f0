// Stand-in for the AppsFlyer SDK class of the same name (com.appsflyer:af-android-sdk), which is
// not on the class path. The factory keeps the SDK 6.10.0 name that the app calls.
package com.appsflyer.deeplink;

import org.json.JSONObject;

/**
 * A deep link's parameters, read from its JSON form.
 */
public class DeepLink {
    private final JSONObject data;

    private DeepLink(JSONObject data) {
        this.data = data;
    }

    /**
     * Builds a deep link from its JSON parameters.
     */
    public static DeepLink AFInAppEventParameterName(JSONObject data) {
        return new DeepLink(data == null ? new JSONObject() : data);
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    /**
     * Returns null when the key is missing.
     */
    public String getStringValue(String key) {
        return data.has(key) && !data.isNull(key) ? data.optString(key) : null;
    }

    /**
     * Returns null when the link does not say.
     */
    public Boolean isDeferred() {
        return data.has("is_deferred") ? data.optBoolean("is_deferred") : null;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
