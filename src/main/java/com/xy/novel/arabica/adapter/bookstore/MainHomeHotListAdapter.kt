/*
 * Binds BookInfoBean rows for BaseQuickAdapter: convert loads each cover through GlideLoadUtils
 * into the row's image view and sets the title.
 */
package com.xy.novel.arabica.adapter.bookstore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookInfoBean
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

class MainHomeHotListAdapter(layoutResId:Int, data:List<BookInfoBean?>?) : BaseQuickAdapter<BookInfoBean?, BaseViewHolder>(
    layoutResId, data as MutableList<BookInfoBean?>?) {

    public override fun convert(holder:BaseViewHolder, bookListBean:BookInfoBean?) {
        GlideLoadUtils.getInstance().glideLoad(
            context, bookListBean?.coverUrl,
            holder.getView(R.id.bookStore_soarBookPic), false
        )
        holder.setText(R.id.bookStore_soarBookName, bookListBean?.bookTitle)
        // There is no type switch here, unlike MainHomeHorizontalListAdapter: sold and
        // promoteLabel both reach SoldTypeHelper for every row, and a null bean passes null for
        // both.
        SoldTypeHelper.setSoldTypeTagInBookList(
            context, bookListBean?.sold, bookListBean?.promoteLabel,
            holder.getView(R.id.bookStore_soldType), false
        )
    }
}
