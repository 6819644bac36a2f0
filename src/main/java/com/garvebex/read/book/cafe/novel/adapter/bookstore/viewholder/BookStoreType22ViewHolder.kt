/*
 * Fills a bookstore module card that shows the module title, hides the right-hand text and lays
 * the books out in a three-column grid of card items. On each bind, onBindViewData builds a new
 * grid adapter and registers taps on each item's card view. Those taps come back to this holder as
 * the child-click listener. onItemChildClick looks up the tapped book by position in the adapter's
 * own list and opens BookDetailActivity with it.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreCardTitleQuickAdapter
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity

import com.chad.library.adapter.base.listener.OnItemChildClickListener

class BookStoreType22ViewHolder(view: View) : BaseViewHolder(view),
    View.OnClickListener, OnItemChildClickListener {
    var mContext: Context? = null
    var mData: BookStoreBookListBean? = null
    var bookStoreBottomRecyclerView: RecyclerView? = null
    var mBookStoreCardTitleAdapter: BookStoreCardTitleQuickAdapter? = null

    fun onBindViewData(context: Context?, data: BookStoreBookListBean?) {
        mContext = context
        this.mData = data

        setText(R.id.bookStore_moduleName, data?.mName)
        (getView(R.id.bookStore_rightText) as TextView).visibility = View.INVISIBLE //右边不可见

        //RecyclerView布局
        bookStoreBottomRecyclerView = getView(R.id.bookStore_bottomRecyclerView)
        // The cast needs the RecyclerView's parent to supply FrameLayout params; a different
        // parent type or a missing view makes this line throw.
        val moduleParams =
            bookStoreBottomRecyclerView?.layoutParams as FrameLayout.LayoutParams
        // setMargins takes raw pixels, so these offsets do not scale with screen density.
        moduleParams.setMargins(23, 144, 23, 0)
        bookStoreBottomRecyclerView?.apply {
            layoutManager = GridLayoutManager(mContext, 3)
        }
        mBookStoreCardTitleAdapter =
            BookStoreCardTitleQuickAdapter(R.layout.bookstore_cardtitle_type22_item, null)
        bookStoreBottomRecyclerView?.apply {
            adapter = mBookStoreCardTitleAdapter
        }
        mBookStoreCardTitleAdapter?.setList(mData?.bookList)

        ///点击
        mBookStoreCardTitleAdapter?.addChildClickViewIds(R.id.booStore_cardView)
        mBookStoreCardTitleAdapter?.setOnItemChildClickListener(this)
    }

    ///ItemChildClickListener
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Navigation runs only when isFastClick() returns true; otherwise the tap does nothing.
        if (QuickClickUtils.isFastClick()) {
            // Reads from the adapter's data rather than mData, so the position matches the list
            // the adapter actually shows.
            val data = mBookStoreCardTitleAdapter?.data?.get(position)
            if (data != null) {
                val bookBean = BookBean(data)
                // Records which module holder opened the detail screen.
                bookBean.from = "BookStoreType22ViewHolder"
                val intent = Intent(mContext, BookDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("BUNDLE_NAME", bookBean)
                intent.putExtras(bundle)
                mContext?.startActivity(intent)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {

        }
    }

}
