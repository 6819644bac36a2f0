/*
 * Holds NetErr, the result code -1 that MySubscriber treats as a request-level error.
 */
package com.garvebex.read.book.cafe.novel.commonlib.network;

public interface UrlConfig {
    // 返回值异常
    int NetErr           = -1;
}
