/*
 * Describes a pinned entry on the shelf: an id for the pin record, the book id, a creation time,
 * recommendation text and a state string, plus a nested AppBookBean with the book's display
 * details. isCheck is a package-private selection flag with its own accessors. Every other field
 * is private and is reached only through getters and setters, so serialization or reflection-based
 * parsing fills the nested book like any other field.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserBookShelfTopBean implements Serializable {

    /** 书籍 */
    private AppBookBean appBook;

    /** 置顶Id */
    private int     id;

    /** 书籍Id */
    private int     bookId;

    /** 是否选中 */
    boolean isCheck = false;

    /**
     * Selection state only; it is unrelated to the pinned state held in state.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /** 创建时间 */
    private String  createTime;

    /** 推荐语 */
    private String  recommendation;

    /** 0=未置顶/1=置顶 */
    private String  state;

    public AppBookBean getAppBook() {
        return appBook;
    }

    public void setAppBook(AppBookBean appBook) {
        this.appBook = appBook;
    }

    /**
     * id identifies the pin record itself and is separate from bookId, so do not use one in place
     * of the other.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * bookId is an int on this bean but a String on AppBookBean, so comparing the two needs a
     * conversion.
     */
    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    /**
     * state is a String holding 0 for not pinned or 1 for pinned, per the field note, so compare
     * it as text, for example "1".equals(state), and not as a number.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * AppBookBean is a non-static inner class, so each instance keeps a reference to an enclosing
     * UserBookShelfTopBean and can only be created through one with new. Because the enclosing
     * class is Serializable, serializing an AppBookBean also writes its enclosing instance.
     */
    public class AppBookBean implements Serializable{

        private String authorName;
        private String bookId;
        private String bookIntro;
        private String bookTitle;
        /**
         * categoryId2 is the only category value kept here; no category object is nested, unlike
         * the other book beans.
         */
        private int categoryId2;
        private String coverUrl;
        private String plotlabel;
        /**
         * popularValue, totalLikeNum and wordCount are ints that stay 0 when a value is never set,
         * so 0 cannot be told apart from a missing value.
         */
        private int popularValue;
        private int totalLikeNum;
        private int wordCount;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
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

        public int getCategoryId2() {
            return categoryId2;
        }

        public void setCategoryId2(int categoryId2) {
            this.categoryId2 = categoryId2;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getPlotlabel() {
            return plotlabel;
        }

        public void setPlotlabel(String plotlabel) {
            this.plotlabel = plotlabel;
        }

        public int getPopularValue() {
            return popularValue;
        }

        public void setPopularValue(int popularValue) {
            this.popularValue = popularValue;
        }

        public int getTotalLikeNum() {
            return totalLikeNum;
        }

        public void setTotalLikeNum(int totalLikeNum) {
            this.totalLikeNum = totalLikeNum;
        }

        public int getWordCount() {
            return wordCount;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }
    }
}
