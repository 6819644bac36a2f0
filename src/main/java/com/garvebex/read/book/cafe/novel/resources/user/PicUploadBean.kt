/*
 * Tracks one picture through its local, cropped, compressed and network paths, and implements both
 * Parcelable and Serializable. getLocalPath picks the most processed local path that is not empty,
 * while equality and hashing depend on filePath alone.
 */
package com.garvebex.read.book.cafe.novel.resources.user

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable

class PicUploadBean() : BaseObservable(), Parcelable, Serializable {
    var filePath = ""
        set(value) {
            field = value
        }
    var cropPath = ""
        set(value) {
            field = value
        }
    var compressPath = ""
        set(value) {
            field = value
        }
    var netPath = ""
        set(value) {
            field = value
        }

    @get:Bindable
    @set:Bindable
    var choose = false
        set(value) {
            field = value
        }

    /**
     * Returns the first non-empty value of compressPath, cropPath and filePath, in that order. For
     * example, with filePath "a.jpg" and cropPath "b.jpg" set, the result is "b.jpg"; if all three
     * are empty, the result is "".
     */
    fun getLocalPath(): String {
        return if (compressPath.isNotEmpty()) {
            compressPath
        } else {
            if (cropPath.isNotEmpty()) {
                cropPath
            } else {
                filePath
            }
        }
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so changing only one of
     * the two orders scrambles the restored values. A null string read back becomes "".
     */
    constructor(parcel: Parcel) : this() {
        filePath = parcel.readString() ?: ""
        cropPath = parcel.readString() ?: ""
        compressPath = parcel.readString() ?: ""
        netPath = parcel.readString() ?: ""
        choose = parcel.readInt() != 0
    }

    /**
     * A null localPath leaves filePath as "".
     */
    constructor(localPath: String?) : this() {
        localPath?.let {
            filePath = it
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(cropPath)
        parcel.writeString(compressPath)
        parcel.writeString(netPath)
        parcel.writeInt(if (choose) 1 else 0)
    }

    /**
     * Only filePath is compared, so two beans with the same filePath but different crop, compress
     * or net paths are equal; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        // 先检查是否是同一个引用
        if (this === other) return true
        // 检查类是否相同
        if (other?.javaClass != PicUploadBean::class.java) return false

        // 安全转换后再比较属性
        val bean = other as PicUploadBean
        return this.filePath == bean.filePath
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }


    companion object CREATOR : Parcelable.Creator<PicUploadBean> {
        override fun createFromParcel(parcel: Parcel): PicUploadBean {
            return PicUploadBean(parcel)
        }

        override fun newArray(size: Int): Array<PicUploadBean?> {
            return arrayOfNulls(size)
        }
    }

}
