/*
 * Drives a book search screen that first shows hot keywords, a grid of hot books and the saved
 * search history, and after a query shows a result list or an empty or failure view. The
 * TextWatcher callbacks copy the edit box text into mSearchText. gotoSearch runs from the keyboard
 * action or a history chip: it trims that text, sends the request through SearchHttpClient and
 * moves the word to the end of the history stored in MMKV. Replies come back through onSuccessful
 * and onFail and are told apart by request code. Each book tap builds a BookBean and opens
 * BookDetailActivity with it under the "BUNDLE_NAME" extra.
 */
package com.garvebex.read.book.cafe.novel.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.reflect.TypeToken
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.BookStoreCommonListQuickAdapter
import com.garvebex.read.book.cafe.novel.bean.request.SearchBookRqusest
import com.garvebex.read.book.cafe.novel.config.tool.sp2px
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.net.SearchHttpClient
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookInfoBean
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean
import com.garvebex.read.book.cafe.novel.resources.search.HotEntity
import com.garvebex.read.book.cafe.novel.resources.type.SpecialTagType
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity
import com.garvebex.read.book.cafe.novel.widget.WordWrapView
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout
import com.xy.novel.arabica.adapter.bookstore.MainHomeHotListAdapter
import java.lang.reflect.Type

class SearchBookActivity : BaseActivity<Any>(), OnEditorActionListener, OnClickListener, OnItemChildClickListener, TextWatcher {

    private var search_bar_return: ImageView ?= null //搜索界面的搜索框返回图标
    private var editText_search: EditText ?= null  //搜索框输入框
    private var clear_search_history: ImageView ?= null   //清理搜索历史图标

    private var imageViewDelete : ImageView ?= null  //搜索框叉叉清除图标

    private var fm_searchList : MySmartRefreshLayout ?= null
    private var fm_empty : CustomEmptyView ?= null


    /**
     * Page figures copied from the last search reply; mPage is sent as pageNum on the next
     * request, so it is 0 before any reply arrives.
     */
    var mTotal = 0
    var mPage = 0
    var mPages = 0

    var mSearchSource: String? = ""
    /**
     * Current query, kept equal to the edit box by onTextChanged and overwritten directly by
     * history taps and the clear button.
     */
    var mSearchText: String? = ""

    /**
     * Kept oldest first: gotoSearch appends the newest word at the end and updateSearchHistoryView
     * reverses the list for display. The whole list is saved to MMKV after every change.
     */
    var mSearchHistoryWordList: MutableList<String?> = ArrayList() //历史搜索的关键字

    var mBookStoreCommonListAdapter: BookStoreCommonListQuickAdapter ?= null
    var mCurPos = 0

    private var searchListRecyclerView : RecyclerView ?= null  //搜索结果列表
    private var textView_hot_module : TextView ?= null  //热门搜索标题
    private var searchHotModuleRecyclerView : RecyclerView ?= null   //热门搜索结果列表
    var mMainHomeHotListAdapter: MainHomeHotListAdapter ?= null  //热门搜索列表适配器

    override fun showToolBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    private var imageview_loading: LottieAnimationView ?= null      //加载热门搜索提动画示
    private var hotSearchColl: WordWrapView ?= null  //热门搜索容器
    private var fm_hot: ConstraintLayout ?= null     //搜索热门界面
    private var historySearchColl: WordWrapView ?= null //历史搜索容器
    private var textView_searchHistory: TextView ?= null    //历史搜索标题

    /**
     * Views are held in nullable fields, so view updates made before these lookups do nothing. The
     * delete icon, result list, empty view and hot module start hidden and are shown only when
     * text or data arrives.
     */
    override fun initView() {
        searchListRecyclerView = findViewById(R.id.searchListRecyclerView)
        search_bar_return = findViewById(R.id.search_bar_return)
        editText_search = findViewById(R.id.editText_search)
        clear_search_history = findViewById(R.id.clear_search_history)
        imageViewDelete = findViewById(R.id.imageViewDelete)
        fm_searchList = findViewById(R.id.fm_searchList)
        fm_empty = findViewById(R.id.fm_empty)
        textView_hot_module = findViewById(R.id.textView_hot_module)
        searchHotModuleRecyclerView = findViewById(R.id.searchHotModuleRecyclerView)
        imageview_loading = findViewById(R.id.imageview_loading)
        hotSearchColl = findViewById(R.id.hotSearchColl)
        fm_hot = findViewById(R.id.fm_hot)
        historySearchColl = findViewById(R.id.historySearchColl)
        textView_searchHistory = findViewById(R.id.textView_searchHistory)
        setSearchResultView() //搜索结果相关设置

        search_bar_return?.setOnClickListener { finish() }
        editText_search?.addTextChangedListener(this) //搜索框输入监听
        editText_search?.setOnEditorActionListener(this)  //搜索软键盘回车事件
        clear_search_history?.setOnClickListener(this)  //点击清除搜索历史
        imageViewDelete?.setVisibility(View.GONE)
        imageViewDelete?.setOnClickListener(this)

        fm_searchList?.visibility = View.GONE
        fm_empty?.visibility = View.GONE
        textView_hot_module?.visibility = View.GONE
        searchHotModuleRecyclerView?.visibility = View.GONE
    }

    /**
     * Cached hot keywords are shown at once. The network reply (code 30003 in onSuccessful) then
     * replaces the chips and the cache.
     */
    override fun initData() {
        val searchHotBooks = MMKVDefaultManager.getInstance().searchHotBooks
        setHotEntity(searchHotBooks)
        SearchHttpClient.getInstance().getHotKey(this, listCompositeDisposable, this) //接口热门搜索

        mSearchHistoryWordList = MMKVDefaultManager.getInstance().searchWords  //从本地存储获取历史搜索关键字
        updateSearchHistoryView() //更新历史搜索页面
        setHotData()   //设置热门搜索模块
    }

    //设置热门书籍模块列表
    private fun setHotData() {
        // The hot books are a JSON string in MMKV. If it is blank, parses to null or gives an
        // empty list, the hot module stays hidden as initView left it.
        val mainHomeHotData = MMKVDefaultManager.getInstance().mainHomeHotData
        if (Utils.isNotBlank(mainHomeHotData)) {
            // The anonymous TypeToken subclass carries the generic element type to Gson, so the
            // elements are parsed as BookInfoBean rather than as generic maps.
            val type: Type = object : TypeToken<List<BookInfoBean?>?>() {}.type
            val list: List<BookInfoBean?>? = Utils.GSON.fromJson(mainHomeHotData, type)
            if (list != null && !list.isEmpty()) {
                textView_hot_module?.visibility = View.VISIBLE
                searchHotModuleRecyclerView?.visibility = View.VISIBLE
                val params = searchHotModuleRecyclerView?.layoutParams as ConstraintLayout.LayoutParams
                // Three columns, scrolling vertically.
                searchHotModuleRecyclerView?.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
                mMainHomeHotListAdapter = MainHomeHotListAdapter(R.layout.main_home_module_hot_item, list)
                searchHotModuleRecyclerView?.adapter = mMainHomeHotListAdapter
                mMainHomeHotListAdapter?.addChildClickViewIds(R.id.bookStore_soarItemView)
                mMainHomeHotListAdapter?.setOnItemChildClickListener { adapter, view, i ->
                    if (QuickClickUtils.isFastClick()) {
                        val bean = BookBean(list[i]!!)
                        bean.from = "search-hot"
                        val intent = Intent(mContext, BookDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("BUNDLE_NAME", bean)
                        intent.putExtras(bundle)
                        if (mContext != null) {
                            mContext!!.startActivity(intent)
                        }
                        // Unlike the other book taps, this one closes the search screen after
                        // launching the details screen.
                        finish()
                    }
                }
            }
        }
    }

    //设置热门搜索
    private fun setHotEntity(hotList: List<HotEntity?>) {
        // CollectionUtils.isEmpty also covers null. An empty list leaves the loading animation and
        // any existing chips untouched, so with no cache the animation stays until the network
        // reply arrives.
        if (CollectionUtils.isEmpty(hotList)) {
            return
        }
        imageview_loading?.setVisibility(View.GONE)
        hotSearchColl?.setVisibility(View.VISIBLE)
        hotSearchColl?.removeAllViews()
        for (entity in hotList) {
            // Newlines are stripped so a chip stays on one line, and titles that are blank after
            // that get no chip.
            val s = (entity?.bookTitle ?: "").replace("\n", "")
            if (Utils.isNotBlank(s)) {
                val textView = View.inflate(mContext, R.layout.search_key_item, null) as TextView
                textView.text = s
                textView.setOnClickListener(View.OnClickListener {
                    val bean = BookBean()
                    // The book id falls back to "0" when the entry is null. Title, cover, intro
                    // and author are copied only when the nested book is present, otherwise the
                    // details screen gets only the id.
                    bean.bookId = entity?.bookId ?: "0"
                    entity?.let {
                        if (it.book != null) {
                            bean.title = it.book.bookTitle ?: ""
                            bean.cover = it.book!!.coverUrl ?: ""
                            val s = Utils.dealBookListIntro(it.book.bookIntro)
                            bean.introduce = s
                            bean.author = "" + it.book.authorName
                        }
                    }
                    bean.from = "SearchBookActivity.HotEntity"
                    val intent = Intent(mContext, BookDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("BUNDLE_NAME", bean)
                    intent.putExtras(bundle)
                    if (mContext != null) {
                        mContext!!.startActivity(intent)
                    }
                })
                hotSearchColl?.addView(textView)
            }
        }
    }

    //设置搜索结果
    private fun setSearchResultData(mainListDataBean: MainListDataBean<BookStoreBookListBean?>) {
        mTotal = mainListDataBean.total
        mPage = mainListDataBean.current
        mPages = mainListDataBean.pages
        // Any search reply hides the hot and history area, so the screen switches to either the
        // results or the empty view.
        fm_hot?.visibility = View.GONE
        // Either check alone selects the empty view; for example, total 5 with an empty rows list
        // still shows the no-data tip.
        if ((mTotal == 0) || CollectionUtils.isEmpty(mainListDataBean.rows)) {
            fm_empty?.visibility = View.VISIBLE
            fm_empty?.setNoDataTip(resources.getString(R.string.main_nodata_txt))
            fm_searchList?.visibility = View.GONE
        } else {
            fm_empty?.hide()
            fm_searchList?.visibility = View.VISIBLE
            // onItemChildClick indexes mSearchBookList by adapter position, so this field must
            // hold the same rows the adapter was given.
            mSearchBookList = mainListDataBean.rows
            mBookStoreCommonListAdapter!!.setNewInstance(mSearchBookList)
            mBookStoreCommonListAdapter!!.notifyDataSetChanged()
            val bean = mainListDataBean.rows[0]
            // When the first row carries the DistributionCodeSearch special tag, its details
            // screen opens at once while the result list stays behind it.
            if ((bean != null && (SpecialTagType.DistributionCodeSearch.id == bean.specialTag))) {
                val bean = BookBean(bean)
                bean.from = "SearchBookActivity.distributionCode"
                val intent = Intent(mContext, BookDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("BUNDLE_NAME", bean)
                intent.putExtras(bundle)
                if (mContext != null) {
                    mContext!!.startActivity(intent)
                }
            }
        }
    }

    var mSearchBookList: MutableList<BookStoreBookListBean?> = ArrayList<BookStoreBookListBean?>() //搜索结果列表数据
    @SuppressLint("RestrictedApi")
    private fun setSearchResultView() {
        searchListRecyclerView?.setLayoutManager(LinearLayoutManager(mContext))
        mBookStoreCommonListAdapter = BookStoreCommonListQuickAdapter(R.layout.bookstore_commonlist_item, null, 1)
        searchListRecyclerView?.setAdapter(mBookStoreCommonListAdapter)
        // All five child views route to onItemChildClick, so tapping the cover, score, name or
        // intro each opens the book.
        mBookStoreCommonListAdapter?.addChildClickViewIds(R.id.bookStore_soarItemView, R.id.bookStore_soarBookPic, R.id.bookStore_score, R.id.bookStore_soarBookName, R.id.bookStore_soarBookIntro)
        mBookStoreCommonListAdapter?.setOnItemChildClickListener(this)
    }

    //列表回调
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Null entries are ignored, so tapping them does nothing.
        val bookStoreBookListBean = mSearchBookList[position]
        if (bookStoreBookListBean != null) {
            val bean = BookBean(bookStoreBookListBean)
            bean.from = "SearchBookActivity.onItemChildClick"
            val intent = Intent(mContext, BookDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_NAME", bean)
            intent.putExtras(bundle)
            if (mContext != null) {
                mContext!!.startActivity(intent)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mSearchText = editText_search?.getText().toString()
    }

    /**
     * The delete icon is shown only while the box holds non-blank text.
     */
    override fun afterTextChanged(s: Editable?) {
        if (Utils.isNotBlank(editText_search?.getText().toString())) {
            imageViewDelete?.visibility = View.VISIBLE
        } else {
            imageViewDelete?.setVisibility(View.GONE)
        }
    }

    //发送搜索结果请求
    private fun sendSearchResultRequest() {
        // A blank query sends nothing. Otherwise an AppsFlyer "af_search" event is reported first,
        // then one page of 10 results is requested.
        if (Utils.isNotBlank(mSearchText)) {
            val map: MutableMap<String?, Any?> = HashMap()
            map["af_search_string"] = mSearchText!!
            EventReportManager.reportAppsflyer("af_search", map)
            val rqusest = SearchBookRqusest()
            rqusest.pageNum = mPage
            rqusest.pageSize = 10
            rqusest.search = mSearchText
            // listCompositeDisposable is preferred and comp is the fallback; if both are null no
            // request is sent.
            val disposable = listCompositeDisposable ?: comp

            if (disposable != null) {
                SearchHttpClient.getInstance().searchBook(this, disposable, this, rqusest, true)
            }
        }

    }


    //回车键动作监听
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Hardware Enter arrives as IME_ACTION_UNSPECIFIED (the same value as IME_NULL) together
        // with a KeyEvent; the keyboard's search key arrives as IME_ACTION_SEARCH.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A search starts when the action comes without a KeyEvent, or on key down. Returning
            // false leaves the editor's default handling of the action in place.
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                gotoSearch()
            }
        }
        return false
    }

    private fun gotoSearch() {
        // Null is treated as empty before trimming, so "  cat " is searched as "cat" and a query
        // of only spaces is dropped.
        mSearchText = (if (mSearchText == null) "" else mSearchText)!!.trim()
        if (Utils.isNotBlank(mSearchText)) {
            sendSearchResultRequest()
            // A repeated word is moved to the end rather than duplicated. For example,
            // ["a","b","c"] searched with "a" becomes ["b","c","a"] and is shown as a, c, b.
            if (mSearchHistoryWordList.contains(mSearchText)) {
                mSearchHistoryWordList.remove(mSearchText)
            }
            mSearchHistoryWordList.add(mSearchText)
            MMKVDefaultManager.getInstance().saveSearchWords(mSearchHistoryWordList)
            updateSearchHistoryView()
            val map: MutableMap<String?, Any?> = HashMap()
            map["keywords"] = mSearchText!!
            // The "Search" event goes through EventReportManager after the history is saved, and
            // only for non-blank queries.
            EventReportManager.getInstance().reportEvent(this, EventVo("Search", map))
        }
    }

    //清空输入框或清除搜索历史
    override fun onClick(v: View?) {
        // setText("") also fires the TextWatcher, which hides the delete icon again.
        if (v == imageViewDelete) {
            mSearchText = ""
            editText_search?.setText("")
        } else if (v == clear_search_history) {
            // The emptied list is saved as well, so the history stays cleared on the next launch.
            mSearchHistoryWordList.clear()
            MMKVDefaultManager.getInstance().saveSearchWords(mSearchHistoryWordList)
            updateSearchHistoryView()
        }
    }

    /**
     * 800025 carries a page of search results and 30003 carries the hot keyword list, matching the
     * two request paths above.
     */
    override fun onSuccessful(o: Any?, requestcode: Int, parm: Map<*, *>?) {
        val hotList: MutableList<HotEntity?>
        when (requestcode) {
            800025 -> {
                val listDataBean = o as MainListDataBean<BookStoreBookListBean?>?
                listDataBean?.let { setSearchResultData(it) }
            }
            30003 -> {
                imageview_loading?.setVisibility(View.GONE)
                hotSearchColl?.setVisibility(View.VISIBLE)
                // The list is cached so the next screen opening can show it before the network
                // replies.
                hotList = o as MutableList<HotEntity?>
                setHotEntity(hotList)
                MMKVDefaultManager.getInstance().saveSearchHotBooks(hotList)
            }
        }
    }

    override fun onFail(errorHint: String?, requestcode: Int, responsecode: Int, parm: Map<*, *>?) {
        super.onFail(errorHint, requestcode, responsecode, parm)
        when (requestcode) {
            800025 -> {
                // The failure view is shown only if no earlier results exist; otherwise the
                // previous list stays visible.
                if (mSearchBookList.isEmpty()) {
                    fm_empty?.visibility = View.VISIBLE
                    fm_empty?.setFailView(errorHint)
                    fm_searchList?.visibility = View.GONE
                }
            }
            30003 -> {
                // Only the loading animation is removed, so any cached chips already shown remain.
                imageview_loading?.setVisibility(View.GONE)
                hotSearchColl?.setVisibility(View.VISIBLE)
            }
        }
    }

    var isHotSearch = false //是否是热门搜索
    /**
     * Rebuilds the chips from scratch each time, newest first. The title, clear icon and container
     * are hidden together when the history is empty.
     */
    private fun updateSearchHistoryView() {
        historySearchColl?.removeAllViews()
        if (CollectionUtils.isEmpty(mSearchHistoryWordList)) {
            textView_searchHistory?.visibility = View.GONE
            clear_search_history?.visibility = View.GONE
            historySearchColl?.visibility = View.GONE
        } else {
            textView_searchHistory?.visibility = View.VISIBLE
            clear_search_history?.visibility = View.VISIBLE
            historySearchColl?.visibility = View.VISIBLE
            for (word in mSearchHistoryWordList.reversed()) {
                val textView = View.inflate(mContext, R.layout.search_key_item, null) as TextView
                val s = word ?: ""
                textView.text = s.replace("\n", "")
                textView.setOnClickListener(View.OnClickListener {
                    // The chip's text, with newlines already stripped, becomes the query.
                    // gotoSearch then moves that word to the end of the history, and the text is
                    // put back into the box, which fires onTextChanged with the same text.
                    mSearchText = textView.text as String?
                    gotoSearch()
                    editText_search?.setText(mSearchText)
                })
                historySearchColl?.addView(textView)
            }
        }
    }

    /**
     * textSize is taken as sp, converted with sp2px and applied in pixel units, so Android does
     * not scale it a second time. Bold is simulated through the paint's fake-bold flag.
     */
    fun setTextView(textViewId: TextView, textSize: Int, textBold: Boolean, textColor: Int) {
        textViewId.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat().sp2px(this@SearchBookActivity).toFloat());
        textViewId.paint.isFakeBoldText = textBold;
        textViewId.setTextColor(textColor)
    }
}
