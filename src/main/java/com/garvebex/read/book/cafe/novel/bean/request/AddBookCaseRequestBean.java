/*
 * Request carrying one bookId on top of the inherited identity fields.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class AddBookCaseRequestBean extends BaseRequestParams {
    public String bookId;
}
