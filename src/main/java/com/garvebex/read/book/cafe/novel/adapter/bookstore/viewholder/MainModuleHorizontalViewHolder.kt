/*
 * Binds one home-page book module as a horizontally scrolling row of books, with the module name
 * and a "view all" link. onBindViewData must run before any click: it stores the context and
 * module, looks up the child views, builds a fresh horizontal adapter filled from the module's
 * bookList, and registers this holder as that adapter's child-click listener. A tap on an item's
 * bookStore_soarItemView comes back through onItemChildClick. That method wraps the tapped item in
 * a BookBean tagged with this holder's class name and opens BookDetailActivity. The view-all link
 * instead opens MainActivity, first setting a static category id on MainCategoryFragment according
 * to the module type.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.MainActivity
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.SpaceItemDecoration
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.HomeModuleVo
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.MainCategoryFragment
import com.xy.novel.arabica.adapter.bookstore.MainHomeHorizontalListAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class MainModuleHorizontalViewHolder(view: View) : BaseViewHolder(view), OnItemChildClickListener {

    /**
     * Kept from the latest bind so onItemChildClick, which runs later, can start activities.
     */
    var mContext: Context? = null
    var mData: HomeModuleVo? = null
    var bookStoreBottomRecyclerView: RecyclerView? = null
    var mBookListHorizontalAdapter: MainHomeHorizontalListAdapter? = null
    var viewAll: TextView? = null

    fun onBindViewData(
        context: Context?,
        data: HomeModuleVo?
    ) {
        mContext = context
        mData = data
        // With a null module no view is touched, so a reused holder keeps the previous module's
        // text, list and listeners.
        if (data != null) {
            setText(R.id.bookStore_moduleName, data.moduleName)
            bookStoreBottomRecyclerView =
                getView(R.id.bookStore_bottomRecyclerView)
            viewAll = getView(R.id.bookStore_viewAll)
            val type = data.type
            // The type is captured when the listener is created, so each click uses the type of
            // the module bound at that moment.
            viewAll?.setOnClickListener {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("flag", 1)
                // Types 3, 4 and 5 each select their own category id; any other type leaves the
                // static id at whatever an earlier click set, and MainActivity still opens with
                // extra flag 1.
                if (type == 3) {
                    MainCategoryFragment.externalIntentCategoryId = 1000001
                } else if (type == 4) {
                    MainCategoryFragment.externalIntentCategoryId = 1000002
                } else if (type == 5) {
                    MainCategoryFragment.externalIntentCategoryId = 1000003
                }
                context!!.startActivity(intent)
            }
            val params = bookStoreBottomRecyclerView?.layoutParams as ConstraintLayout.LayoutParams
            // A new horizontal, non-reversed layout manager is set on every bind, replacing the
            // previous one.
            val layoutManager = LinearLayoutManager(
                mContext,
                RecyclerView.HORIZONTAL,
                false
            )
            bookStoreBottomRecyclerView?.layoutManager = layoutManager
            // The same RecyclerView is rebound many times, so the count check adds the 12 dp
            // spacing (converted to pixels by dip2px) only once instead of stacking another
            // decoration on each bind.
            if (bookStoreBottomRecyclerView?.itemDecorationCount == 0) bookStoreBottomRecyclerView?.addItemDecoration(
                SpaceItemDecoration(
                    DisplayUtils.dip2px(
                        context,
                        12f
                    )
                )
            )
            // A new adapter is built on every bind with no list, then filled through setList; the
            // module type is passed to it as well.
            mBookListHorizontalAdapter =
                MainHomeHorizontalListAdapter(
                    R.layout.main_home_module_horizontal_item,
                    null,
                    type
                )
            bookStoreBottomRecyclerView?.adapter = mBookListHorizontalAdapter
            mBookListHorizontalAdapter?.setList(mData?.bookList)
            // Only taps on an item's bookStore_soarItemView child are routed to onItemChildClick.
            mBookListHorizontalAdapter?.addChildClickViewIds(R.id.bookStore_soarItemView)
            mBookListHorizontalAdapter?.setOnItemChildClickListener(this)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The detail screen opens only when QuickClickUtils.isFastClick() returns true; otherwise
        // the tap is dropped.
        if (QuickClickUtils.isFastClick()) {
            // The position indexes the current adapter's data, which is the bookList set during
            // the latest bind.
            mBookListHorizontalAdapter?.data?.get(position)?.let {
                val bookBean = BookBean(it)
                bookBean.from = from
                val intent = Intent(mContext, BookDetailActivity::class.java)
                val bundle = Bundle()
                // The BookBean reaches the detail activity as a Serializable extra under the key
                // "BUNDLE_NAME".
                bundle.putSerializable("BUNDLE_NAME", bookBean)
                intent.putExtras(bundle)
                mContext?.startActivity(intent)
            }
        }
    }

    companion object{
        @JvmStatic
        val from: String =
            MainModuleHorizontalViewHolder::class.java.name
    }
}
