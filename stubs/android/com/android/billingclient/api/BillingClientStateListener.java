// Stand-in for the Play Billing Library type of the same name (com.android.billingclient:billing).
// The real library talks to the Play Store app, which is not present here. See BillingClient.
package com.android.billingclient.api;

/**
 * Receives the outcome of BillingClient.startConnection.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
