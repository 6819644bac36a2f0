/*
 * Binds one bookstore module as a titled two-column grid of books and opens a book's detail screen
 * when its item is tapped. onBindViewData stores the context, module and position, builds a new
 * grid adapter over the module's book list, and registers this holder as its item-child click
 * listener. onItemChildClick reads the tapped entry back from that adapter and launches
 * BookDetailActivity with it.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreGrideListQuickAdapter
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Module showing its books in a two-column grid.
 */
class BookStoreType14ViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener, OnItemChildClickListener {
    var mContext: Context? = null
    var mBookStoreGrideAdapter: BookStoreGrideListQuickAdapter? = null
    var bookStoreBottomRecyclerView: RecyclerView? = null
    var mData: BookStoreBookListBean? = null
    var mPos = 0
    fun onBindViewData(context: Context?, data: BookStoreBookListBean?, position: Int) {
        mContext = context
        mData = data
        mPos = position
        setText(R.id.bookStore_sexSelectModuleName,
            mData?.mName)
        bookStoreBottomRecyclerView = getView(R.id.bookStore_bottomRecyclerView) as RecyclerView?
        bookStoreBottomRecyclerView?.setLayoutManager(GridLayoutManager(mContext, 2))
        mBookStoreGrideAdapter = BookStoreGrideListQuickAdapter(R.layout.bookstore_gridelist_item, null,1)
        bookStoreBottomRecyclerView?.setAdapter(mBookStoreGrideAdapter)
        // A null book list is passed straight to setList; only taps on the bookStore_soarItemView
        // child of each item reach onItemChildClick.
        mBookStoreGrideAdapter?.setList(mData?.bookList)
        mBookStoreGrideAdapter?.addChildClickViewIds(R.id.bookStore_soarItemView)
        mBookStoreGrideAdapter?.setOnItemChildClickListener(this)
    }

    override fun onClick(v: View?) {}
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Navigation happens only when QuickClickUtils.isFastClick() returns true and the tapped
        // entry is non-null; the cast throws if an entry is not a BookStoreBookListBean.
        if (QuickClickUtils.isFastClick()) {
            if (mBookStoreGrideAdapter != null) {
                if (mBookStoreGrideAdapter?.data != null) {
                    val data = mBookStoreGrideAdapter?.data?.get(position) as BookStoreBookListBean?
                    if (data != null) {
                        val bookBean = BookBean(data)
                        // The from tag names this holder, and the BookBean travels as a
                        // Serializable extra under the key BUNDLE_NAME; nothing starts if mContext
                        // is null.
                        bookBean.from = "BookStoreType14ViewHolder"
                        val toIntent = Intent(mContext, BookDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("BUNDLE_NAME", bookBean)
                        toIntent.putExtras(bundle)
                        mContext?.startActivity(toIntent)

                    }
                }
            }
        }

    }
}
