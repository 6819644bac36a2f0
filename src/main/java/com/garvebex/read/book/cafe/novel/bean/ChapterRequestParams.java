/*
 * Names a chapter by bookId and contentId for a user_id, with CACHED = 1 and UN_CACHED = 0 as flag
 * values.
 */
package com.garvebex.read.book.cafe.novel.bean;

import java.io.Serializable;

public class ChapterRequestParams implements Serializable {
    public static final int CACHED = 1;
    public static final int UN_CACHED = 0;
    public String bookId;
    public String contentId;
    public String user_id;
}
