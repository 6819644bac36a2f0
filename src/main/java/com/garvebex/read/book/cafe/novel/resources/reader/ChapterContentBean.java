/*
 * Serializable chapter record carrying the text plus its pricing, balance and ordering fields.
 * Nested types describe the owning book, its score and category, and the neighbouring chapters,
 * and CpEntity carries source info. All members are public fields with no logic. nextChapter and
 * lastChapter reuse RelateChapterBean, a smaller record with ids, sort, price and buy flags but no
 * content. The nested classes are static, so each can be built without an outer instance.
 */
package com.garvebex.read.book.cafe.novel.resources.reader;

import java.io.Serializable;

public class ChapterContentBean implements Serializable {

    public String contentId;
    public String title;
    public int isBuy;
    public int price;
    public String contentHash;
    public int archBalance;



    public String bookId;
    public int channelId;
    public String content;
    public int isFree;

    public int contentType;
    public String creator;
    public String editor;
    /**
     * This is the nested BookInfoBean below, not the bookdetails BookInfoBean of the same name.
     */
    public BookInfoBean bookInfo;

    public int cpContentId;

    public int priceVoucher;
    public String volumeTitle;
    public int volumeOrder;

    public int isRead;
    public int sort;
    public int bookPrice;
    public int coinBalance;
    public String createTime;
    /**
     * An Integer, so it may be null, unlike the int fields around it.
     */
    public Integer wordsCount;
    public RelateChapterBean nextChapter; //下一章

    public RelateChapterBean lastChapter; //上一章

    public CpEntity cpInfo;
    public boolean isDelete;



    /**
     * Nested book record in which most numbers are Integer and many strings start as empty
     * strings. An unset string here reads as "", while an unset Integer reads as null.
     */
    public static class BookInfoBean implements Serializable{

        public String bookTitle;
        public String lastChapterTime = "";
        public String createTime;
        public String bookId;
        public String bookName = "";
        public String coverUrl = "";
        public Integer isSole;
        public Integer editAdminId;
        public String editAdminName = "";
        public String editTime = "";
        public String score = "";
        public Integer categoryId1;
        public Integer categoryId2;
        public Integer isFree;
        public Integer isContract;
        public Integer wordCount;
        public String bookIntro = "";
        public String authorName;
        public Integer kwordPrice;
        public Integer payNChapter;
        public String plotlabel = "";
        public Category category;
        public BookScore bookScore;
        public String lastChapterId = "";
        public String contentId = "";
        public Integer isOnline;
        public String readTime = "";
        public Integer readChapter;
        public Integer isLike;
        public Integer totalLikeNum;
        public int writingProcess;
        public int chapterCount;
        public Integer lastChapterOrder;
        public int isCollect;
        public Integer sort;
        public Integer cpBookId;
        public Integer isContainContent;
        public Integer isDelete;
        public Integer isUpdate;
        public String userId;
        public int channelId;
        public Integer site;
    }
    /**
     * Every score string defaults to empty; only scoreType can be null.
     */
    public static class BookScore implements Serializable {
        public String bookId ="";
        public String characterSetting ="";
        public String id ="";
        public String plot ="";
        public String punchline ="";
        public String whole ="";

        public Integer scoreType;


    }
    /**
     * Most string fields default to empty. name is left null, and categoryId and site are
     * primitive ints that default to 0.
     */
    public static class Category implements Serializable {

        public Integer isDelete;
        public String createtime ="";
        public String creator ="";
        public String editTime ="";
        public String editor ="";
        public String intro ="";
        public String plotlabel ="";
        public String shortName ="";
        public String name;
        public int categoryId;
        public Integer level;
        public Integer display;
        public Integer parentId;
        public int site;
        public Integer parentLevel;
        public Integer isSelect;
    }
    /**
     * Neighbouring-chapter summary without content text; contentHash is carried alongside the
     * contentId.
     */
    public static class RelateChapterBean implements Serializable {
        public int contentType;
        public int sort;
        public String title;
        public String bookId;
        public String contentId;
        public int price;
        public int isBuy;
        public int isFree;
        public String contentHash;
    }
}
