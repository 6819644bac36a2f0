package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

/**
 * Reading progress of one book: the chapter (1-based, 0 = nothing saved) and the page position
 * within it.
 */
public class BookRecordBean implements Serializable {

    public String bookId;
    private int chapter;
    private int pagePos;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
