/*
 * Builds one BookStoreCardRecommendFragment for each non-null book when the adapter is constructed
 * and serves them as ViewPager pages, each titled by its book's title. The fragments are fixed at
 * construction, so changing mDataList later does not rebuild them.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.garvebex.read.book.cafe.novel.config.customview.CustomFragmentPagerAdapter
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment
import com.garvebex.read.book.cafe.novel.ui.bookstore.fragment.BookStoreCardRecommendFragment

/**
 * 描述 ---卡片推荐viewPager适配器
 */
class BookStoreCardRecommendFragmentPagerAdapter(
    fm: FragmentManager,
    var mDataList: List<BookStoreBookListBean?>?, sourceSection: String, mId: Int
) : CustomFragmentPagerAdapter(fm) {
    /**
     * Filled once in init; it stays null when mDataList is null, which gives zero pages.
     */
    private var fragments //需要加载的Fragment
            : ArrayList<BaseFragment>? = null

    init {
        if (mDataList != null) {
            if (fragments == null) fragments = ArrayList() else fragments?.clear()
            for (`object` in mDataList) {
                if (`object` == null) continue
                // The index passed is from indexOf in the original list, nulls included. For
                // [null, A], A gets index 1, and equal duplicates all get the first match's index.
                val fragment =
                    BookStoreCardRecommendFragment.newInstance(
                        `object`,
                        sourceSection,
                        mId,
                        mDataList!!.indexOf(`object`)
                    )
                if (fragment != null) fragments?.add(fragment)
            }
        }
    }

    override fun getCount(): Int {
        // Page count follows the number of built fragments, so null entries get no page.
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    /**
     * 重写此方法设置TabLayout中的文字
     */
    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null when the entry at this position is null.
        val storeListBean: BookStoreBookListBean? = mDataList!![position]
        return storeListBean?.bookTitle
    }
}
