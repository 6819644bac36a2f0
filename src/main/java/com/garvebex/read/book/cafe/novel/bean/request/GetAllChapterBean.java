/*
 * Request naming, by bookId, the book whose chapters are wanted.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class GetAllChapterBean extends BaseRequestParams{
    public String   bookId;
}
