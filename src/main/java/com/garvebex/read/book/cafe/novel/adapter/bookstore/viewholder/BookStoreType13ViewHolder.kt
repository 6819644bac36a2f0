/*
 * Binds a bookstore module whose category book lists become swipeable pages, each titled by a tab
 * in a MagicIndicator strip. onBindViewData stores the context, module and child fragment manager,
 * then calls setTabViewPager only when the category list is non-empty. setTabViewPager depends on
 * those stored fields. It gives the ViewPager a fragment pager adapter built from the list and
 * builds a CommonNavigator whose tab count and titles come from the same list. It then binds the
 * indicator to the pager so both follow the same page.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreCommonListFragmentPagerAdapter
import com.garvebex.read.book.cafe.novel.config.tool.dp2px
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBookListBean
import com.garvebex.read.book.cafe.novel.widget.magicindicator.MagicIndicator
import com.garvebex.read.book.cafe.novel.widget.magicindicator.helper.CommonNavigatorAdapter
import com.garvebex.read.book.cafe.novel.widget.magicindicator.helper.IPagerIndicator
import com.garvebex.read.book.cafe.novel.widget.magicindicator.helper.IPagerTitleView
import com.garvebex.read.book.cafe.novel.widget.magicindicator.helper.ViewPagerHelper
import com.garvebex.read.book.cafe.novel.widget.magicindicator.view.ClipPagerTitleView
import com.garvebex.read.book.cafe.novel.widget.magicindicator.view.CommonNavigator
import com.garvebex.read.book.cafe.novel.widget.magicindicator.view.CustomPagerIndicator

/**
 * Module showing its category book lists as tabs over a ViewPager.
 */
class BookStoreType13ViewHolder(view: View) : BaseViewHolder(view) {
    var mCommonNavigator: CommonNavigator? = null
    var mContext: Context? = null
    var mData: BookStoreBookListBean? = null
    var bookStoreTabViewPager: ViewPager? = null
    var bookStoreTabMagicIndicator: MagicIndicator? = null
    var mChildFragmentManager: FragmentManager? = null
    fun onBindViewData(context: Context?, data: BookStoreBookListBean?, childFragmentManager: FragmentManager) {
        mContext = context
        mData = data
        mChildFragmentManager = childFragmentManager
        // The !! throws if the module or its categoryBookList is null, so callers must pass data
        // that has a list; an empty list leaves the pager unconfigured.
        if (mData?.categoryBookList?.isNotEmpty()!!) {
            setTabViewPager("cafe")
        }
    }

    /**
     * 加载VIewPager以及配置Tab
     */
    fun setTabViewPager(sourceSection: String) {
        if (mData != null) {
            val categoryBookList = mData?.categoryBookList
            if (categoryBookList != null) {
                bookStoreTabViewPager = getView(R.id.bookStore_tabViewPager)
                bookStoreTabMagicIndicator = getView(R.id.bookStore_tabMagicIndicator)
                bookStoreTabViewPager?.setAdapter(
                    mData?.let {
                        // mChildFragmentManager and, below, mContext are read with !!, so
                        // onBindViewData must have stored them first; the list cast throws unless
                        // the category list is an ArrayList.
                        BookStoreCommonListFragmentPagerAdapter(mChildFragmentManager!!,
                            categoryBookList as ArrayList<BookStoreCategoryBookListBean?>, it.mId, sourceSection)
                    }
                )
                // The offscreen limit equals the number of categories, so every page is kept once
                // it has been created; with 5 categories the limit is 5, and no page is destroyed
                // while swiping.
                bookStoreTabViewPager?.setOffscreenPageLimit(categoryBookList.size)
                mCommonNavigator = CommonNavigator(mContext!!)
                mCommonNavigator?.setAdapter(object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return categoryBookList.size
                    }

                    override fun getIndicator(context: Context?): IPagerIndicator? {
                        val indicator = CustomPagerIndicator(context, R.drawable.bookstore_indicator_icon)
                        return indicator
                    }

                    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                        var clipPagerTitleView: ClipPagerTitleView? = null
                        val categoryBook = categoryBookList[index]
                        clipPagerTitleView = ClipPagerTitleView(context)
                        clipPagerTitleView.setText(categoryBook?.categoryName)
                        clipPagerTitleView.setTextSize(16f.dp2px())
                        clipPagerTitleView.setTextColor(R.color.color_25000000)
                        clipPagerTitleView.setClipColor(R.color.color_3385FD)
                        // Tapping a tab moves the pager to that tab's index; the index matches the
                        // page order because both adapters read the same list.
                        clipPagerTitleView.setOnClickListener(View.OnClickListener { bookStoreTabViewPager?.setCurrentItem(index) })
                        return clipPagerTitleView
                    }
                })
                bookStoreTabMagicIndicator?.setNavigator(mCommonNavigator)
                // ViewPagerHelper.bind ties the indicator to the pager's page changes, so swiping
                // between pages moves the highlighted tab.
                ViewPagerHelper.bind(bookStoreTabMagicIndicator, bookStoreTabViewPager)
            }
        }
    }
}
