/*
 * Result callback used when re-verifying a failed order.
 */
package com.garvebex.read.book.cafe.novel.statistic;

public interface OrderRetryCallback {
    void onSuccess();

    void onfail();
}
