/*
 * Binds book rows for the long list: cover, title, a cleaned intro, score and a sold-type tag.
 * When mType is 2, the first row alone gets extra top spacing.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

/**
 * 描述 ---适配器(四个长条列表)
 */
class BookStoreCommonListQuickAdapter(
    layoutResId: Int,
    data: List<BookStoreBookListBean?>?,
    var mType: Int
) : BaseQuickAdapter<BookStoreBookListBean?, BaseViewHolder>(
    layoutResId,
    data as MutableList<BookStoreBookListBean?>?
) {

    override fun convert(helper: BaseViewHolder, item: BookStoreBookListBean?) {
        // The LayoutParams are changed in place. Both branches set margins so a recycled view does
        // not keep the first row's 16dp top margin.
        val lp: RecyclerView.LayoutParams =
            helper.itemView.layoutParams as RecyclerView.LayoutParams
        if (helper.adapterPosition == 0 && mType == 2) {
            // dip2px converts 16dp to pixels for the current screen density.
            lp.setMargins(0, DisplayUtils.dip2px(context, 16f), 0, 0)
        } else {
            lp.setMargins(0, 0, 0, 0)
        }
        GlideLoadUtils.getInstance()
            .glideLoad(
                context,
                item?.coverUrl,
                helper.getView<ImageView>(R.id.bookStore_soarBookPic),
                false
            )
        // The intro passes through Utils.dealBookListIntro before it is shown. The score shows
        // bookScore.whole as a string, and a missing item or score shows "0.0".
        helper.setText(R.id.bookStore_soarBookName, item?.bookTitle)
            .setText(
                R.id.bookStore_soarBookIntro,
                Utils.dealBookListIntro(item?.bookIntro)
            )
            .setText(
                R.id.bookStore_score,
                item?.bookScore?.whole?.toString() ?: "0.0"
            )
        // A null item passes null for both sold and promoteLabel into the tag helper, which fills
        // bookStore_soldType.
        SoldTypeHelper.setSoldTypeTagInBookList(
            context,
            item?.sold,
            item?.promoteLabel,
            helper.getView<TextView>(R.id.bookStore_soldType),
            false
        )
    }
}
