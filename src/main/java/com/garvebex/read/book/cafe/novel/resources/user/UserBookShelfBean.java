/*
 * Represents a book on the user's shelf, plus an isCheck flag for selection in the UI. It is both
 * Serializable and Parcelable. writeToParcel writes isCheck first and then twelve fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order. category,
 * promoteLabel and promoteFinishTime are not written to the parcel, so a copy passed through a
 * Parcel comes back with null or 0 in those fields.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

public class UserBookShelfBean implements Parcelable, Serializable {

    public boolean isCheck = false;

    public UserBookShelfBean() {
        this.isCheck = false;
    }

    public UserBookShelfBean(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isCheck travels as one byte, 1 for true and 0 for false, and is read back with any
        // non-zero byte meaning true.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(this.authorName);
        dest.writeString(this.bookId);
        dest.writeString(this.bookTitle);
        dest.writeString(this.contentId);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.isUpdate);
        dest.writeString(this.lastChapterTime);
        dest.writeInt(this.readChapter);
        dest.writeString(this.readTime);
        dest.writeString(this.userId);
        dest.writeInt(this.shelfRecommend);
        dest.writeInt(this.sold);
    }
    /**
     * Reads must follow the order of writeToParcel exactly; a field added to one method but not
     * the other, or at a different position, shifts every later value into the wrong field.
     */
    public UserBookShelfBean(Parcel in) {
        this.isCheck = false;
        this.isCheck = in.readByte() != 0;
        this.authorName = in.readString();
        this.bookId = in.readString();
        this.bookTitle = in.readString();
        this.contentId = in.readString();
        this.coverUrl = in.readString();
        this.isUpdate = in.readInt();
        this.lastChapterTime = in.readString();
        this.readChapter = in.readInt();
        this.readTime = in.readString();
        this.userId = in.readString();
        this.shelfRecommend = in.readInt();
        this.sold = in.readInt();
    }

    /**
     * Lets the Android framework rebuild single beans and typed arrays from a Parcel; newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<UserBookShelfBean> CREATOR = new Parcelable.Creator<UserBookShelfBean>() {
        @Override
        public UserBookShelfBean createFromParcel(Parcel source) {
            return new UserBookShelfBean(source);
        }

        @Override
        public UserBookShelfBean[] newArray(int size) {
            return new UserBookShelfBean[size];
        }
    };

    /**
     * 作者名
     */
    public String authorName;

    /**
     * 书籍ID
     */
    public String bookId;

    /**
     * 书籍名
     */
    public String bookTitle;
    /**
     * 目录ID
     */
    public String  contentId;

    /**
     * 分类信息
     */
    public BookStoreCategoryBean category;


    /**
     * 封面
     */
    public String coverUrl;

    /**
     * 是否更新
     */
    public int isUpdate;

    /**
     * 最新章节时间
     */
    public String lastChapterTime;

    /**
     * 上次看到的章节位置
     */
    public int readChapter;

    /**
     * 阅读时间
     */
    public String readTime;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 扶植的label
     */
    public String promoteLabel;

    /**
     * 扶植活动的到期倒计时
     */
    public long promoteFinishTime;

    public int shelfRecommend; //是否为书架页活动推荐：0不是/1是

    public int sold;     //5-强制更新(已完本) ; 6-已下架
}
