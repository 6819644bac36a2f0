/*
 * Binds a home-page book module as a vertical list of books with the module name and a "view all"
 * link. onBindViewData stores the context and module, wires the view-all click, and builds a fresh
 * MainHomeVipFreeListAdapter with the module type, fills it from bookList through setList and
 * listens for child clicks. Tapping an item's bookStore_soarItemView reaches onItemChildClick,
 * which opens BookDetailActivity with the item wrapped in a BookBean. The view-all click opens
 * MainActivity with flag 1 after setting MainCategoryFragment's static category id from the module
 * type, the same mapping the horizontal module holder uses.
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
import com.garvebex.read.book.cafe.novel.adapter.bookstore.MainHomeVipFreeListAdapter
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.HomeModuleVo
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity
import com.garvebex.read.book.cafe.novel.ui.user.activity.MainCategoryFragment
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class MainModuleVipFreeViewHolder(view: View) : BaseViewHolder(view), OnItemChildClickListener {
    /**
     * Saved by each bind so the item click handler can start activities afterwards.
     */
    var mContext: Context? = null
    var mData: HomeModuleVo? = null
    var bookStoreBottomRecyclerView: RecyclerView? = null
    var viewAll: TextView? = null
    var mMainHomeVipFreeListAdapter: MainHomeVipFreeListAdapter? = null

    /**
     * 绑定数据
     *
     * @param context 上下文
     * @param data    数据
     */
    fun onBindViewData(context: Context?, data: HomeModuleVo?) {
        mContext = context
        mData = data
        // With a null module nothing is rebound, so a reused holder keeps its earlier content and
        // listeners.
        if (data != null) {
            setText(R.id.bookStore_moduleName, data.moduleName)
            bookStoreBottomRecyclerView =
                getView(R.id.bookStore_bottomRecyclerView)
            viewAll = getView(R.id.bookStore_viewAll)
            val type = data.type
            // The listener captures the type and context of the module bound at that moment, and a
            // click always opens MainActivity with extra flag 1.
            viewAll?.setOnClickListener {
                val intent = Intent(
                    context,
                    MainActivity::class.java
                )
                intent.putExtra("flag", 1)
                // Types 3, 4 and 5 select distinct ids; any other type leaves the static id as it
                // was.
                if (type == 3) {
                    MainCategoryFragment.externalIntentCategoryId =
                        1000001
                } else if (type == 4) {
                    MainCategoryFragment.externalIntentCategoryId =
                        1000002
                } else if (type == 5) {
                    MainCategoryFragment.externalIntentCategoryId =
                        1000003
                }
                context!!.startActivity(intent)
            }
            val params =
                bookStoreBottomRecyclerView?.layoutParams as ConstraintLayout.LayoutParams
            // The default LinearLayoutManager is vertical and not reversed; a new one replaces the
            // old on each bind.
            bookStoreBottomRecyclerView?.layoutManager =
                LinearLayoutManager(mContext)
            // Created with no list; the books arrive through setList once the adapter is attached.
            mMainHomeVipFreeListAdapter = MainHomeVipFreeListAdapter(R.layout.bookstore_commonlist_item,null, type)
            bookStoreBottomRecyclerView?.adapter = mMainHomeVipFreeListAdapter

            mMainHomeVipFreeListAdapter?.setList(mData?.bookList)
            // Only taps on an item's bookStore_soarItemView child are routed to onItemChildClick.
            mMainHomeVipFreeListAdapter?.addChildClickViewIds(R.id.bookStore_soarItemView)
            mMainHomeVipFreeListAdapter?.setOnItemChildClickListener(this)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Opens the detail screen only when isFastClick() returns true, looking the position up in
        // the current adapter's data.
        if (QuickClickUtils.isFastClick()) {
            mMainHomeVipFreeListAdapter?.data?.get(position)?.let {
                val bookBean = BookBean(it)
                // The source tag is the fixed string "BookStoreType9ViewHolder", not this class's
                // name.
                bookBean.from = "BookStoreType9ViewHolder"
                val intent = Intent(mContext, BookDetailActivity::class.java)
                val bundle = Bundle()
                // The BookBean travels as a Serializable extra under the key "BUNDLE_NAME", the
                // same key the other module holders use.
                bundle.putSerializable("BUNDLE_NAME", bookBean)
                intent.putExtras(bundle)
                mContext?.startActivity(intent)
            }
        }
    }
}
