/*
 * Request pairing an email address with the bookId to subscribe to.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class BookSubscribeRequestBean extends BaseRequestParams {
    public String  email;
    public String  bookId;

}
