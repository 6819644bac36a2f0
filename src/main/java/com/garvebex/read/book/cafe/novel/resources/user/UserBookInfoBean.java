/*
 * Describes one book as public fields: ids, two category ids plus a nested category object, title,
 * author, cover, intro, word and chapter counts, like, reward, collection and comment totals,
 * price and state codes. It has no methods, so every value comes from outside, and int fields read
 * 0 when a value is never set.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

public class UserBookInfoBean implements Serializable {

    public String  bookId;

    public String  userId;

    public int categoryId1;

    public int categoryId2;

    /**
     * 分类信息
     */
    public BookStoreCategoryBean category;

    /**
     * 连载、断更、完结   1:连载，7:断更，5:完结
     */
    public int writingProcess;


    public String  bookTitle;

    /**
     * 作者笔名
     */
    public String authorName;

    /**
     * 最新章节id
     */
    public String lastChapterId;
    /**
     * 最新一次更新
     */
    public String lastChapterTime;

    public String coverUrl;
    /**
     * 简介
     */
    public String bookIntro;
    /**
     * 发表时间
     */
    public String createTime;

    /**
     * 字数
     */
    public int wordCount;
    /**
     * 章节数量
     */
    public int chapterCount;

    /** 标签 */
    public String plotlabel;

    public int isContract; // 是否签约 1：签约 0：未签约

    public int isOnline;//是否上架 1：上架 0：下架

    /**
     * A value of 0 means no paid chapter is set, so test for zero before using the value as a
     * chapter number.
     */
    public int payNChapter; //付费章节 0：未设置 非0：设置的付费章节


    public int totalLikeNum;    //'累计点赞数量'

    public int totalRewardNum;


    public int totalCollectNum;


    public int easyCommentNum;


    public int pithyCommentNum;

    public int channelId;

    public int kWordPrice;  //书籍当前价格

    public int popularValue; //热卖值



}
