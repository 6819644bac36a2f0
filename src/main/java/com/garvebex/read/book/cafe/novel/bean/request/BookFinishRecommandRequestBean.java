/*
 * Request naming a book and, as one string, the book ids to ignore.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class BookFinishRecommandRequestBean extends BaseRequestParams {
    public String bookId;
    public String ignoreBookIds;

}
