// Stand-in for the Facebook SDK class of the same name (com.facebook:facebook-applinks). The real
// one asks Facebook's servers for a deferred app link; here there is none, so the handler always
// receives null.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * A deferred app link. The stand-in never has one.
 */
public class AppLinkData {
    private JSONObject appLinkData;
    private Uri targetUri;
    private Bundle argumentBundle;

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private AppLinkData() {
    }

    /**
     * Calls the handler later (on the main thread) with null: there is no deferred link.
     */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        if (completionHandler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> completionHandler.onDeferredAppLinkDataFetched(null));
    }

    public JSONObject getAppLinkData() {
        return appLinkData;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public Bundle getArgumentBundle() {
        return argumentBundle;
    }
}
