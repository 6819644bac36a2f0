/*
 * Stores a bookmark's book, chapter, position, text size and time; desc starts as an empty string
 * rather than null.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

public class BookMark implements Serializable{
    public String  title;
    public long    time;
    public String  bookId;
    public int     chapter;
    public int     position;
    public int     textSize;
    public String  desc = "";
}
