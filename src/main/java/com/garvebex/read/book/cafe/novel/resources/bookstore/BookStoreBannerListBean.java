/*
 * Serializable data bean for one bookstore banner entry: book fields, jump target and counters,
 * with a nested book and category. It has no behaviour, so every value is whatever the
 * deserializer set.
 */
package com.garvebex.read.book.cafe.novel.resources.bookstore;

import java.io.Serializable;

public class BookStoreBannerListBean implements Serializable {
    public String authorName;
    public AppBook appBook;
    public String bookId;
    public String bookIntro;
    public String bookTitle;
    public int categoryId1;
    public int categoryId2;
    public int channelId;
    public int chapterCount;
    public String coverUrl;
    public String createTime;
    public int easyCommentNum;
    public int id;
    public String imgUrl;
    public int isContract;
    public int isFree;
    public int isOnline;
    public int jumpId;
    public String jumpUrl;
    public String lastChapterTime;
    public String plotlabel;
    public int kWordPrice;
    public int lastChapterId;
    public int payNChapter;
    public int pithyCommentNum;
    public int popularValue;
    public int totalCollectNum;
    public int totalLikeNum;
    public int totalRewardNum;
    public int userId;
    public int wordCount;
    public int writingProcess;


    /**
     * Declared as non-static inner classes, so each instance is tied to an enclosing
     * BookStoreBannerListBean instance; here isFree is a String, while the outer isFree is an int.
     */
    public class AppBook implements Serializable {
        public CategoryBean category;
        public String bookTitle;
        public String isFree;
    }


    public class CategoryBean implements Serializable {

        public int categoryId;
        public String name;
        public int site;

    }


}
