/*
 * Binds BookInfoBean rows for BaseQuickAdapter. convert loads each cover with GlideLoadUtils, sets
 * the title and passes tag data to SoldTypeHelper. The type given at construction decides which of
 * sold and promoteLabel reach the helper.
 */
package com.xy.novel.arabica.adapter.bookstore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookInfoBean
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

class MainHomeHorizontalListAdapter(layoutResId:Int, data:List<BookInfoBean?>?, type:Int) : BaseQuickAdapter<BookInfoBean?, BaseViewHolder>(
    layoutResId, data as MutableList<BookInfoBean?>?) {
    /**
     * convert reads this on every bind, so a change affects only rows bound afterwards.
     */
    @JvmField
    var type = 0

    init {
        this.type = type
    }

    public override fun convert(holder:BaseViewHolder, bookListBean:BookInfoBean?) {
        GlideLoadUtils.getInstance().glideLoad(
            context, bookListBean?.coverUrl,
            holder.getView(R.id.bookStore_soarBookPic), false
        )
        holder.setText(R.id.bookStore_soarBookName, bookListBean?.bookTitle)
        // Types 4 and 5 pass sold with a null label, and type 3 passes promoteLabel with a null
        // sold. Any other type, such as 0 or 1, passes both.
        if (type == 4 || type == 5) {
            SoldTypeHelper.setSoldTypeTagInBookList(
                context, bookListBean?.sold,
                null,
                holder.getView(R.id.bookStore_soldType), false
            )
        } else if (type == 3) {
            SoldTypeHelper.setSoldTypeTagInBookList(
                context, null, bookListBean?.promoteLabel,
                holder.getView(R.id.bookStore_soldType), false
            )
        } else {
            SoldTypeHelper.setSoldTypeTagInBookList(
                context, bookListBean?.sold, bookListBean?.promoteLabel,
                holder.getView(R.id.bookStore_soldType), false
            )
        }
    }
}
