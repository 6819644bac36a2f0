package com.garvebex.read.book.cafe.novel.pay.google;

/**
 * 价格更新失败的回调
 */
public interface FailPriceReloadCallback {
    /**
     * 重新加载价格
     */
    void reloadFormattedPrice();
}
