/*
 * Request for chapter content by book_id, with sort, sortHint, contentId and a nullable Boolean
 * buy.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class ReaderCoreChapterContentRequest extends BaseRequestParams {
	public String    book_id;
	public String    sort;
	public String    sortHint;
	public String    contentId;
	public Boolean    buy;

}
