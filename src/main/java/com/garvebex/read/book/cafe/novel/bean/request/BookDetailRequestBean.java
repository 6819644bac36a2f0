/*
 * Request for a book's details by bookId, with position, type and an online flag.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class BookDetailRequestBean extends BaseRequestParams {

    public String  bookId;
    public int     position;
    public int       type ;
    public int is_must_online;//是否必须上线
}
