/*
 * Request describing a chapter to add. Text, title, word count, volume, free flag and content type
 * are strings; sort, bookState, type and uploadStatus are ints.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserAddChapterInfoRequest extends BaseRequestParams {
    public   String wordsCount;
    public   int  sort;
    public   String  content;
    public   String  title;
    public   String isFree;
    public   String volumeTitle;
    public   String  volumeId;
    public   String contentType;
    public String checkBookId;
    public int bookState;
    public int type;
    public int uploadStatus;
    public String checkContentId;
    public String draftId;
}
