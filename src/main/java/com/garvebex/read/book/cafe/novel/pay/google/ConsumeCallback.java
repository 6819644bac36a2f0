package com.garvebex.read.book.cafe.novel.pay.google;

/**
 * 消耗的回调接口
 */
public interface ConsumeCallback {
    /**
     * 消耗成功
     *
     * @param orderId       订单ID
     * @param purchaseToken 谷歌推送给我们的token
     * @param msg           调试信息
     */
    void onConsumeSuccess(String orderId, String purchaseToken, String msg);

    /**
     * @param responseCode  库返回的code
     * @param orderId       订单ID
     * @param purchaseToken 谷歌推送给我们的token
     * @param msg           调试信息
     */
    void onConsumeFail(int responseCode, String orderId, String purchaseToken, String msg);
}
