/*
 * Request naming one book by bookId, plus the inherited identity fields.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class AddBookLikeRequstBean extends BaseRequestParams {

    public String bookId;
}
