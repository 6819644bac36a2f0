/*
 * Handles the AppsFlyer unified deep-link callback. A found link's deep link value and its
 * deep_link_sub1 parameter go to the DeepLinkBookDetailCallback given at construction as bookId
 * and sort, with source "appsflyer". Not-found and error results only log and return.
 */
package com.garvebex.read.book.cafe.novel.appsflyer;

import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

public class XYDeepLinkListener implements DeepLinkListener {

    private static final String LOG_TAG = "cafeno.appsflyerDeep";

    private DeepLinkBookDetailCallback callback;
    public XYDeepLinkListener(DeepLinkBookDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDeepLinking(@NonNull DeepLinkResult deepLinkResult) {
        DeepLinkResult.Status dlStatus = deepLinkResult.getStatus();
        if(dlStatus == DeepLinkResult.Status.FOUND) {
            Log.d(LOG_TAG, "Deep link found");
        } else if (dlStatus == DeepLinkResult.Status.NOT_FOUND) {
            Log.d(LOG_TAG, "Deep link not found");
            return;
        } else {
            DeepLinkResult.Error dlError = deepLinkResult.getError();
            Log.d(LOG_TAG, "There was an error getting Deep Link data: " + dlError.toString());
            return;
        }
        DeepLink deepLink = deepLinkResult.getDeepLink();
        // If the DeepLink is null, toString throws here, and the catch returns before the deferred
        // check would dereference it.
        try {
            Log.d(LOG_TAG, "The DeepLink data is: " + deepLink.toString());
        } catch (Exception e) {
            Log.d(LOG_TAG, "DeepLink data came back null");
            return;
        }
        // Deferred or direct deep link
        if(deepLink.isDeferred() != null && deepLink.isDeferred()) {
            Log.d(LOG_TAG, "This is a deferred deep link");
        } else {
            Log.d(LOG_TAG, "This is a direct deep link");
        }
        // The deep link value carries the bookId, deep_link_sub1 the chapter sort
        try {
            String bookId = deepLink.getDeepLinkValue();
            String sort = deepLink.getStringValue("deep_link_sub1");
            Log.d(LOG_TAG, "The DeepLink will route to bookId: "+ bookId + ", sort:" + sort);
            // Any exception from reading the values or from the callback itself is caught and only
            // logged, so it never propagates back into the SDK.
            callback.deepLinkBookDetailCallback(bookId,sort,"appsflyer");
        } catch (Exception e) {
            Log.d(LOG_TAG, "Custom param fruit_name was not found in DeepLink data");
        }
    }
}
