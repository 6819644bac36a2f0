/*
 * Request naming a book, a chapter by contentId, and an int buyType.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class AddBuyChapterRequestBean extends BaseRequestParams {
    public String  bookId;
    public int     buyType;
    public String  contentId;
}
