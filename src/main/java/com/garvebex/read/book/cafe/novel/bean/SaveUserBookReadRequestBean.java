/*
 * Request naming a book and a chapter by bookId and contentId through setters. The superclass
 * constructor has already filled the user, token, device and version fields before either setter
 * can run.
 */
package com.garvebex.read.book.cafe.novel.bean;

import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;

public class SaveUserBookReadRequestBean extends BaseRequestParams{
   private String    bookId;
   private String    contentId;

    public String getBookId() {
        return bookId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
