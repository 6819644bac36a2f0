/*
 * Binds ranking category tabs, each showing a label and a selected state taken from the request
 * bean's isCheck flag.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.bean.request.BookStoreSortBookListRequest

/**
 * 静谧书城排行榜榜单分类适配器
 */
class BookStoreRankingTabQuickAdapter(layoutResId: Int, data: List<BookStoreSortBookListRequest>?) : BaseQuickAdapter<BookStoreSortBookListRequest, BaseViewHolder>(layoutResId, data as MutableList<BookStoreSortBookListRequest>?) {

    override fun convert(helper: BaseViewHolder, item: BookStoreSortBookListRequest) {
        //框布局间距位置设置
        val layoutParams = helper.itemView?.layoutParams as RecyclerView.LayoutParams
        // Only the first tab gets the 46 px left margin, and every tab keeps 42 px right and 40 px
        // bottom. The else branch resets the left margin on recycled views.
        if (helper.adapterPosition == 0) {
            layoutParams.setMargins(46, 0, 42, 40)
        } else {
            layoutParams.setMargins(0, 0, 42, 40)
        }
        //设置榜单标题及选中状态
        helper.setText(R.id.bookStore_rankingTabText, if (TextUtils.isEmpty(item?.name)) item?.title else item?.name)
                .getView<TextView>(R.id.bookStore_rankingTabText)?.isSelected = item?.isCheck!!
    }
}
