/*
 * Connects a BillingClient to Google Play and retries on failure. It acts as its own state
 * listener, so every reconnect reports back here. startConnection stores the callback and makes
 * the first attempt. Failed setups and disconnects share one retry budget, and each retry waits
 * one second on the listener's thread before reconnecting. The callback gets true on an OK setup,
 * or false once the budget is spent.
 */
package com.garvebex.read.book.cafe.novel.pay.google;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * google pay连接
 */
public class GooglePayConnectionManager implements BillingClientStateListener {

    private final BillingClient billingClient;
    private final int retryTimes;
    /**
     * This counter is never reset, so a second startConnection on the same instance starts with
     * whatever budget is left.
     */
    private int occurTimes = 0;//已经发送的次数
    private GooglePayConnectionCallback callback;


    /**
     * 当请求连接google服务的时候
     * 构造器
     *
     * @param billingClient
     * @param retryTimes    失败的时候重试的次数
     */

    public GooglePayConnectionManager(BillingClient billingClient, int retryTimes) {

        this.billingClient = billingClient;
        this.retryTimes = retryTimes;
    }

    /**
     * 当 google play 断开连接时调用。
     */
    @Override
    public void onBillingServiceDisconnected() {
        // With retryTimes 2, two reconnects are attempted before connectResult(false) is called.
        if (occurTimes < retryTimes) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            billingClient.startConnection(this);
            occurTimes++;
        } else {
            callback.connectResult(false);
        }
    }

    /**
     *
     * google play 连接建立完成时的回调，失败时重试
     *
     * @param billingResult 回应消息。
     */

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (0 == billingResult.getResponseCode()) {
            callback.connectResult(true);
        } else {
            if (occurTimes < retryTimes) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                billingClient.startConnection(this);
                occurTimes++;
            } else {
                callback.connectResult(false);
            }
        }
    }

    public void startConnection(GooglePayConnectionCallback callback) {
        this.callback = callback;
        billingClient.startConnection(this);
    }


}
