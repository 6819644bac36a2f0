/*
 * Request locating a chapter by bookId, contentId and an int chapterIndex.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class ParagraphChapterNumRequestBean extends BaseRequestParams {
    public String   bookId;
    public String   contentId;
    public int      chapterIndex;
}
