/*
 * Fills one bookstore module row: the module title plus a nested four-column grid whose first book
 * fills a whole row. Each onBindViewData call stores the context, data and position, then builds a
 * fresh layout manager and grid adapter, so nothing from an earlier bind carries over. The holder
 * hands itself to the grid adapter as the click callback. A tapped book comes back through
 * JumpBookDetails, which opens BookDetailActivity with that book.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreTopItemFourGrideQuickAdapter
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity
import com.garvebex.read.book.cafe.novel.view.HomeContract

class BookStoreType1ViewHolder(view: View) : BaseViewHolder(view),
    View.OnClickListener, HomeContract.BookStoreMoudulesClickView {
    /**
     * Kept from the last bind because JumpBookDetails needs it later to build and start the
     * intent.
     */
    var mContext: Context? = null
    var mData: BookStoreBookListBean? = null
    var bookStoreBottomRecyclerView: RecyclerView? = null
    var bookStoreTopItemFourGrideQuickAdapter: BookStoreTopItemFourGrideQuickAdapter? = null
    var mTabId: Int? = null
    var mPos: Int = 0

    fun onBindViewData(context: Context?, data: BookStoreBookListBean?, position: Int) {
        mContext = context
        this.mData = data
        mPos = position

        setText(R.id.bookStore_moduleName, data?.mName)

        //RecyclerView布局
        bookStoreBottomRecyclerView = getView(R.id.bookStore_bottomRecyclerView)
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        bookStoreBottomRecyclerView?.apply {
            layoutManager = gridLayoutManager
        }
        // the first item spans the whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example with nine books: book 0 fills the first row, then books 1–4 and books
                // 5–8 each form a row of four.
                return if (position == 0) 4 else 1
            }
        }

        // This holder is passed as the click view, which is how taps on grid items reach
        // JumpBookDetails.
        bookStoreTopItemFourGrideQuickAdapter =
            BookStoreTopItemFourGrideQuickAdapter(-1, null, this)
        bookStoreBottomRecyclerView?.apply {
            adapter = bookStoreTopItemFourGrideQuickAdapter
        }
        bookStoreTopItemFourGrideQuickAdapter?.setList(mData?.bookList)
    }

    
    ///HomeContract.BookStoreMoudulesClickView
    override fun JumpBookDetails(bookStoreBookListBean: BookStoreBookListBean, adapterPosition: Int) {
        // Built from the tapped book that the grid adapter passes in.
        val bookBean = BookBean(bookStoreBookListBean)
        // Records which module holder opened the detail screen.
        bookBean.from = "BookStoreType1ViewHolder"
        val intent = Intent(mContext, BookDetailActivity::class.java)
        val bundle = Bundle()
        // The BookBean is serialized into the extras under "BUNDLE_NAME", and the receiving screen
        // must read the same key.
        bundle.putSerializable("BUNDLE_NAME", bookBean)
        intent.putExtras(bundle)
        mContext?.startActivity(intent)
    }

    override fun onClick(view: View) {
        when (view.id) {

        }

    }
}
