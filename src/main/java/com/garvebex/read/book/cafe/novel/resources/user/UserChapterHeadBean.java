/*
 * Holds the header details of a book's chapter view: author, intro, title, chapter and word
 * counts, cover, contract flag, label, site, a category object and a state code. The private
 * fields use getters and setters, while bookId, id, state and category are public. The private
 * userId has no accessor at all. bookId and id start as the string "0" rather than null, so code
 * can read them before any response fills them.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

public class UserChapterHeadBean implements Serializable {

    private String authorName;
    private String bookIntro;
    private String bookTitle;
    private int chapterCount;
    private String coverUrl;
    private int isContract;
    private String plotlabel;
    private int site;
    private int wordCount;
    /**
     * Because of this default, "0" can mean either that no value has been set yet or that a real
     * zero id was set.
     */
    public String bookId = "0";
    /**
     * 连载、断更、完结   1:连载，7:断更，5:完结
     */
    public int state;

    public BookStoreCategoryBean category;

    /**
     * 用户Id
     */
    private String userId;
    /**
     * id also defaults to "0" and has no accessor, so it is read and written as a field.
     */
    public String id = "0";

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getBookIntro() {
        return bookIntro;
    }

    public void setBookIntro(String bookIntro) {
        this.bookIntro = bookIntro;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * isContract is an int code, not a boolean, so compare it with a number.
     */
    public int getIsContract() {
        return isContract;
    }

    public void setIsContract(int isContract) {
        this.isContract = isContract;
    }

    public String getPlotlabel() {
        return plotlabel;
    }

    public void setPlotlabel(String plotlabel) {
        this.plotlabel = plotlabel;
    }

    public int getSite() {
        return site;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
