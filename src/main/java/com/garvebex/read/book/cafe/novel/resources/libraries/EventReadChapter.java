/*
 * Serializable pair of a book id and a sort value; the constructor stores its key argument as
 * bookId.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries;

import java.io.Serializable;

public class EventReadChapter implements Serializable {
    public String bookId;
    public Integer sort;

    public EventReadChapter(String key,Integer sort) {
        this.sort = sort;
        this.bookId = key;
    }
}
