// Stand-in for the Play Billing Library type of the same name (com.android.billingclient:billing).
// The real library talks to the Play Store app, which is not present here. See BillingClient.
package com.android.billingclient.api;

/**
 * Response code and debug message of a billing call; 0 is OK.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
