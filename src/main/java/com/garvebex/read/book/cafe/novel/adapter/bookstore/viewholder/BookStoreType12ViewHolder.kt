/*
 * Binds one bookstore module into a header plus a four-column grid of book cards, and opens the
 * book detail screen when a card is tapped. onBindViewData must run first: it stores the context
 * and module data, builds a fresh card adapter over the module's book list, and registers this
 * holder as the card click listener. onItemChildClick then reads the tapped item back from that
 * adapter, wraps it in a BookBean and launches BookDetailActivity through the stored context.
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

/**
 * Module shown as a four-column grid of book cards; the right-hand header text is only visible for module id 13.
 */
class BookStoreType12ViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener, OnItemChildClickListener {
    var mContext: Context? = null
    var mBookStoreCardTitleAdapter: BookStoreCardTitleQuickAdapter? = null
    var bookStoreBottomRecyclerView: RecyclerView? = null
    var mData: BookStoreBookListBean? = null
    fun onBindViewData(context: Context?, data: BookStoreBookListBean?) {
        mContext = context
        mData = data
        // The right-hand text is hidden unless the module is present and its mId equals 13; for
        // any other id, or a null module, setGone receives true.
        setText(R.id.bookStore_moduleName, data?.mName).setText(R.id.bookStore_rightText, mContext?.getString(R.string.exclusive_area) as CharSequence?).setGone(R.id.bookStore_rightText, !(mData != null && mData?.mId == 13))
        val rightTextView = getView<TextView>(R.id.bookStore_rightText)
        rightTextView?.setOnClickListener(this)
        bookStoreBottomRecyclerView = getView(R.id.bookStore_bottomRecyclerView) as RecyclerView?
        val params = bookStoreBottomRecyclerView?.getLayoutParams() as FrameLayout.LayoutParams
        params.setMargins(23, 144, 23, 0)
        bookStoreBottomRecyclerView?.setLayoutManager(GridLayoutManager(mContext, 4))
        // A new adapter is created on every bind, so the cards of any module previously bound to
        // this holder are replaced rather than reused.
        mBookStoreCardTitleAdapter = BookStoreCardTitleQuickAdapter(R.layout.bookstore_cardtitle_item, null)
        bookStoreBottomRecyclerView?.setAdapter(mBookStoreCardTitleAdapter)
        mBookStoreCardTitleAdapter?.setList(mData?.bookList)
        mBookStoreCardTitleAdapter?.addChildClickViewIds(R.id.booStore_cardView)
        mBookStoreCardTitleAdapter?.setOnItemChildClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.getId()) {
                else -> {}
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A card opens details only when QuickClickUtils.isFastClick() returns true; get(position)
        // throws if the position is outside the adapter's data.
        if (QuickClickUtils.isFastClick()) {
            if (mBookStoreCardTitleAdapter != null) {
                if (mBookStoreCardTitleAdapter?.data != null) {
                    val data = mBookStoreCardTitleAdapter?.data?.get(position) as BookStoreBookListBean?
                    if (data != null) {
                        val bookBean = BookBean(data)
                        bookBean.from = "BookStoreType12ViewHolder"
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
