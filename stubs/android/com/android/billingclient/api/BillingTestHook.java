// Test hook of the Play Billing stand-in (not a library class). Only test code sets it; no app
// code or setting does, so outside tests every billing flow ends unpaid.
package com.android.billingclient.api;

/**
 * Lets a test make billing flows end paid.
 */
public final class BillingTestHook {
    /**
     * False (the default): every billing flow ends USER_CANCELED with no purchase. True: every
     * billing flow launched from then on ends OK with one new purchase, which can then be consumed
     * or acknowledged. The app's order verification with its server still applies.
     */
    public static volatile boolean paid;

    private BillingTestHook() {
    }
}
