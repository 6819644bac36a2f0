/*
 * Fills a bookstore module with its title and a vertical list of books. Every bind creates a
 * LinearLayoutManager and a BookStoreCommonListQuickAdapter over the module's bookList. The holder
 * also registers for taps on each row's bookStore_soarItemView. A tap finds the book by position
 * in the adapter's data and starts BookDetailActivity with a serialized BookBean, which carries
 * this holder's name as its source.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreCommonListQuickAdapter
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity

import com.chad.library.adapter.base.listener.OnItemChildClickListener

class BookStoreType4ViewHolder(view: View) : BaseViewHolder(view),
    View.OnClickListener, OnItemChildClickListener {
    var mContext: Context? = null
    var mData: BookStoreBookListBean? = null
    var bookStoreBottomRecyclerView: RecyclerView? = null
    var mBookStoreCommonListAdapter: BookStoreCommonListQuickAdapter? = null
    var mPos: Int = 0

    fun onBindViewData(context: Context?, data: BookStoreBookListBean?, position: Int) {
        mContext = context
        this.mData = data
        mPos = position

        setText(R.id.bookStore_moduleName, data?.mName)

        //RecyclerView布局
        bookStoreBottomRecyclerView = getView(R.id.bookStore_bottomRecyclerView)
        bookStoreBottomRecyclerView?.apply {
            // Uses the bind-time context argument rather than mContext; both hold the same value
            // at this point.
            layoutManager = LinearLayoutManager(context)
        }
        // The trailing 1 is passed to the adapter unchanged, and the adapter decides what it
        // means.
        mBookStoreCommonListAdapter = BookStoreCommonListQuickAdapter(R.layout.bookstore_commonlist_item, null, 1)
        bookStoreBottomRecyclerView?.apply {
            adapter = mBookStoreCommonListAdapter
        }
        // A new adapter is built on every bind, so the rows always show the latest bookList, at
        // the cost of rebuilding the rows.
        mBookStoreCommonListAdapter?.setList(mData?.bookList)

        //点击
        mBookStoreCommonListAdapter?.addChildClickViewIds(R.id.bookStore_soarItemView)
        mBookStoreCommonListAdapter?.setOnItemChildClickListener(this)
    }

    ///ItemChildClickListener
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The book detail opens only when isFastClick() returns true.
        if (QuickClickUtils.isFastClick()) {
            // The book is taken from the adapter, so it matches the tapped row; a null result
            // skips navigation.
            val data = mBookStoreCommonListAdapter?.data?.get(position)
            if (data != null) {
                val bookBean = BookBean(data)
                bookBean.from = "BookStoreType4ViewHolder"
                val intent = Intent(mContext, BookDetailActivity::class.java)
                val bundle = Bundle()
                // The key "BUNDLE_NAME" must match the key the receiving screen reads.
                bundle.putSerializable("BUNDLE_NAME", bookBean)
                intent.putExtras(bundle)
                mContext?.startActivity(intent)
            }
        }
    }


    override fun onClick(view: View) {
        when (view.id) {

        }

    }
}
