/*
 * Request for chapter info by book_id and sort, both strings. As a BaseRequestParams subclass,
 * each instance also gets its user, token, device and version fields filled at construction.
 */
package com.garvebex.read.book.cafe.novel.bean;

import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;

public class ReaderCoreBookChapterInfoRequest extends BaseRequestParams {
    private String book_id;
    private String sort;

    public String getBook_id() {
        return book_id;
    }

    public String getSort() {
        return sort;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
