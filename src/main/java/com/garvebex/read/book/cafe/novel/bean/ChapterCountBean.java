/*
 * Pairs a book id with its chapter count as an int.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

public class ChapterCountBean implements Serializable {

    public String  bookId;
    public int     chapterCount;

}
