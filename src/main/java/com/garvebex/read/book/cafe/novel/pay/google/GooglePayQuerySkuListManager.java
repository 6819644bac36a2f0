/*
 * Looks up localized prices for every product id in paypointMap and returns them together with
 * that map. querySkuDetailsAsync builds the product list on a new thread and asks the
 * BillingClient for details, with this object as the listener. onProductDetailsResponse then maps
 * each product id to a formatted price, saves the map to MMKV storage and always calls the
 * callback. All ids are queried with the single skuType given at construction.
 */
package com.garvebex.read.book.cafe.novel.pay.google;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 查询SkuList的本地化价格
 */
public class GooglePayQuerySkuListManager implements ProductDetailsResponseListener {
    private static final String TAG = "cafeno.QuerySku";
    private final BillingClient billingClient;
    private final GooglePayQuerySkuListCallback callback;
    private final String skuType;
    /// key=>goods_id
    private final Map<String, String> paypointMap;

    /**
     * The map is stored by reference; its keys are the product ids that get queried, and the same
     * map is passed back in the callback.
     */
    public GooglePayQuerySkuListManager(BillingClient billingClient, String skuType, Map<String, String> paypointMap,
                                        GooglePayQuerySkuListCallback callback) {
        this.billingClient = billingClient;
        this.callback = callback;
        this.skuType = skuType;
        this.paypointMap = paypointMap;
    }
    /**
     * 查询完成后回调 ProductDetailsResponseListener，返回响应码和 ProductDetails 列表
     */
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> list) {
        Map<String, String> map = new HashMap<>();
        try {
            // A non-OK code, a null list or an empty list leaves the map empty, and that empty map
            // is still saved and reported.
            if (0 == billingResult.getResponseCode() && null != list && !list.isEmpty()) {
                //商品的SKU 商品的本地化价格
                for (ProductDetails product : list) {
                    String productId = product.getProductId();
                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = product.getSubscriptionOfferDetails();
                    if (Utils.isNotEmpty(subscriptionOfferDetailsList)){
                        Iterator<ProductDetails.SubscriptionOfferDetails> iterator = subscriptionOfferDetailsList.iterator();
                        while (iterator.hasNext()){
                            ProductDetails.PricingPhases pricingPhases = iterator.next().getPricingPhases();
                            List<ProductDetails.PricingPhase> phases = pricingPhases.getPricingPhaseList();
                            // For a subscription, every phase of every offer is written under the
                            // same id, so the last one wins: offers [A] and [B, C] leave C's
                            // price.
                            for (ProductDetails.PricingPhase phase : phases){

                                map.put(productId, phase.getFormattedPrice());
                            }
                        }
                    }
                    ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = product.getOneTimePurchaseOfferDetails();
                    if(oneTimePurchaseOfferDetails != null){
                        // A one-time offer, if present, overwrites any subscription price stored
                        // for the same id.
                        map.put(productId, oneTimePurchaseOfferDetails.getFormattedPrice());
                    }
                }
            }
            MMKVDefaultManager.getInstance().saveFormattedPriceMap(map);
        } catch (Throwable e) {
            // Errors are only logged; the finally block still reports whatever prices were
            // gathered before the failure.
            LogUtils.loge("querySkuList", e);
        } finally {
            callback.onSkuListQueryFinish(map, paypointMap);
        }
    }

    /**
     * 查询每个SKU的价格
     */
    public void querySkuDetailsAsync() {
        // With no pay points, nothing is queried and the callback is never called.
        if (Utils.isEmpty(paypointMap)) {
            return;
        }
        //查询
        new Thread() {
            @Override
            public void run() {
                List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
                ((Map<String, String>) getPaypointMap(GooglePayQuerySkuListManager.this)).keySet().forEach(id -> {
                    // Blank ids are skipped; if every key is blank, the query is sent with an
                    // empty product list.
                    if (Utils.isNotBlank(id)) {
                        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                                .setProductType(getSkuType(GooglePayQuerySkuListManager.this)).build());
                    }
                });

                final QueryProductDetailsParams.Builder skuDetailsParamsBuilder = QueryProductDetailsParams.newBuilder();
                skuDetailsParamsBuilder.setProductList(ImmutableList.copyOf(skuList));
                getBillingClient(GooglePayQuerySkuListManager.this).queryProductDetailsAsync(skuDetailsParamsBuilder.build(),
                        GooglePayQuerySkuListManager.this);
            }
        }.start();
    }

    /**
     * These static accessors let the anonymous Thread read this instance's fields.
     */
    public static String getSkuType(GooglePayQuerySkuListManager googlePayQuerySkuListManager) {
        return googlePayQuerySkuListManager.skuType;
    }

    public static BillingClient getBillingClient(GooglePayQuerySkuListManager googlePayQuerySkuListManager) {
        return googlePayQuerySkuListManager.billingClient;
    }

    public static Map getPaypointMap(GooglePayQuerySkuListManager googlePayQuerySkuListManager) {
        return googlePayQuerySkuListManager.paypointMap;
    }

}
