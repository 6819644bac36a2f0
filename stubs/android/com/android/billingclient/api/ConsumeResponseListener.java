// Stand-in for the Play Billing Library type of the same name (com.android.billingclient:billing).
// The real library talks to the Play Store app, which is not present here. See BillingClient.
package com.android.billingclient.api;

/**
 * Receives the answer to BillingClient.consumeAsync.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
