/*
 * Receives whether the Google Play billing connection was finally established.
 */
package com.garvebex.read.book.cafe.novel.pay.google;

/**
 * google pay 连接回调
 */
public interface GooglePayConnectionCallback {

    void connectResult(boolean result);
}
