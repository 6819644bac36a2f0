/*
 * Serializable plain data holder for one book, covering title, author, cover, category, pricing,
 * counts and timestamps, all as public fields read and written directly. The content list holds
 * more BookInfo objects, so one instance can also stand for a group of books.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBean;

import java.io.Serializable;
import java.util.List;

public class BookInfo implements Serializable {
    public String bookTitle;
    public String name;
    public String authorName;
    public String title;
    /**
     * Defaults to an empty string, not null, so it can be read before any assignment.
     */
    public String bookId = "";
    public String contentId;
    public String coverUrl;
    public int wordCount;
    public String bookIntro;
    public String plotlabel;
    public String authorId;
    public String cOrder;
    public BookStoreCategoryBean category;
    public int isOnline;
    public int kWordPrice;
    public int channelId;
    public String userId;
    public String link;
    public int totalLikeNum;
    public String site;
    public String createTime;
    public String state;
    public String id;
    public Integer isCollect;
    public int popularValue;
    public Integer writingProcess;
    public String lastChapterTime;
    public List<BookInfo> content;
    public int chapterCount;
    public boolean join_bookcase; //是否已加入书架
    public final static String SHELF_EMPTY_FLAG = "empty"; //空数据的标识
    public final static String SHELF_ADD_FLAG = "+";



}
