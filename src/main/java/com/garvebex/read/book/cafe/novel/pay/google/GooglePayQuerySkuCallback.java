package com.garvebex.read.book.cafe.novel.pay.google;

/**
 * google SkuID查询的回调接口
 */
public interface GooglePayQuerySkuCallback {

    /**
     * 成功
     */
    void onSuccess();


    /**
     * 失败,调用方可以判断code重试
     * @param code    google的code码
     */
    void onFail(int code);
}
