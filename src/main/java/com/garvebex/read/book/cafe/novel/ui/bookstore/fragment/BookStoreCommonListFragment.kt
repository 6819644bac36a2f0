/*
 * Shows a category's books as a vertical list. initView builds the RecyclerView with a
 * LinearLayoutManager and an adapter that starts with no data. It also registers taps on each
 * row's bookStore_soarItemView. initLazyData reads a BookStoreCategoryBookListBean from the
 * arguments and hands its bookList to the adapter; it can only show rows if initView has already
 * created the adapter. A tap looks up the bean at the tapped position and opens BookDetailActivity
 * with a BookBean built from it.
 */
package com.garvebex.read.book.cafe.novel.ui.bookstore.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreCommonListQuickAdapter
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBookListBean
import com.garvebex.read.book.cafe.novel.ui.base.BaseLazyFragment
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity

import com.chad.library.adapter.base.listener.OnItemChildClickListener

class BookStoreCommonListFragment : BaseLazyFragment(), OnItemChildClickListener {
    private var bookStore_CommonRecyclerView: RecyclerView? = null
    var bookStoreCommonListQuickAdapter: BookStoreCommonListQuickAdapter? = null
    /**
     * Holds the same list object as the argument bean's bookList.
     */
    var mList: ArrayList<BookStoreBookListBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.bookstore_recyclerview_fragment
    }

    val mSourceSection: String? by lazy {
        arguments?.getString("sourceSection")
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so this is null only without an arguments bundle.
     */
    val mId: Int? by lazy {
        arguments?.getInt("mId")
    }

    val mFragmentPos: Int? by lazy {
        arguments?.getInt("fragmentPos")
    }

    override fun initLazyData() {
        var listBean =
            arguments?.getSerializable("listBean") as BookStoreCategoryBookListBean?
        listBean?.let {
            mList = it.bookList
            // The call is skipped when the adapter is still null, so mList is stored but not
            // displayed.
            bookStoreCommonListQuickAdapter?.setList(mList)

        }


    }

    override fun initView() {
        bookStore_CommonRecyclerView =
            requireView().findViewById(R.id.bookStore_CommonRecyclerView)
        bookStore_CommonRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
        }
        // The adapter starts with null data, and rows arrive later through setList in
        // initLazyData.
        bookStoreCommonListQuickAdapter = BookStoreCommonListQuickAdapter(
            R.layout.bookstore_commonlist_item,
            null, 1
        )
        bookStore_CommonRecyclerView?.apply {
            adapter = bookStoreCommonListQuickAdapter
        }
        bookStoreCommonListQuickAdapter?.apply {
            // Only taps on this child view id are reported to onItemChildClick.
            addChildClickViewIds(R.id.bookStore_soarItemView)
            setOnItemChildClickListener(this@BookStoreCommonListFragment)
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (QuickClickUtils.isFastClick()) {
            bookStoreCommonListQuickAdapter?.let {
                bookStoreCommonListQuickAdapter?.data?.let {
                    // The position indexes straight into the adapter's current data.
                    var listBean: BookStoreBookListBean? =
                        bookStoreCommonListQuickAdapter?.data
                            ?.get(position) as BookStoreBookListBean?
                    if (listBean != null) {
                        var book = BookBean(listBean)
                        // Marks this list screen as the place the detail page was opened from.
                        book.from = "BookStoreCommonListFragment"
                        var intent = Intent(mContext, BookDetailActivity::class.java)
                        var bundle = Bundle()
                        bundle.putSerializable("BUNDLE_NAME", book!!)
                        intent.putExtras(bundle)
                        mContext?.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Results passed to the base class's request callback are not handled here.
     */
    override fun onSuccessful(result: Any, requestCode: Int, parm: Map<*, *>?) {
    }
}
