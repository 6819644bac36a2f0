/*
 * Binds ranking book entries into rows whose width and spacing depend on mType, which is fixed at
 * construction. Each bind first rewrites the row's layout params and then fills in the cover,
 * title, trimmed intro, score and sale tag from the bean.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper
import com.garvebex.read.book.cafe.novel.util.WindowUtil
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

/**
 * 静谧书城排行榜列表适配器
 * 其中mType ==1 为全屏条目， mType==2 为屏幕宽度减去80dp的条目
 */
class BookStoreRankingListQuickAdapter(layoutResId: Int, data: List<BookStoreBookListBean>?, var mType: Int) : BaseQuickAdapter<BookStoreBookListBean, BaseViewHolder>(layoutResId, data as MutableList<BookStoreBookListBean>?){

    override fun convert(helper: BaseViewHolder, item: BookStoreBookListBean) {
        //最终要被设置的宽度
        val layoutParams = helper.itemView?.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = if (mType == 1) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // Any mType other than 1 gets a fixed pixel width: the first value from
            // WindowUtil.getScreenSize minus the dp80 dimension.
            WindowUtil.getScreenSize(context)[0] - context.resources.getDimensionPixelSize(R.dimen.dp80)
        }
        //设置item布局间距
        if (mType == 1 && helper.adapterPosition == 0) {
            // Only the first row of type 1 gets the 46 px top margin. The else branch clears it so
            // that a recycled first-row view does not carry the margin to other positions.
            layoutParams.setMargins(0, 46, 0, 0)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        //设置item内边距及最后一组条目的右侧间距
        if (mType == 2) {
            helper.itemView.setPadding(0, 0, context.resources.getDimensionPixelSize(R.dimen.dp16), 0)
            // A 125 px right margin goes to the final group of up to three positions, sized by
            // data.size % 3. With 7 items only position 6 gets it, with 8 items positions 6 and 7,
            // and with 9 items positions 6, 7 and 8. These margins replace the ones set above.
            layoutParams.setMargins(0, 0, when (data.size % 3) {
                1 -> if (helper.adapterPosition == data.size - 1) 125 else 0
                2 -> if (helper.adapterPosition == data.size - 1 || helper.adapterPosition == data.size - 2) 125 else 0
                else -> if (helper.adapterPosition == data.size - 1 || helper.adapterPosition == data.size - 2 || helper.adapterPosition == data.size - 3) 125 else 0
            }, 0)
        }
        //设置排行书籍信息
        GlideLoadUtils.getInstance().glideLoad(context, item?.coverUrl, helper.getView<ImageView>(R.id.bookStore_soarBookPic), false)
        helper.setText(R.id.bookStore_soarBookName, item?.bookTitle)
                .setText(R.id.bookStore_soarBookIntro, Utils.dealBookListIntro(item?.bookIntro))
                .setText(R.id.bookStore_score, item?.bookScore?.whole?.toString() ?: "0.0")
        SoldTypeHelper.setSoldTypeTagInBookList(context, item?.sold, item?.promoteLabel, helper.getView<TextView>(R.id.bookStore_soldType), false)
    }
}
