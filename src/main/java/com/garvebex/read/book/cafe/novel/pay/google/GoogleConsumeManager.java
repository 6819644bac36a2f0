/*
 * Turns Google Play purchase updates into server-side completion of each purchase.
 * onPurchasesUpdated moves onto the UI thread of the current activity and reports failures through
 * PurchaseCallback. On an OK result it hands every purchase to consumeGooglePay, which
 * acknowledges subscriptions and consumes everything else. The outcome of that second step arrives
 * asynchronously through ConsumeCallback, once per purchase.
 */
package com.garvebex.read.book.cafe.novel.pay.google;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.util.CollectionUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr;
import com.garvebex.read.book.cafe.novel.resources.type.GoogleSkuType;

import java.util.List;

/**
 * google商品消耗
 */
public class GoogleConsumeManager {

    /**
     * 消耗
     *
     * @param billingClient
     * @param purchase      本次支付结果
     * @param skuTypeId     产品的skuType
     */
    private static void consumeGooglePay(BillingClient billingClient, Purchase purchase, int skuTypeId,
                                         ConsumeCallback callback) {
        final String token = purchase.getPurchaseToken();
        final String orderId = purchase.getOrderId();
        // Only the subscription type id takes the acknowledge path; any other id, including an
        // unknown one, is consumed instead.
        if (skuTypeId == GoogleSkuType.subs.getId()) {
            //  Acknowledge subscription
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(token).build(), billingResult -> {
                //confirm
                if (0 == billingResult.getResponseCode()) {
                    // Code 0 is the Billing library's OK code; the return keeps the failure call
                    // below from also firing for the same purchase.
                    callback.onConsumeSuccess(orderId, token, billingResult.getDebugMessage());
                    return;
                }
                callback.onConsumeFail(billingResult.getResponseCode(), orderId, token, billingResult.getDebugMessage());
            });
        } else {
            //consume
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), (billingResult, s) -> {
                if (0 == billingResult.getResponseCode()) {
                    callback.onConsumeSuccess(orderId, token, billingResult.getDebugMessage());
                    return;
                }
                callback.onConsumeFail(billingResult.getResponseCode(), orderId, token, billingResult.getDebugMessage());
            });
        }
    }

    /**
     * 本次支付结果回调
     *
     * @param billingClient
     * @param billingResult
     * @param list
     * @param skuTypeId     商品skuType
     * @param purchaseCallback
     * @param consumeCallback
     */
    public static void onPurchasesUpdated(BillingClient billingClient, BillingResult billingResult,
                                          List<Purchase> list, int skuTypeId, PurchaseCallback purchaseCallback, ConsumeCallback consumeCallback) {
        ActivityMgr.INSTANCE.currentActivity().runOnUiThread(() -> {
            int responseCode = billingResult.getResponseCode();
            // An empty or null list is reported as a failure with blank order id and token, even
            // when the response code is OK, so nothing is consumed.
            if (CollectionUtils.isEmpty(list)) {
                purchaseCallback.onPurchaseFail(responseCode, "", "");
                return;
            }
            // Each purchase is completed on its own, so one update can produce several
            // ConsumeCallback calls.
            if (0 == responseCode) {
                for (Purchase purchase : list) {
                    consumeGooglePay(billingClient, purchase, skuTypeId, consumeCallback);
                }
            } else {
                // On a non-OK code nothing is consumed; each purchase in the list gets its own
                // onPurchaseFail call with the shared response code.
                for (Purchase purchase : list) {
                    final String purchaseToken = purchase.getPurchaseToken();
                    purchaseCallback.onPurchaseFail(responseCode, purchase.getOrderId(), purchaseToken);
                }
            }
        });
    }
}
