/*
 * Binds each book row in a VIP list: the cover through GlideLoadUtils, the title, the intro after
 * Utils.dealBookListIntro, and a sold-type tag. mType, fixed at construction, decides which book
 * fields feed that tag. It uses the same numbers 3 to 5 as MainHomeModulesAdapter's module types.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookInfoBean
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

/**
 * VIP免费、VIP精选 列表
 */
class MainHomeVipFreeListAdapter(layoutResId: Int, data: List<BookInfoBean>?, mType: Int) : BaseQuickAdapter<BookInfoBean, BaseViewHolder>(layoutResId, data as MutableList<BookInfoBean>?) {

    /**
     * The default 1 is overwritten in init, so the constructor argument always wins.
     */
    var mType = 1

    init {
        this.mType = mType
    }

    override fun convert(holder: BaseViewHolder, item: BookInfoBean) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        GlideLoadUtils.getInstance().glideLoad(context, item?.coverUrl
                , holder.getView(R.id.bookStore_soarBookPic), false)
        holder
                .setText(R.id.bookStore_soarBookName, item?.bookTitle)
                .setText(R.id.bookStore_soarBookIntro, Utils.dealBookListIntro(item?.bookIntro))

        // Types 4 and 5 pass only sold and type 3 passes only promoteLabel. Any other value passes
        // both, so for mType 3 the sold field is sent as null.
        when (mType) {
            4, 5 -> {
                SoldTypeHelper.setSoldTypeTagInBookList(context, item?.sold, null, holder.getView(R.id.bookStore_soldType), false)
            }
            3 -> {
                SoldTypeHelper.setSoldTypeTagInBookList(context, null, item?.promoteLabel, holder.getView(R.id.bookStore_soldType), false)
            }
            else -> {
                SoldTypeHelper.setSoldTypeTagInBookList(context, item?.sold, item?.promoteLabel, holder.getView(R.id.bookStore_soldType), false)
            }
        }


    }
}
