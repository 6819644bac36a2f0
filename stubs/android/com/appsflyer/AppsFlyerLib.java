// Stand-in for the AppsFlyer SDK class of the same name (com.appsflyer:af-android-sdk). The real
// SDK reports installs and events to AppsFlyer's servers and fetches attribution data; this one
// makes no network call and has no attribution data to report.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

/**
 * Attribution entry point. start() succeeds locally and the conversion listener then receives
 * null, meaning no conversion data.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private volatile AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setAppInviteOneLink(String oneLinkId) {
        // Invite links are built by AppsFlyer's servers; nothing to keep here.
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.conversionListener = conversionListener;
        return this;
    }

    /**
     * Both callbacks run later on the main thread, as in the SDK.
     */
    public void start(Context context, String devKey, AppsFlyerRequestListener requestListener) {
        final AppsFlyerConversionListener listener = conversionListener;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (requestListener != null) {
                requestListener.onSuccess();
            }
            if (listener != null) {
                listener.onConversionDataSuccess(null);
            }
        });
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Events are not sent: there is no AppsFlyer server.
    }
}
