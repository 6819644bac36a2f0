/*
 * Serializable source-info record of five strings: a title, an author, two company names and a
 * shelvesTime.
 */
package com.garvebex.read.book.cafe.novel.resources.reader;

import java.io.Serializable;

public class CpEntity implements Serializable {
    public String bookTitle;
    public String targetCompany;
    public String author;
    public String originCompany;
    public String shelvesTime;

}
