/*
 * Holds one classified search result as a plain Serializable data holder with no logic, whose
 * public fields are set and read directly; it combines book fields, inset fields, counters, author
 * info and a nested user bean.
 */
package com.garvebex.read.book.cafe.novel.resources.search;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookScoreBean;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

/**
 * <p>description: 分类搜索结果</p>
 */
public class ClassifiedSearchDto implements Serializable{

    public int userId;


    public String authorName;

    public int commentNum;


    public int collectNum;

    public String bookTitle;

    public String roleName;

    public String createTime;

    public String updateTime;
    public int type;


    public String insetIntro;

    public String editAccountName;

    public int fansNum;

    public String lastChapterTime;

    public BookStoreCategoryBean category;

    public String bookIntro;

    public String roleLabel;

    public String bookName;

    public String insetTitle;

    public BookScoreBean bookScore;

    /**
     * Boxed, so unlike the int flags around it this can be null, meaning no value was set.
     */
    public Integer isCollect;
    public boolean isLike;
    public int likeNum;



    public String bookId;

    public String insetId;

    public int isOnline;


    public int state;

    public int level;

    public String insetUrl;

    public int isDelete;

    public int realFansNum;

    public int totalCoinReward;

    public int rewardNum;

    public String headimgurl;
    public String coverUrl;
    public int kWordPrice;
    public int isCpbook;
    public int payNChapter;

    public String userName;

    public GiveUserInfoBean userInfo;

    public int isApprove;
    public int isFree;

    public int isSole;

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing ClassifiedSearchDto,
     * and Java serialization of it writes that outer object too.
     */
    public class GiveUserInfoBean implements Serializable{
        public String headimgurl;
        public String userName;
        public int userId;
    }
}
