/*
 * Looks up one Google product by id and, once it is found, opens the Play purchase screen for it,
 * tagging the purchase with the order number. startPay blocks parallel flows with a static flag
 * shared by all instances, then querySkuDetailsAsync runs on a one-thread executor. The response
 * handler launches the billing flow and either reports success or retries the whole lookup. When
 * the retries are used up or an error is thrown, the flag is reset and the executor is shut down,
 * so each instance drives a single flow.
 */
package com.garvebex.read.book.cafe.novel.pay.google;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SkuId查询,并直接发起支付
 */
public class GooglePayQuerySkuManager implements ProductDetailsResponseListener {

    /**
     * 查询失败重试的时间间隔
     */
    private static final int retryWaitSeconds = 1000;
    /**
     * Shared by every instance and set while a pay flow is in progress, so a second startPay does
     * not query unless the earlier run looks stale.
     */
    private static AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Holds the start time of the current flow in milliseconds; startPay uses it to decide whether
     * a stuck flow may be restarted.
     */
    private static long lastRunning = 0;
    private final String skuType;
    private final int retryTimes;
    private final BillingClient billingClient;
    private final Activity activity;
    private final GooglePayQuerySkuCallback callback;
    private final String googleGoodsId;
    private final String orderNo;
    private int occurTimes = 0;//已经发送的次数
    private ExecutorService executorService;
    /**
     * 当前类是支持查询一个 googleGoodsId使用
     * @param activity
     * @param billingClient
     * @param retryTimes
     * @param skuType
     * @param googleGoodsId
     * @param orderNo
     * @param callback
     * @throws Exception
     */
    public GooglePayQuerySkuManager(Activity activity, BillingClient billingClient, int retryTimes,
                                    String skuType, String googleGoodsId, String orderNo, GooglePayQuerySkuCallback callback) throws Exception {
        this.activity = activity;
        this.billingClient = billingClient;
        this.retryTimes = retryTimes;
        this.skuType = skuType;
        this.googleGoodsId = googleGoodsId;
        this.orderNo = orderNo;
        this.callback = callback;
        // Any type other than the exact strings inapp or subs is rejected before the executor is
        // created.
        if (!"inapp".equals(skuType) && !"subs".equals(skuType)) {
            throw new Exception("skuType error");
        }
        // A single worker runs queued queries one at a time; it is shut down when the flow ends.
        executorService = Executors.newFixedThreadPool(1); // 数量，自定义
    }

    /**
     * 开始查询googleGoodsId对应的商品
     */
    private void querySkuDetailsAsync() {
        executorService.execute(() -> {
            final QueryProductDetailsParams.Builder skuDetailsParamsBuilder = QueryProductDetailsParams.newBuilder();
            skuDetailsParamsBuilder.setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(googleGoodsId)
                    .setProductType(skuType).build()));
            //让google服务 查出来
            billingClient.queryProductDetailsAsync(skuDetailsParamsBuilder.build(), this);
        });
    }

    /**
     * 查不到或唤起失败就重试
     *
     * @param responseCode
     */
    private void retry(int responseCode) {
        // Each retry sleeps 1000 ms on the thread that delivered the response, then repeats the
        // full product lookup. With retryTimes 2, three lookups are made before onFail.
        if (occurTimes < retryTimes) {
            try {
                Thread.sleep(retryWaitSeconds);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            querySkuDetailsAsync();
            occurTimes++;
        } else {//如果超过指定的次数 全部失败告知
            // The flag is cleared before onFail, so a startPay made from inside the callback is
            // not blocked.
            running.set(false);
            callback.onFail(responseCode);
            executorService.shutdown();
        }
    }

    /**
     * 当catSkuById后查询到的商品数据
     * @param billingResult 支付响应码
     * @param list  商品
     */
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> list) {
        try {
            int responseCode = billingResult.getResponseCode();
            if (0 == responseCode && null != list && list.size() > 0) {
                //唤起google支付
                ImmutableList quaryproductDetails;
                ProductDetails productDetails = list.get(0);
                // 判断是订阅还是内购，构建参数对象
                if (skuType == BillingClient.ProductType.SUBS) {
                    // Only the first returned product is used, and a subscription is bought with
                    // the token of its first offer.
                    String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                    quaryproductDetails = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(offerToken)
                                    .build()
                    );
                } else {
                    quaryproductDetails = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                    );
                }
                // 参数对象
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(quaryproductDetails)
                        .setObfuscatedAccountId(orderNo)
                        .build();

                // 开启购买流
                BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);

                // A failed launch counts against the same retry budget and restarts from the
                // product lookup.
                int responseCode2 = result.getResponseCode();
                if (0 != responseCode2) {//发起google付款失败
                    retry(responseCode2);
                } else {
                    running.set(false);
                    // Success here means the purchase screen was opened, not that payment was
                    // made.
                    callback.onSuccess();  //google支付唤起成功
                    executorService.shutdown();
                }
            } else {
                retry(responseCode);
            }
        } catch (Throwable e) {
            //出错时复位运行状态并关闭线程池
            running.set(false);
            // On any thrown error the flag is reset and the executor is closed, but no callback
            // method is called.
            executorService.shutdown();
        }
    }

    /**
     * google支付
     */
    public void startPay() {
        if (running.compareAndSet(false, true)) {
            lastRunning = System.currentTimeMillis();
            querySkuDetailsAsync();
        } else {
            // A busy flag is overridden only after retryTimes × 1000 × 2 ms; with retryTimes 3
            // that is 6000 ms since lastRunning. This restart leaves the flag set and lastRunning
            // unchanged.
            if (System.currentTimeMillis() - lastRunning > retryTimes * retryWaitSeconds * 2) { //如果上次执行时间特别长又没有运行成功，算出错了
                querySkuDetailsAsync();
            }
        }
    }

}
