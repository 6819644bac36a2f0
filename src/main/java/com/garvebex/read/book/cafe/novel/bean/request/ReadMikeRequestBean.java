/*
 * Request holding a book_id and a pageSize behind getters and setters. Here pageSize is a String,
 * unlike the int page sizes in most other beans.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class ReadMikeRequestBean extends BaseRequestParams {
    private String book_id;
    private String pageSize;

    public String getBook_id() {
        return book_id;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
