// Stand-in for the Play Billing Library class of the same name (com.android.billingclient:billing).
// The real client talks to the Play Store app, which is not present here. This one makes no call
// and answers unpaid: it connects, lists each product asked for (without store prices, which only
// the Play Store knows), and every billing flow ends USER_CANCELED with no purchase. Only test
// code may make flows end paid, through BillingTestHook.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connection to the store. Listener callbacks run on the main thread, as in the library.
 */
public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int DEVELOPER_ERROR = 5;
    private static final int ITEM_NOT_OWNED = 8;
    private static final AtomicInteger orderCounter = new AtomicInteger();

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Purchases made (only ever through BillingTestHook) and not yet consumed, by token. */
    private final Map<String, Purchase> owned = new ConcurrentHashMap<>();
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(OK, "")));
    }

    public void endConnection() {
        connected = false;
    }

    /**
     * Lists one ProductDetails per product asked for. A subscription gets one offer with a token
     * and no pricing phases; a one-time product gets no offer details.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onProductDetailsResponse(
                    new BillingResult(SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            List<ProductDetails.SubscriptionOfferDetails> offers = null;
            if (ProductType.SUBS.equals(product.getProductType())) {
                offers = Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(
                        "offer-" + product.getProductId(), new ProductDetails.PricingPhases(new ArrayList<>())));
            }
            details.add(new ProductDetails(product.getProductId(), offers, null));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(OK, ""), details));
    }

    /**
     * Returns OK once the flow is shown; its outcome then reaches the PurchasesUpdatedListener:
     * USER_CANCELED with no purchase, or, only while a test has set BillingTestHook.paid, OK with
     * one new purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(SERVICE_DISCONNECTED, "Service disconnected.");
        }
        if (params.getProductDetailsParamsList() == null || params.getProductDetailsParamsList().isEmpty()) {
            return new BillingResult(DEVELOPER_ERROR, "No product details given.");
        }
        if (BillingTestHook.paid) {
            Purchase purchase = new Purchase("GPA.local-" + orderCounter.incrementAndGet(),
                    "local-purchase-token-" + UUID.randomUUID());
            owned.put(purchase.getPurchaseToken(), purchase);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(OK, ""), purchases));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(USER_CANCELED, "User canceled."), null));
        }
        return new BillingResult(OK, "");
    }

    /**
     * Consumes an owned purchase; any other token is ITEM_NOT_OWNED.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        BillingResult result = owned.remove(token) != null
                ? new BillingResult(OK, "") : new BillingResult(ITEM_NOT_OWNED, "Item not owned.");
        mainHandler.post(() -> listener.onConsumeResponse(result, token));
    }

    /**
     * Acknowledges an owned purchase, which stays owned; any other token is ITEM_NOT_OWNED.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = owned.containsKey(params.getPurchaseToken())
                ? new BillingResult(OK, "") : new BillingResult(ITEM_NOT_OWNED, "Item not owned.");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }
}
