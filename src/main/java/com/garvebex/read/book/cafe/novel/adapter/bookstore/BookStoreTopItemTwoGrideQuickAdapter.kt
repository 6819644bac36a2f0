/*
 * Binds a book module where position 0 is a large row with intro, score and sale tag, and every
 * later position is a grid cell showing cover, title, serial state and word count. The view type
 * comes from the position, onCreateViewHolder inflates the matching layout, and convert fills
 * whichever type the holder carries. Both kinds forward taps to mView.JumpBookDetails with the
 * bound item and the row's adapter position.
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
import com.garvebex.read.book.cafe.novel.config.tool.NumberToStringUtils
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper
import com.garvebex.read.book.cafe.novel.view.HomeContract
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

class BookStoreTopItemTwoGrideQuickAdapter(layoutResId: Int, data: List<BookStoreBookListBean>?, var mView: HomeContract.BookStoreMoudulesClickView) : BaseQuickAdapter<BookStoreBookListBean, BaseViewHolder>(layoutResId, data as MutableList<BookStoreBookListBean>?) {

    /**
     * Values shared by getItemViewType, onCreateViewHolder and convert. They must stay distinct,
     * or rows get bound against the wrong layout.
     */
    var TOP_ITEM = 1
    var CARD_ITEM = 2

    /**
     * Only position 0 gets the large row; a one-item list shows no grid cells.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TOP_ITEM else CARD_ITEM
    }

    override fun convert(helper: BaseViewHolder, item: BookStoreBookListBean) {
        if (helper.itemViewType == TOP_ITEM) {
            // The large row here is filled the same way as the first row of the four-item module,
            // using the same view ids and the same "0.0" fallback for a missing score.
            GlideLoadUtils.getInstance().glideLoad(context, item?.coverUrl, helper.getView<ImageView>(R.id.bookStore_soarBookPic), false)
            helper.setText(R.id.bookStore_soarBookName, item?.bookTitle)
                    ?.setText(R.id.bookStore_soarBookIntro, Utils.dealBookListIntro(item?.bookIntro))
                    ?.setText(R.id.bookStore_score, item?.bookScore?.whole?.toString() ?: "0.0")
            SoldTypeHelper.setSoldTypeTagInBookList(context, item?.sold, item?.promoteLabel, helper.getView<TextView>(R.id.bookStore_soldType), false)
            helper.getView<ConstraintLayout>(R.id.bookStore_soarItemView)?.setOnClickListener {
                if (QuickClickUtils.isFastClick()) {
                    mView?.JumpBookDetails(item, helper.adapterPosition)
                }
            }
        } else {
            // The grid layout reuses the bookStore_soarBookPic id, so the cover goes into the grid
            // cell's image view with that id.
            GlideLoadUtils.getInstance().glideLoad(context, item?.coverUrl, helper.getView<ImageView>(R.id.bookStore_soarBookPic), false)
            // Score is hidden in grid cells. writingProcess 1 shows main_end_txt; null or any
            // other value shows main_serial_txt. Counts of 10000 or more are shown in thousands
            // with company_words, e.g. 25000 gives "25.0" plus that string; smaller counts use words.
            // Item must be non-null here. The free icon hides only when isFree is 0.
            helper.setText(R.id.bookStore_grideBookName, item?.bookTitle)
                    .setGone(R.id.bookStore_score, true)
                    .setText(R.id.bookStore_grideCenterText, context.getString(
                            if (item?.writingProcess != null && item.writingProcess == 1) R.string.main_end_txt else R.string.main_serial_txt))
                    .setText(R.id.bookStore_grideBottomText, if (item!!.wordCount >= 10000) {
                        "${NumberToStringUtils.intToDouble(item.wordCount)}${context.getString(R.string.company_words)}"
                    } else "${item?.wordCount}${context.getString(R.string.words)}")
                    .setGone(R.id.bookStore_soarIsFreeIcon, item.isFree != null && item.isFree == 0)//是否免费
            // The grid layout also has a bookStore_soarItemView id, so both types attach the tap
            // handler to that id. The handler reads adapterPosition when tapped and calls through
            // only when QuickClickUtils.isFastClick() returns true.
            helper.getView<ConstraintLayout>(R.id.bookStore_soarItemView).setOnClickListener {
                if (QuickClickUtils.isFastClick()) {
                    mView?.JumpBookDetails(item, helper.adapterPosition)
                }
            }
        }
    }

    /**
     * The constructor's layoutResId is not used here: position 0 inflates
     * bookstore_commonlist_item and every other position inflates bookstore_gridelist_item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        //布局类型item
        val inflater = LayoutInflater.from(context)
        return if (viewType == TOP_ITEM) {
            BaseViewHolder(inflater.inflate(R.layout.bookstore_commonlist_item, parent, false))
        } else {
            BaseViewHolder(inflater.inflate(R.layout.bookstore_gridelist_item, parent, false))
        }
    }
}
