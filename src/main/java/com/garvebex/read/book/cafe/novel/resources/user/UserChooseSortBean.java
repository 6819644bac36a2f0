/*
 * Pairs a sort option's name with a selected flag, so the option can travel through Parcelable or
 * Serializable. writeToParcel writes the name and then the flag byte, and the Parcel constructor
 * reads them in that same order.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserChooseSortBean implements Parcelable, Serializable {

    String bookSortName;
    boolean isCheck = false;

    /**
     * Used to build an option with a preset selection; the no-argument constructor always starts
     * unselected.
     */
    public UserChooseSortBean(String bookSortName, boolean isCheck) {
        this.bookSortName = bookSortName;
        this.isCheck = isCheck;
    }

    public UserChooseSortBean() {
        this.isCheck = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookSortName);
        // The flag is written as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
    public UserChooseSortBean(Parcel in) {
        this.isCheck = false;
        this.bookSortName = in.readString();
        // The value read from the parcel replaces the false assigned earlier in this constructor.
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Lets the framework rebuild single beans and arrays from a Parcel; newArray returns nulls for
     * the caller to fill.
     */
    public static final Parcelable.Creator<UserChooseSortBean> CREATOR = new Parcelable.Creator<UserChooseSortBean>() {
        @Override
        public UserChooseSortBean createFromParcel(Parcel source) {
            return new UserChooseSortBean(source);
        }

        @Override
        public UserChooseSortBean[] newArray(int size) {
            return new UserChooseSortBean[size];
        }
    };

    public String getBookSortName() {
        return bookSortName;
    }

    public void setBookSortName(String bookSortName) {
        this.bookSortName = bookSortName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
