/*
 * Serializable minimal book entry holding a title, a cover URL and a string bookId.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import java.io.Serializable;

public class MayBeInterestedBean implements Serializable {

    public String bookTitle;
    public String coverUrl;
    public String bookId;
}
