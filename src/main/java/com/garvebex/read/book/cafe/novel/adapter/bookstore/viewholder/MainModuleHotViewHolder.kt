/*
 * Binds the "hot" home-page module as a three-column grid of books under the module name.
 * onBindViewData stores the context and module, gives the grid a 16 dp bottom margin, creates a
 * new MainHomeHotListAdapter holding the module's bookList, and registers this holder for child
 * clicks. onItemChildClick then turns the tapped book into a BookBean tagged "home-hot" and opens
 * BookDetailActivity. That click handler relies on the mContext and adapter set by the latest
 * bind.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.HomeModuleVo
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity
import com.garvebex.read.book.cafe.novel.view.RecyclerGridItemDecoration
import com.xy.novel.arabica.adapter.bookstore.MainHomeHotListAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class MainModuleHotViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener,
    OnItemChildClickListener {
    var mContext: Context? = null
    var mData: HomeModuleVo? = null
    var bookStoreBottomRecyclerView: RecyclerView? = null
    var bookStoreChangeIcon: ImageView? = null

    var mMainHomeHotListAdapter: MainHomeHotListAdapter? = null
    fun onBindViewData(
        context: Context?,
        data: HomeModuleVo?
    )
    {
        mContext = context
        mData = data

        // A null module leaves every view as it was, including the previous adapter and its
        // listener.
        if (data != null) {
            setText(R.id.bookStore_moduleName, data.moduleName)
            bookStoreBottomRecyclerView =
                getView(R.id.bookStore_bottomRecyclerView)
            // Clears any fling listener already on the reused RecyclerView, so flings fall back to
            // the layout manager's default scrolling.
            bookStoreBottomRecyclerView?.onFlingListener = null
            val params = bookStoreBottomRecyclerView?.layoutParams as ConstraintLayout.LayoutParams
            // Only the bottom margin is set, to 16 dp converted to pixels; left, top and right
            // become 0.
            params.setMargins(0, 0, 0, DisplayUtils.dip2px(context, 16f))
            // Three spans, vertical and not reversed; seven books would fill rows of 3, 3 and 1.
            val layoutManager = GridLayoutManager(context,3, RecyclerView.VERTICAL, false)
            bookStoreBottomRecyclerView?.layoutManager = layoutManager
            // The list goes straight into the constructor here, rather than through setList as in
            // the other module holders.
            mMainHomeHotListAdapter = MainHomeHotListAdapter(
                R.layout.main_home_module_hot_item,
                data.bookList
            )
            bookStoreBottomRecyclerView?.adapter = mMainHomeHotListAdapter
            bookStoreBottomRecyclerView?.addItemDecoration(
                RecyclerGridItemDecoration(0, 3)
            )
            // Only taps on an item's bookStore_soarItemView child are routed to onItemChildClick.
            mMainHomeHotListAdapter?.addChildClickViewIds(R.id.bookStore_soarItemView)
            mMainHomeHotListAdapter?.setOnItemChildClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bookStore_changeIcon -> {}
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Continues only when isFastClick() returns true; the position is then looked up in the
        // current adapter's data.
        if (QuickClickUtils.isFastClick()) {
            mMainHomeHotListAdapter?.data?.get(position)?.let {
                val bookBean = BookBean(it)
                // A fixed tag "home-hot" marks the source, where the horizontal holder uses its
                // class name.
                bookBean.from = "home-hot"
                val intent = Intent(mContext, BookDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("BUNDLE_NAME", bookBean)
                intent.putExtras(bundle)
                mContext?.startActivity(intent)
            }
        }
    }
}
