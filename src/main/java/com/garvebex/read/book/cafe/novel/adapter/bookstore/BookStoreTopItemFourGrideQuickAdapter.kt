/*
 * Binds a book module where position 0 is a large row with intro, score and sale tag, and every
 * later position is a small card with cover, title and free icon. getItemViewType picks the type
 * from the position, onCreateViewHolder inflates the matching layout, and convert fills it. All
 * three rely on the same TOP_ITEM and CARD_ITEM values. Taps on either kind of row go to
 * mView.JumpBookDetails with the bound item and the row's adapter position.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper
import com.garvebex.read.book.cafe.novel.view.HomeContract
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

//静谧书城item布局1的适配器
class BookStoreTopItemFourGrideQuickAdapter(layoutResId: Int, data: List<BookStoreBookListBean>?, var mView: HomeContract.BookStoreMoudulesClickView) : BaseQuickAdapter<BookStoreBookListBean, BaseViewHolder>(layoutResId, data as MutableList<BookStoreBookListBean>?) {

    /**
     * View type values compared in getItemViewType, onCreateViewHolder and convert. They must stay
     * distinct; changing one without the others would bind data to the wrong layout.
     */
    var TOP_ITEM = 1
    var CARD_ITEM = 2

    /**
     * Only position 0 is the large row, so a list of one item shows no cards.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TOP_ITEM else CARD_ITEM
    }
    override fun convert(helper: BaseViewHolder, item: BookStoreBookListBean) {
        if (helper.itemViewType == TOP_ITEM) {
            //设置头部条目item
            GlideLoadUtils.getInstance().glideLoad(context, item?.coverUrl, helper.getView<ImageView>(R.id.bookStore_soarBookPic), false)
            helper.setText(R.id.bookStore_soarBookName, item?.bookTitle)
                    .setText(R.id.bookStore_soarBookIntro, Utils.dealBookListIntro(item?.bookIntro))
                    .setText(R.id.bookStore_score, item?.bookScore?.whole?.toString() ?: "0.0")
            SoldTypeHelper.setSoldTypeTagInBookList(context, item?.sold, item?.promoteLabel, helper.getView<TextView>(R.id.bookStore_soldType), false)
            // The listener is replaced on every bind and reads adapterPosition when tapped, so it
            // reports the row's position at that moment. It calls through only when
            // QuickClickUtils.isFastClick() returns true.
            helper.getView<ConstraintLayout>(R.id.bookStore_soarItemView).setOnClickListener {
                if (QuickClickUtils.isFastClick()) {
                    mView.JumpBookDetails(item, helper.adapterPosition)
                }
            }
        } else {
            //设置卡片式item
            GlideLoadUtils.getInstance().glideLoad(context, item?.coverUrl, helper.getView<ImageView>(R.id.bookStore_cardTitleBookPic), false)
            helper.setText(R.id.bookStore_cardTitleBookTitle, item?.bookTitle)
                    .setGone(R.id.bookStore_cardIsFreeIcon, item?.isFree != null && item.isFree == 0)//是否免费
            helper.getView<ConstraintLayout>(R.id.booStore_cardView).setOnClickListener {
                if (QuickClickUtils.isFastClick()) {
                    mView.JumpBookDetails(item, helper.adapterPosition)
                }
            }
        }
    }
    /**
     * Inflates by view type, so the layoutResId given to the constructor is not used for rows
     * created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TOP_ITEM) {
            BaseViewHolder(inflater.inflate(R.layout.bookstore_commonlist_item, parent, false))
        } else {
            BaseViewHolder(inflater.inflate(R.layout.bookstore_cardtitle_item, parent, false))
        }
    }
}
