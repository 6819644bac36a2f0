/*
 * Binds a bookstore card that shows a horizontal row of category tabs above a four-column grid of
 * the chosen category's books. Each bind builds both inner adapters anew, marks one category as
 * checked, fills the grid from it and registers this holder as the child-click listener of both
 * adapters. Tapping a tab moves the check mark and swaps the grid's list. Tapping a book opens
 * BookDetailActivity with that book wrapped in a BookBean. The check mark is stored on the
 * category objects inside mData, so the selection stays in the data across rebinds.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreCardTitleQuickAdapter
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreCategoryTabQuickAdapter
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity

import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 分类书籍列表
 */
class BookStoreType11ViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener, OnItemChildClickListener {
    /**
     * Kept from the last bind, because onItemChildClick starts the detail activity from it.
     */
    var mContext: Context? = null
    var bookStoreCategoryRecyclerView: RecyclerView? = null
    var bookStoreCategoryBookRecyclerView: RecyclerView? = null
    /**
     * Tab clicks change isCheck directly on the categories held here.
     */
    var mData: BookStoreBookListBean? = null
    var mBookStoreSortTabAdapter: BookStoreCategoryTabQuickAdapter? = null
    var mBookStoreCardTitleAdapter: BookStoreCardTitleQuickAdapter? = null


    fun onBindViewData(context: Context?, data: BookStoreBookListBean?) {
        mContext = context
        mData = data
        // The "more categories" text is set and then hidden through setGone(true).
        setText(R.id.bookStore_moduleName, data?.mName)
                .setText(R.id.bookStore_rightText, context?.getString(R.string.more_categories))
                .setGone(R.id.bookStore_rightText, true)

        getView<TextView>(R.id.bookStore_rightText)?.setOnClickListener(this)

        bookStoreCategoryRecyclerView = getView(R.id.bookStore_categoryRecyclerView)
        bookStoreCategoryRecyclerView?.layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false)

        // Fresh adapters are created on every bind with a null list, and they are filled further
        // down once the selection is known.
        mBookStoreSortTabAdapter = BookStoreCategoryTabQuickAdapter(R.layout.bookstore_sort_tab_item, null)
        bookStoreCategoryRecyclerView?.adapter = mBookStoreSortTabAdapter

        bookStoreCategoryBookRecyclerView = getView(R.id.bookStore_categoryBookRecyclerView)
        // Four columns per row.
        bookStoreCategoryBookRecyclerView?.layoutManager = GridLayoutManager(mContext, 4)

        mBookStoreCardTitleAdapter = BookStoreCardTitleQuickAdapter(R.layout.bookstore_cardtitle_item, null)
        bookStoreCategoryBookRecyclerView?.adapter = mBookStoreCardTitleAdapter

        // For a non-empty list, the checked category (or the first, if none is checked) is marked
        // checked and its books fill the grid.
        // For a null or empty list, the grid stays empty.
        if (mData?.categoryBookList?.isEmpty() == false) {
            // For categories [A, B checked, C] the search gives 1, so B is used. If none is
            // checked it gives -1, and selected falls back to 0.
            val checked = mData?.categoryBookList?.indexOfFirst { it?.isCheck == true } ?: -1
            val selected = if (checked >= 0) checked else 0
            mData?.categoryBookList?.get(selected)?.isCheck = true
            mBookStoreCardTitleAdapter?.setList(mData?.categoryBookList?.get(selected)?.bookList)
        }
        // The tab list is set after the check mark is placed, so the tabs first draw with the
        // selection shown.
        mBookStoreSortTabAdapter?.setList(mData?.categoryBookList)
        // Child views must be registered by id, or onItemChildClick never receives their clicks.
        mBookStoreSortTabAdapter?.addChildClickViewIds(R.id.bookStore_rankingTabText)
        mBookStoreSortTabAdapter?.setOnItemChildClickListener(this)
        mBookStoreCardTitleAdapter?.addChildClickViewIds(R.id.booStore_cardView)
        mBookStoreCardTitleAdapter?.setOnItemChildClickListener(this)
    }

    override fun onClick(v: View) {
        v.id
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            //click rankingTab
            R.id.bookStore_rankingTabText -> {
                // Out-of-range positions are ignored, and tapping the tab that is already checked
                // changes nothing.
                mData?.categoryBookList?.let { categoryBookList ->
                    if (position < categoryBookList.size) {
                        if (!categoryBookList[position]?.isCheck!!) {
                            categoryBookList.forEach {
                                it?.isCheck = false
                            }
                            categoryBookList[position]?.isCheck = true
                            // A full refresh is used because two tabs change at once: the old one
                            // loses its mark and the new one gains it.
                            mBookStoreSortTabAdapter?.notifyDataSetChanged()
                            mBookStoreCardTitleAdapter?.setList(categoryBookList[position]?.bookList)
                        }
                    }
                }
            }
            //click book
            R.id.booStore_cardView -> {
                // Continues only when QuickClickUtils.isFastClick() returns true.
                if (QuickClickUtils.isFastClick()) {
                    // position indexes the grid adapter's current list, which is the checked
                    // category's books.
                    mBookStoreCardTitleAdapter?.data?.get(position)?.let {
                        val bookBean = BookBean(it)
                        bookBean.from = "BookStoreType11ViewHolder"
                        val intent = Intent(mContext, BookDetailActivity::class.java)
                        val bundle = Bundle()
                        // The book travels as a Serializable extra under the key "BUNDLE_NAME",
                        // with from set to this holder's name.
                        bundle.putSerializable("BUNDLE_NAME", bookBean)
                        intent.putExtras(bundle)
                        mContext?.startActivity(intent)
                    }
                }
            }

        }
    }


}
