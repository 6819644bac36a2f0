/*
 * Binds a bookstore module that shows its name above a vertical list of the books in
 * bookPage.rows. Each bind creates a fresh list adapter and registers this holder for clicks on
 * each row's bookStore_soarItemView. A row tap, when QuickClickUtils.isFastClick() returns true,
 * wraps that row in a BookBean tagged with this class's name. It then opens BookDetailActivity
 * with the book serialized under "BUNDLE_NAME".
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

class BookStoreType9ViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener, OnItemChildClickListener {
    var mContext: Context? = null
    var mData: BookStoreBookListBean? = null
    var bookStoreBottomRecyclerView: RecyclerView? = null
    var mBookStoreCommonListAdapter: BookStoreCommonListQuickAdapter? = null
    var mPos: Int = 0

    fun onBindViewData(context: Context?, data: BookStoreBookListBean?, position: Int) {
        mContext = context
        mData = data
        mPos = position
        // The context, data and position are stored before these early returns. If data or
        // bookPage is null, the list views keep their previous contents.
        data?: return
        val bookPage = data.bookPage ?: return
        setText(R.id.bookStore_moduleName, mData?.mName)
        bookStoreBottomRecyclerView = getView<RecyclerView>(R.id.bookStore_bottomRecyclerView)
        //下面的数据
        bookStoreBottomRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with no data; the rows are supplied by setList on the next line but
        // one.
        mBookStoreCommonListAdapter = BookStoreCommonListQuickAdapter(R.layout.bookstore_commonlist_item, null, 1)
        bookStoreBottomRecyclerView?.adapter = mBookStoreCommonListAdapter
        mBookStoreCommonListAdapter?.setList(bookPage.rows)
        // The view id must be registered here for onItemChildClick to fire for that view.
        mBookStoreCommonListAdapter?.addChildClickViewIds(R.id.bookStore_soarItemView)
        mBookStoreCommonListAdapter?.setOnItemChildClickListener(this)
    }

    /**
     * The empty when handles no ids, so clicks routed here do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (QuickClickUtils.isFastClick()) {
            // The cast requires each row to be a BookStoreBookListBean; a row of another type
            // throws ClassCastException.
            val dataT = mBookStoreCommonListAdapter?.data?.get(position) as BookStoreBookListBean?
            dataT?.let {
                val book = BookBean(it)
                book.from = "BookStoreType9ViewHolder"
                //跳转到详情页
                val intent = Intent(mContext, BookDetailActivity::class.java)
                val bundle = Bundle()
                // The detail screen reads the book from the extras under this key.
                bundle.putSerializable("BUNDLE_NAME", book)
                intent.putExtras(bundle)
                mContext?.startActivity(intent)
            }
        }
    }
}
