/*
 * Binds book entries into card title rows: the cover is loaded through GlideLoadUtils, the title
 * is set, and the free icon's visibility is toggled. A null item passes null for the cover and the
 * title.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

/**
 * 描述 ---卡片样式 标题适配器
 */
class BookStoreCardTitleQuickAdapter(layoutResId: Int, data: List<BookStoreBookListBean?>?) :
    BaseQuickAdapter<BookStoreBookListBean?, BaseViewHolder>(
        layoutResId,
        data as MutableList<BookStoreBookListBean?>?
    ) {

    override fun convert(holder: BaseViewHolder, item: BookStoreBookListBean?) {
        GlideLoadUtils.getInstance()
            .glideLoad(
                context,
                item?.coverUrl,
                holder.getView<ImageView>(R.id.bookStore_cardTitleBookPic),
                false
            )
        // The free icon is hidden when isFree is 0 and shown for other values. With a null item
        // the condition is false, so the icon stays visible.
        holder.setText(R.id.bookStore_cardTitleBookTitle, item?.bookTitle)
            .setGone(R.id.bookStore_cardIsFreeIcon, item != null && item.isFree == 0)
    }
}
