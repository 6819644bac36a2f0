/*
 * Parcelable and Serializable record of one photo chosen in the picker: its file name or URL, its
 * position in the picker and the order in which it was picked. Parcel support lets the selection
 * be passed through an Android Parcel, and the ordering sorts picks by inputPos. The three
 * constructors each fill a different subset of fields, leaving the rest null or 0.
 */
package com.garvebex.read.book.cafe.novel.resources.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DynamicPhotoPickerCheckBean implements Parcelable, Comparable<DynamicPhotoPickerCheckBean>, Serializable {
    private String checkFileName, checkFileUrl;
    private int checkPos, inputPos;

    public DynamicPhotoPickerCheckBean(String checkFileName, int checkPos, int inputPos) {
        this.checkFileName = checkFileName;
        this.checkPos = checkPos;
        this.inputPos = inputPos;
    }

    public DynamicPhotoPickerCheckBean(String checkFileName, int checkPos) {
        this.checkFileName = checkFileName;
        this.checkPos = checkPos;
    }

    public DynamicPhotoPickerCheckBean(int checkPos, String checkFileUrl) {
        this.checkPos = checkPos;
        this.checkFileUrl = checkFileUrl;
    }

    public String getCheckFileName() {
        return checkFileName;
    }

    public String getCheckFileUrl() {
        return checkFileUrl;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public int getInputPos() {
        return inputPos;
    }

    public void setCheckFileName(String checkFileName) {
        this.checkFileName = checkFileName;
    }

    public void setCheckFileUrl(String checkFileUrl) {
        this.checkFileUrl = checkFileUrl;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public void setInputPos(int inputPos) {
        this.inputPos = inputPos;
    }

    /**
     * Returns 0 because the bean holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the file name, the position and the URL in that order, and the Parcel constructor
     * must read them back in the same order; inputPos is not written, so a bean recreated from a
     * parcel has inputPos 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkFileName);
        dest.writeInt(checkPos);
        dest.writeString(checkFileUrl);
    }

    public DynamicPhotoPickerCheckBean(Parcel in) {
        this.checkFileName = in.readString();
        this.checkPos = in.readInt();
        this.checkFileUrl = in.readString();
    }

    /**
     * Creator the Android Parcel machinery uses to rebuild beans and arrays of beans from a
     * parcel.
     */
    public static final Parcelable.Creator<DynamicPhotoPickerCheckBean> CREATOR = new Parcelable.Creator<DynamicPhotoPickerCheckBean>() {
        @Override
        public DynamicPhotoPickerCheckBean createFromParcel(Parcel source) {
            return new DynamicPhotoPickerCheckBean(source);
        }

        @Override
        public DynamicPhotoPickerCheckBean[] newArray(int size) {
            return new DynamicPhotoPickerCheckBean[size];
        }
    };

    /**
     * Orders by inputPos ascending using subtraction: positions 2 and 5 give -3, so the earlier
     * pick sorts first.
     */
    public int compareTo(DynamicPhotoPickerCheckBean item) {
        return this.getInputPos() - item.getInputPos();
    }
}
