/*
 * Builds one BookStoreCommonListFragment for each non-null category at construction. Each fragment
 * receives the category, mId, sourceSection and its list index in an arguments Bundle, and the
 * pages are titled by categoryName. The fragments are fixed once built, so changing mDataList
 * afterwards does not add or remove pages.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.garvebex.read.book.cafe.novel.config.customview.CustomFragmentPagerAdapter
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBookListBean
import com.garvebex.read.book.cafe.novel.ui.base.BaseLazyFragment
import com.garvebex.read.book.cafe.novel.ui.bookstore.fragment.BookStoreCommonListFragment

/**
 * 榜单分类详情适配器
 */
class BookStoreCommonListFragmentPagerAdapter(
    fm: FragmentManager,
    var mDataList: ArrayList<BookStoreCategoryBookListBean?>?, mId: Int, sourceSection: String
) : CustomFragmentPagerAdapter(fm) {
    /**
     * Stays null when mDataList is null, which gives zero pages.
     */
    private var fragments: ArrayList<BaseLazyFragment>? = null
    var mId: Int
    var sourceSection: String

    init {
        this.mId = mId
        this.sourceSection = sourceSection
        if (mDataList != null) {
            if (fragments == null) fragments = ArrayList()
            for (storeListBean in mDataList) {
                if (storeListBean == null) continue
                val fragment = BookStoreCommonListFragment()
                val bundle = Bundle()
                // The receiving fragment finds these values only under these exact keys:
                // "listBean", "mId", "sourceSection" and "fragmentPos".
                bundle.putSerializable("listBean", storeListBean)
                bundle.putInt("mId", this.mId)
                bundle.putString("sourceSection", this.sourceSection)
                // Like the card adapter, the index counts nulls, so for [null, A] the fragment for
                // A gets fragmentPos 1.
                bundle.putInt("fragmentPos", mDataList!!.indexOf(storeListBean))
                fragment.arguments = bundle
                fragments?.add(fragment)
            }
        }
    }

    override fun getCount(): Int {
        // One page per built fragment; null entries get no page.
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    /**
     * 重写此方法设置TabLayout中的文字
     */
    override fun getPageTitle(position: Int): CharSequence? {
        // filterNotNull repeats the skipping done in init, so titles line up with pages: for
        // [null, A], page 0 is titled A. getOrNull returns null past the end.
        val storeListBean: BookStoreCategoryBookListBean? = mDataList?.filterNotNull()?.getOrNull(position)
        return storeListBean?.categoryName
    }
}
