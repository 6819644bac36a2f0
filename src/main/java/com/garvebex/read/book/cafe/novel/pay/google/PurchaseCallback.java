package com.garvebex.read.book.cafe.novel.pay.google;

/**
 *  支付回调
 * */

public interface PurchaseCallback {

    /**
     * 支付失败
     * @param code google返回的code
     */
    void onPurchaseFail(int code, String orderId, String purchaseTick);
}
