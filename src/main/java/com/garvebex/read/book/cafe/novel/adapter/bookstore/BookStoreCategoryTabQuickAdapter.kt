/*
 * Binds ranking category tabs, where each row shows categoryName and sets its TextView's selected
 * state from isCheck, which the layout's selector styling can react to.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBookListBean

/**
 * 描述 ---排行榜分类tab适配器
 */
class BookStoreCategoryTabQuickAdapter(
    layoutResId: Int,
    data: List<BookStoreCategoryBookListBean?>?
) : BaseQuickAdapter<BookStoreCategoryBookListBean?, BaseViewHolder>(
    layoutResId,
    data as MutableList<BookStoreCategoryBookListBean?>?
) {

    override fun convert(helper: BaseViewHolder, item: BookStoreCategoryBookListBean?) {
        // Margins are set in both branches because holders are recycled. Without the reset, a view
        // reused from position 0 would keep its 46-pixel left margin; the value is in raw pixels,
        // not dp.
        if (helper.adapterPosition == 0) //设置首个item间距
        {
            (helper.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(
                46, 0, 0, 0
            )
        } else {
            (helper.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(
                0, 0, 0, 0
            )
        }
        // Each item and its isCheck must be non-null here, or the !! throws a
        // NullPointerException.
        helper.setText(R.id.bookStore_rankingTabText, item?.categoryName)
            .getView<TextView>(R.id.bookStore_rankingTabText).isSelected = item?.isCheck!!
    }
}
