/*
 * Binds a bookstore card-recommend module: a ViewPager of fragment pages, one per book, plus a row
 * of dot indicators below it. onBindViewData marks the first book as selected, sets the header
 * images and pager adapter by the module's mId, registers this holder as the page listener and
 * builds the dots. On each swipe, onPageSelected moves the selected flag to the new page and
 * rebuilds the dots, so the isCheck flags in bookList are the state that both the pager and the
 * indicator read. The indicator look is chosen by mId, with 30, 20 and 15 each getting their own
 * selector.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreCardRecommendFragmentPagerAdapter
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean

class BookStoreType6ViewHolder(view: View) : BaseViewHolder(view), ViewPager.OnPageChangeListener {
    private var mContext: Context? = null
    private var mData: BookStoreBookListBean? = null
    var bookStoreCardRecommendViewPager: ViewPager? = null
    var linearLayoutIndicatorView: LinearLayout? = null
    var mCurPos: Int = 0
    var mChildFragmentManager: FragmentManager? = null

    /**
     * data and data.bookList must be non-null, since the !! on the first check throws otherwise.
     * An empty list skips all binding, so a recycled holder keeps whatever it showed before.
     */
    fun onBindViewData(context: Context?, data: BookStoreBookListBean?, childFragmentManager: FragmentManager) {
        mContext = context
        mData = data
        mChildFragmentManager = childFragmentManager
        if (data?.bookList?.isNotEmpty()!!) {
            var checkI = 0
            if (mData != null && data.bookList != null) {
                // Every flag is cleared before it is counted, so checkI stays 0. As a result the
                // first book is always marked selected on bind, and the pager state from a
                // previous bind is discarded.
                for (dataT in data.bookList!!) {
                    dataT?.isCheck = false
                    if (dataT?.isCheck!!) { checkI++ }
                }
            }
            if (checkI == 0) {
                if (mData != null && data.bookList != null) {
                    val dataT = data.bookList!![0]
                    dataT?.isCheck = true
                }
            }
            // Only mId 15 swaps in its own header images. 30 and 20 go back to the layout's
            // defaults (none), as a recycled holder may still show the free-section images.
            when (mData?.mId) {
                //女生
                30 -> {
                    setImageDrawable(R.id.bookStore_cardRecommendTopBg, null)
                    setImageDrawable(R.id.bookStore_cardRecommendTopIcon, null)
                }
                //男生
                20 -> {
                    setImageDrawable(R.id.bookStore_cardRecommendTopBg, null)
                    setImageDrawable(R.id.bookStore_cardRecommendTopIcon, null)
                }
                //免费
                15 -> {
                    setImageResource(R.id.bookStore_cardRecommendTopBg, R.drawable.bookstore_free_topbg)
                    setImageResource(R.id.bookStore_cardRecommendTopIcon, R.drawable.bookstore_free_topicon)
                }
            }
            bookStoreCardRecommendViewPager = getView<ViewPager>(R.id.bookStore_cardRecommendViewPager)
            var baseFragmentAdapter: BookStoreCardRecommendFragmentPagerAdapter? = null
            if (mData != null) {
                //先设置Adapter
                baseFragmentAdapter = BookStoreCardRecommendFragmentPagerAdapter(mChildFragmentManager!!, mData!!.bookList, "", mData!!.mId)
            }
            bookStoreCardRecommendViewPager?.adapter = baseFragmentAdapter
            // Setting the limit to the list size keeps every page's fragment alive. For example,
            // with 4 books the limit is 4, so swiping never destroys a page.
            bookStoreCardRecommendViewPager?.offscreenPageLimit = mData?.bookList?.size!!
            // 设置监听
            bookStoreCardRecommendViewPager?.removeOnPageChangeListener(this)
            bookStoreCardRecommendViewPager?.addOnPageChangeListener(this)
            setIndicatorView()
        }
    }

    /**
     * This method is empty and is present only because the listener interface requires it.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        mCurPos = position
        // The guard skips out-of-range positions and pages that are already selected, which avoids
        // rebuilding the dots for nothing. For example, with 3 books and a swipe to page 2, flags
        // 0 and 1 are cleared, flag 2 is set and the third dot becomes selected.
        if (mData != null && mData!!.bookList != null && mCurPos < mData!!.bookList!!.size && !mData!!.bookList!![mCurPos]!!.isCheck) {
            for (dataT in mData!!.bookList!!) {
                if (dataT == null) {
                    continue
                }
                dataT.isCheck = false
            }
            mData!!.bookList!![mCurPos]?.isCheck = true
            setIndicatorView()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Rebuilds the dots from scratch, one per book in order. The old children are removed first so
     * dots do not pile up across binds and swipes.
     */
    fun setIndicatorView() {
        linearLayoutIndicatorView = getView<LinearLayout>(R.id.linearLayout_indicatorView)
        getView<LinearLayout>(R.id.linearLayout_indicatorView).removeAllViews()
        for (dataT in mData?.bookList!!) {
            val indicatorView = View.inflate(mContext, R.layout.bookstore_free_indicator_item, null)
            val ovalIndicator = indicatorView.findViewById<ImageView>(R.id.imageView_oval_indicator)!!
            // Any mId other than 30, 20 or 15 leaves the inflated item's own image in place.
            when (mData?.mId) {
                //女生
                30 -> {
                    ovalIndicator.setImageResource(R.drawable.bookstore_selector_girl_indicator)
                }
                //男生
                20 -> {
                    ovalIndicator.setImageResource(R.drawable.bookstore_selector_boy_indicator)
                }
                //免费
                15 -> {
                    ovalIndicator.setImageResource(R.drawable.bookstore_selector_free_indicator)
                }
            }
            // The drawable is a selector, so the selected dot's appearance follows the book's
            // isCheck flag.
            ovalIndicator.isSelected = dataT?.isCheck!!
            linearLayoutIndicatorView?.addView(indicatorView)
        }
        linearLayoutIndicatorView?.invalidate()
    }
}
