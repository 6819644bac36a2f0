/*
 * Serializable record of one book shown in an activity: cover, id and title.
 */
package com.garvebex.read.book.cafe.novel.resources.activity;

import java.io.Serializable;

public class ActivityBookDto implements Serializable {
    public String coverUrl;
    public String bookId;
    public String bookTitle;
}
