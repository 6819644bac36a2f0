/*
 * Request for a book's chapters by book_id, with an int orderBy.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class ChapterByListRequestBean extends BaseRequestParams {
    public String book_id;
    public int orderBy;
}
