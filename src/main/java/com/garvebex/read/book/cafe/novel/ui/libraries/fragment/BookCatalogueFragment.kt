/*
 * Reader drawer that hosts a chapter list and a bookmark list in a ViewPager, with two tabs that
 * switch between them. initView reads the book arguments, builds both child fragments with the
 * same argument bundle and keeps the tab colors in step with the page. Page swipes, tab clicks and
 * switchNightMode all write to or read currentIdx and isNight, so a tab's color depends on both
 * values. Night mode, the free-chapter flag and the visibility hint are passed on to the child
 * fragments.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.fragment

import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.libraries.LibrariesFragmentPagerAdapter
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment

/**
 * Reader drawer with two ViewPager pages: chapters at index 0 and bookmarks at index 1. currentIdx
 * follows the selected page and drives the colors in switchNightMode.
 */
class BookCatalogueFragment : BaseFragment(){
    private var viewPager_readingDrawer: ViewPager? = null
    private var tv_chapter: TextView? = null
    private var tv_bookmark: TextView? = null
    var bookCatalogueChapterFragment: BookCatalogueChapterFragment? = null
    var bookCatalogueBookmarkFragment: BookCatalogueBookmarkFragment? = null
    var fragments: MutableList<Fragment>? = null
    var currentIdx = 0
    /**
     * Passed to the chapter fragment's constructor, not through its bundle.
     */
    var isAllChapterFree = false
    var isNight=false
    var bookId: String? = ""//书籍id
    var bookTitle: String? = ""//书籍名称
    var catalogFrom: String? = ""

    var mCurPos = 0
    override fun getLayoutId(): Int {
       return R.layout.reader_settings_catalog
    }

    override fun initData() {
    }
    override fun initView() {
        viewPager_readingDrawer = requireView().findViewById(R.id.viewPager_readingDrawer)
        tv_chapter = requireView().findViewById(R.id.tv_chapter)
        tv_bookmark = requireView().findViewById(R.id.tv_bookmark)
        // With no arguments, the book fields keep their empty-string defaults; getString may set
        // them to null when a key is missing.
        val bundle = arguments
        if (bundle != null) {
            isAllChapterFree = bundle.getBoolean("isAllChapterFree", false)
            bookId = bundle.getString("bookId")
            bookTitle = bundle.getString("bookTitle")
            catalogFrom = bundle.getString("catalogFrom")
        }
        // A single Bundle instance is given to both child fragments as their arguments.
        val bundleList = Bundle()
        bundleList.putString("bookId", bookId)
        bundleList.putString("catalogFrom", catalogFrom)
        bundleList.putString("bookTitle", bookTitle)
        bookCatalogueChapterFragment = BookCatalogueChapterFragment(isAllChapterFree)
        bookCatalogueChapterFragment!!.arguments = bundleList
        bookCatalogueBookmarkFragment = BookCatalogueBookmarkFragment()
        bookCatalogueBookmarkFragment!!.arguments = bundleList
        // The chapter fragment is added first and the bookmark fragment second, so they sit at the
        // indexes that currentIdx and the color checks expect.
        fragments = ArrayList()
        fragments!!.add(bookCatalogueChapterFragment!!)
        fragments?.add(bookCatalogueBookmarkFragment!!)
        val adapter =
            LibrariesFragmentPagerAdapter(
                childFragmentManager,
                fragments as MutableList<Fragment>
            )
        viewPager_readingDrawer?.adapter = adapter
        // Swipes recolor the tabs in the same way as clicks; for example, position 1 at night
        // gives the chapter tab color_80FFFFFF and the bookmark tab color_FF458EE8.
        viewPager_readingDrawer?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentIdx = position
                val other = if (isNight) R.color.color_80FFFFFF else R.color.color_FF939393
                tv_chapter?.setTextColor(resources.getColor(if (position == 0) R.color.color_FF458EE8 else other))
                tv_bookmark?.setTextColor(resources.getColor(if (position == 1) R.color.color_FF458EE8 else other))
            }
        })
        tv_chapter?.setOnClickListener {
            tv_chapter?.setTextColor(
                resources.getColor(
                    R.color.color_FF458EE8
                )
            )
            if (isNight) {
                tv_bookmark?.setTextColor(resources.getColor(R.color.color_80FFFFFF))
            } else {
                tv_bookmark?.setTextColor(
                    resources.getColor(
                        R.color.color_FF939393
                    )
                )
            }
            currentIdx = 0
            // If the page changes, setting currentItem also fires onPageSelected, which applies
            // the same colors again.
            viewPager_readingDrawer?.currentItem = 0

            //阅读内点击上报
            reportClick("ChapterList")
        }
        tv_bookmark?.setOnClickListener {
            tv_bookmark?.setTextColor(
                resources.getColor(
                    R.color.color_FF458EE8
                )
            )
            if (isNight) {
                tv_chapter?.setTextColor(resources.getColor(R.color.color_80FFFFFF))
            } else {
                tv_chapter?.setTextColor(
                    resources.getColor(
                        R.color.color_FF939393
                    )
                )
            }
            currentIdx = 1
            viewPager_readingDrawer?.currentItem = 1

            //阅读内点击上报
            reportClick("BookMarkList")
        }
    }


    /**
     * 通知免费/付费的刷新
     */
    fun notifyAllChapterFree(bookId: String, isAllFree: Boolean) {
        // Passed on only when the id is not blank and matches this drawer's book; an update for
        // any other book is ignored.
        if (Utils.isNotBlank(bookId) && bookId == this.bookId) {
            if (bookCatalogueChapterFragment!= null){
                bookCatalogueChapterFragment?.notifyAllChapterFree(bookId, isAllFree)
            }
        }
    }

    //上报
    private fun reportClick(to: String?) {
        // Sends a ReadClick event whose "to" entry names the list that was opened.
        val map =
            HashMap<String, Any?>()
        map["to"] = to
        EventReportManager.getInstance().reportEvent(
            context, EventVo("ReadClick", map)
        )
    }

    /**
     * No service results are handled by this fragment.
     */
    override fun onSuccessful(data: Any?, serviceId: Int, parm1: MutableMap<Any?, Any?>?) {
    }

    /**
     * Both child fragments get the same visibility hint as the drawer.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        bookCatalogueChapterFragment?.userVisibleHint = isVisibleToUser
        bookCatalogueBookmarkFragment?.userVisibleHint = isVisibleToUser
    }

    fun switchNightMode(mode: Boolean) {
        // Repeating the current mode does nothing, so the children and the tabs are only updated
        // when the mode really changes.
        if (isNight == mode) {
            return
        }
        isNight = mode
        // Before initView runs, the children are null and are skipped, but the new mode is still
        // stored for later swipes and clicks.
        if (bookCatalogueChapterFragment != null) {
            bookCatalogueChapterFragment!!.switchNightMode(mode)
        }
        if (bookCatalogueBookmarkFragment != null) {
            bookCatalogueBookmarkFragment!!.switchNightMode(mode)
        }
        var color = resources.getColor(R.color.color_ffffff)
        if (mode) {
            color = resources.getColor(R.color.color_66010103)
        }
        tv_chapter?.setBackgroundColor(color)
        tv_bookmark?.setBackgroundColor(color)
        // The selected tab, taken from currentIdx, is always color_FF458EE8; the other tab is
        // color_80FFFFFF at night and color_FF939393 by day.
        if (mode) {
            if (currentIdx == 0) {
                tv_chapter?.setTextColor(resources.getColor(R.color.color_FF458EE8))
                tv_bookmark?.setTextColor(resources.getColor(R.color.color_80FFFFFF))
            } else {
                tv_chapter?.setTextColor(resources.getColor(R.color.color_80FFFFFF))
                tv_bookmark?.setTextColor(resources.getColor(R.color.color_FF458EE8))
            }
        } else {
            if (currentIdx == 0) {
                tv_chapter?.setTextColor(resources.getColor(R.color.color_FF458EE8))
                tv_bookmark?.setTextColor(resources.getColor(R.color.color_FF939393))
            } else {
                tv_chapter?.setTextColor(resources.getColor(R.color.color_FF939393))
                tv_bookmark?.setTextColor(resources.getColor(R.color.color_FF458EE8))
            }
        }
    }
}
