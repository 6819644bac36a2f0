/*
 * Binds book grid cells with cover, title, score, a finished or serial label and the free icon. An
 * mType of 1 allows titles of up to two lines; any other value allows one.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

class BookStoreGrideListQuickAdapter(
    layoutResId: Int,
    data: List<BookStoreBookListBean?>?,
    var mType: Int
) : BaseQuickAdapter<BookStoreBookListBean?, BaseViewHolder>(
    layoutResId,
    data as MutableList<BookStoreBookListBean?>?
) {

    override fun convert(helper: BaseViewHolder, item: BookStoreBookListBean?) {
        // maxLines is set on every bind because recycled cells could otherwise keep a line limit
        // from another mType.
        helper.getView<TextView>(R.id.bookStore_grideBookName).maxLines = if (mType == 1) 2 else 1
        GlideLoadUtils.getInstance()
            .glideLoad(
                context,
                item?.coverUrl,
                helper.getView<ImageView>(R.id.bookStore_soarBookPic),
                false
            )
        // The center text is cleared on each bind. A writingProcess of 1 shows the finished
        // string, while any other value or a null item shows the serial string. An isFree of 0
        // hides the free icon, and a null item leaves it visible.
        helper.setText(R.id.bookStore_grideBookName, item?.bookTitle)
            .setText(
                R.id.bookStore_score,
                item?.bookScore?.whole?.toString() ?: "0.0"
            )
            .setText(R.id.bookStore_grideCenterText, "")
            .setText(
                R.id.bookStore_grideBottomText,
                if (item?.writingProcess == 1) context.getString(R.string.main_end_txt) else context.getString(
                    R.string.main_serial_txt
                )
            )
            .setGone(R.id.bookStore_soarIsFreeIcon, item != null && item.isFree == 0)
    }
}
