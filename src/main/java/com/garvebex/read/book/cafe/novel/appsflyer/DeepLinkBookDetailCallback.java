package com.garvebex.read.book.cafe.novel.appsflyer;

/**
 * Receives the book target and source that XYDeepLinkListener reads from a deep link.
 */
public interface DeepLinkBookDetailCallback {

    /**
     * 深度链接解析到书籍后回调
     *
     * @param bookId 书籍id
     * @param sort   章节序号
     * @param from   来源
     */
    void deepLinkBookDetailCallback(String bookId,String sort,String from);
}
