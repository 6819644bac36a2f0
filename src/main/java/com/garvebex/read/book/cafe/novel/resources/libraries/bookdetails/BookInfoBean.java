/*
 * Serializable book-details record with public fields for titles, ids, pricing, counts, score and
 * category. The nested objects are a BookScoreBean and a CategoryBean, and no logic runs on any
 * field.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookScoreBean;

import java.io.Serializable;

public class BookInfoBean implements Serializable {
    public int categoryId1;

    public String bookTitle;

    public int categoryId2;

    public String bookId;

    public int channelId;

    public String coverUrl;

    public int isFree;

    public int isContract;

    public int wordCount;

    public String bookIntro;

    public String plotlabel;

    public String authorName;

    public String userId;
    public int kWordPrice;
    public int payNChapter;
    public int isOnline;

    public BookScoreBean bookScore;

    public CategoryBean category;



    public String createTime;
    public int isCollect;
    public int isLike;

    /**
     * An Integer, so unlike the int counters it can be null.
     */
    public Integer totalLikeNum;
    public String lastChapterId;

    public int chapterCount;

    public String lastChapterTime;

    public String promoteLabel;
    /**
     * A Long, so it can be null when no finish time is set.
     */
    public Long promoteFinishTime;

    public int read_chapter;

    public int writingProcess;

    public int sold;

}
