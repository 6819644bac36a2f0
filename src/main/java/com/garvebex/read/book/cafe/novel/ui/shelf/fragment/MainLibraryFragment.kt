/*
 * Shows the user's bookshelf as a three-column grid, together with sign-in days, today's reading
 * minutes, a floating activity icon and a "continue reading" panel. initData, pull-to-refresh and
 * the retry button all call setRequestUrl, and UserHttpClient replies come back through
 * onSuccessful and onFail, which branch on request codes 5002, 5075 and 6014. The shelf rows live
 * in the companion-level mBookList, so every instance and bookInShelf see the same list. EventBus
 * events re-request single sections or update one book's chapter. A main-looper Handler runs the
 * panel as a load, show, then hide-after-ten-seconds chain, and the private companion flag
 * fastEntryShow stops the chain; no code here sets that flag back to false once it is true.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.garvebex.read.book.cafe.novel.MainActivity
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.user.UserMyBookShelfQuickAdapter
import com.garvebex.read.book.cafe.novel.bean.request.UserBodyRequest
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.net.UserHttpClient
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityFloatIconDto
import com.garvebex.read.book.cafe.novel.resources.libraries.EventReadChapter
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean
import com.garvebex.read.book.cafe.novel.resources.user.UserBookShelfBean
import com.garvebex.read.book.cafe.novel.resources.user.UserSignInfoBean
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.ui.activity.ActivityDetailActivity
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment
import com.garvebex.read.book.cafe.novel.ui.libraries.activity.SignInActivity
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserBookShelfEditActivity
import com.garvebex.read.book.cafe.novel.view.HomeContract
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under this path so ARouter can create the fragment by path.
 */
@Route(path = "/app/main_bookshelf")
class MainLibraryFragment : BaseFragment(), HomeContract.BookShelfView,
    OnRefreshListener, OnItemChildClickListener, View.OnClickListener {
    /**
     * Built once in initView; the null check there keeps the same adapter when the view is
     * recreated.
     */
    var userMyBookShelfQuickAdapter: UserMyBookShelfQuickAdapter? = null

    var smartRefreshLayout_shelfList: MySmartRefreshLayout? = null
    var recyclerView_bookShelf: RecyclerView? = null
    var customEmptyView: CustomEmptyView? = null
    private var isRefreshShelf = true //是否刷新书架数据
    /**
     * Set true only by a failed shelf request (httpcode 5002) and reset by any success; the empty
     * view's retry button uses it to choose between re-requesting and calling
     * MainActivity.setNewIntent(context, 2).
     */
    var isFail: Boolean = false //是否失败
    /**
     * Last-read book currently shown in the panel; filled by the show_last_read message and opened
     * by continueRead.
     */
    private var continueReadBookBean: ReadeBookBean? = null
    /**
     * Host activity captured in onAttach and cleared in onDetach.
     */
    var mView: HomeContract.MainScrollListener? = null
    var shelf_leftTopBg: View? = null
    var shelf_rightTopBg: View? = null
    var textView_signTextNum: TextView? = null
    var textView_shelfReadNum: TextView? = null

    var panel_continue_read: View? = null
    var book_details_iv: ShapeableImageView? = null
    var tv_title: TextView? = null
    var tv_desc: TextView? = null
    var tv_continue_read: TextView? = null

    /**
     * Icon now on screen, kept so checkShowFloatIcon can skip reloading the image when the
     * activityId has not changed.
     */
    private var showFloatIcon: ActivityFloatIconDto? = null

    /**
     * Hides the container when MainActivity returns no icon for the false argument. It returns
     * early when the container is already visible with the same activityId; otherwise it loads the
     * icon image and shows the container.
     */
    private fun checkShowFloatIcon() {
        val icon = MainActivity.getActivityFloatIconDto(false) ?: run {
            float_coin_container?.visibility = View.GONE
            return
        }
        if (float_coin_container?.visibility == View.VISIBLE && showFloatIcon?.activityId == icon.activityId) {
            return
        }
        showFloatIcon = icon
        GlideLoadUtils.getInstance().glideLoad(this@MainLibraryFragment, icon.icon, float_coin, false)
        float_coin_container?.visibility = View.VISIBLE
    }

    /**
     * Rechecks the icon each time the fragment is shown or hidden, so a tab switch picks up a
     * changed or removed activity.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkShowFloatIcon()
    }

    var float_coin_container: View? = null
    var float_coin_ll: View? = null
    var float_coin: ImageView? = null
    var float_coin_close: ImageView? = null
    /**
     * Each message is dropped once fastEntryShow is true, so a pending ten-second hide message
     * after onDestroyView does nothing.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (fastEntryShow) {
                return
            }
            when (msg.what) {
                load_last_read -> {
                    // When MMKV holds no last-read position, the chain stops here and the panel
                    // stays hidden.
                    val lastReadPos = MMKVDefaultManager.getLastReadPos()
                    if (lastReadPos != null) {
                        val msg = Message.obtain()
                        msg.what = show_last_read
                        msg.obj = lastReadPos
                        sendMessage(msg)
                    }
                }

                show_last_read -> {
                    // The message object is cast to a nullable ReadeBookBean, so a null object
                    // leaves nothing to show.
                    continueReadBookBean = msg.obj as ReadeBookBean?

                    continueReadBookBean?.let {
                        GlideLoadUtils.getInstance()
                            .glideLoad(context, it.cover, book_details_iv, false)
                        tv_title?.text = it.bookTitle
                        tv_desc?.let { textView ->
                            var str = if (it.sort > 0) {
                                val sort = context!!.resources.getString(R.string.read_pos_tips)
                                val format = String.format(sort, "" + it.sort)
                                format
                            } else {
                                context!!.resources.getString(R.string.to_be_read_text)
                            }
                            textView.text = str
                        }
                        panel_continue_read?.visibility = View.VISIBLE
                        // 10 * 1000 ms, so the panel hides itself ten seconds after it appears.
                        sendEmptyMessageDelayed(last_read_panel_timesup, 10 * 1000)

                        val param = HashMap<String, Any>()
                        val bookTitle = it.bookTitle
                        // The event key is "name_sort" with the book id as fallback; for example,
                        // an empty title with bookId 42 and sort 3 gives "42_3".
                        val name = if (TextUtils.isEmpty(bookTitle)) it.bookId else bookTitle
                        param["type"] = "show"
                        param["book"] = "${name}_${it.sort}"
                        EventReportManager.getInstance().reportEvent(
                            context,
                            EventVo("HomeLastReadTip", param)
                        )
                    }
                }

                last_read_panel_timesup -> {
                    panel_continue_read?.visibility = View.GONE
                    // Setting the flag here means later initData calls no longer start the
                    // last-read chain.
                    fastEntryShow = true
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_library_fragment
    }


    override fun initData() {
        setRequestUrl();
        // The last-read chain starts only while the panel has not yet timed out and no view has
        // been destroyed.
        if (!fastEntryShow) {
            mHandler.sendEmptyMessage(load_last_read)
        }
    }

    /**
     * 设置网络请求
     */
    private fun setRequestUrl() {
        // Both requests pass this fragment as the callback and share listCompositeDisposable;
        // their results arrive in onSuccessful, sorted by request code.
        isRefreshShelf = true
        //查询用户签到信息
        UserHttpClient.getInstance().getUserSignInfo(context, listCompositeDisposable, this)
        UserHttpClient.getInstance()
            .getUserBookShelf(context, listCompositeDisposable, this, false)

        UserBodyRequest()
    }

    override fun initView() {
        panel_continue_read = requireView().findViewById(R.id.panel_continue_read)
        book_details_iv = requireView().findViewById(R.id.book_details_iv)
        tv_title = requireView().findViewById(R.id.tv_title)
        tv_desc = requireView().findViewById(R.id.tv_desc)
        tv_continue_read = requireView().findViewById(R.id.tv_continue_read)

        recyclerView_bookShelf = requireView().findViewById(R.id.recyclerView_bookShelf)
        customEmptyView = requireView().findViewById(R.id.customEmptyView)
        smartRefreshLayout_shelfList = requireView().findViewById(R.id.smartRefreshLayout_shelfList)
        shelf_leftTopBg = requireView().findViewById(R.id.shelf_leftTopBg)
        shelf_rightTopBg = requireView().findViewById(R.id.shelf_rightTopBg)
        float_coin_container = requireView().findViewById(R.id.float_coin_container)
        float_coin_ll = requireView().findViewById(R.id.float_coin_ll)
        float_coin = requireView().findViewById(R.id.float_coin)
        float_coin_close = requireView().findViewById(R.id.float_coin_close)
        textView_signTextNum = requireView().findViewById(R.id.textView_signTextNum)
        textView_shelfReadNum = requireView().findViewById(R.id.textView_shelfReadNum)

        // The panel starts hidden, and only the show_last_read message makes it visible.
        panel_continue_read?.visibility = View.GONE
        panel_continue_read?.setOnClickListener(this)
        book_details_iv?.setOnClickListener(this)
        tv_title?.setOnClickListener(this)
        tv_desc?.setOnClickListener(this)
        tv_continue_read?.setOnClickListener(this)

        // Three books per row.
        recyclerView_bookShelf?.layoutManager = GridLayoutManager(context, 3)

        // The fragment itself is handed to the adapter as the last constructor argument.
        if (userMyBookShelfQuickAdapter == null) {
            userMyBookShelfQuickAdapter = UserMyBookShelfQuickAdapter(-1, null, false, this)
        }

        recyclerView_bookShelf?.adapter = userMyBookShelfQuickAdapter

        userMyBookShelfQuickAdapter?.setOnItemChildClickListener(this)
        // The retry button re-requests only after a shelf failure; otherwise it calls
        // MainActivity.setNewIntent with 2.
        customEmptyView?.setRetryListener {
            if (!isFail) {
                MainActivity.setNewIntent(context, 2)
            } else {
                setRequestUrl()
            }
        }

        // The whole shelf comes back in one request, so only pull-down refresh is enabled, and it
        // reruns setRequestUrl.
        smartRefreshLayout_shelfList?.setEnableLoadMore(false)
        smartRefreshLayout_shelfList?.setOnRefreshListener(this)

        //获取用户阅读时长
        UserHttpClient.getInstance()
            .getUserReadTimeEveryday(context, listCompositeDisposable, this, 6014)

        // Both top cards open SignInActivity and report EarnRewardsPage; they differ only in the
        // "from" value.
        shelf_leftTopBg?.setOnClickListener {
            startActivity(SignInActivity::class.java)
            val param = HashMap<String, Any>()
            param["from"] = "LibraryReadingClick"
            EventReportManager.getInstance()
                .reportEvent(context, EventVo("EarnRewardsPage", param))
        }
        shelf_rightTopBg?.setOnClickListener {
            startActivity(SignInActivity::class.java)
            val param = HashMap<String, Any>()
            param["from"] = "LibraryCheckInClick"
            EventReportManager.getInstance()
                .reportEvent(context, EventVo("EarnRewardsPage", param))
        }

        // All four icon views share onClick, which tells close apart from open.
        float_coin_container?.setOnClickListener(this)
        float_coin_ll?.setOnClickListener(this)
        float_coin?.setOnClickListener(this)
        float_coin_close?.setOnClickListener(this)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement MainScrollListener throws at once.
        if (context is HomeContract.MainScrollListener) {
            mView = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate to onDestroy, so events can arrive while the view is gone; the
        // view fields are nullable for that case.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Set before the view is torn down, so the panel never reappears on a recreated view and
        // queued panel messages are dropped.
        fastEntryShow = true
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mView = null
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reruns the sign-info and shelf requests.
        setRequestUrl()
    }

    override fun onClick(v: View?) {
        if (v == float_coin_container || v == float_coin_ll || v == float_coin) {
            // The icon is fetched again at click time; with none available, the click does
            // nothing.
            val dto = MainActivity.getActivityFloatIconDto(false) ?: return
            startActivity(Intent(mContext, ActivityDetailActivity::class.java).apply {
                putExtra("activityId", dto.activityId)
                putExtra("from", "icon")
            })
            val param = HashMap<String, Any>()
            param["activity_name"] = dto.name
            EventReportManager.getInstance()
                .reportEvent(mContext, EventVo("ActivityIconClick", param))
        } else if (v == float_coin_close) {
            // The container hides before the close call, so it disappears even when no icon data
            // comes back for the event.
            float_coin_container?.visibility = View.GONE
            val dto = MainActivity.getActivityFloatIconDto(true) ?: return
            val param = HashMap<String, Any>()
            param["activity_name"] = dto.name
            EventReportManager.getInstance()
                .reportEvent(mContext, EventVo("ActivityIconClose", param))
        } else if (v == panel_continue_read
            || v == book_details_iv
            || v == tv_title
            || v == tv_desc
            || v == tv_continue_read
        ) {
            // Any part of the panel, cover, title, description or button, resumes the last-read
            // book.
            continueRead()
        }
    }

    private fun continueRead() {
        // Does nothing when no last-read book was shown. It opens the reader with the same
        // BUNDLE_NAME extra as toRead and reports "click" with the same book key as the "show"
        // event.
        continueReadBookBean?.let {
            val extras = Bundle()
            extras.putSerializable("BUNDLE_NAME", it)
            val intent = Intent(mContext, ReaderBookActivity::class.java)
            intent.putExtras(extras)
            mContext?.startActivity(intent)

            val param = HashMap<String, Any>()
            val bookTitle = it.bookTitle
            val name = if (TextUtils.isEmpty(bookTitle)) it.bookId else bookTitle
            param["type"] = "click"
            param["book"] = "${name}_${it.sort}"
            EventReportManager.getInstance().reportEvent(context, EventVo("HomeLastReadTip", param))
        }
    }

    override fun onFail(errorHint: String, httpcode: Int, responseCode: Int, parm: Map<*, *>?) {
        // Every failure stops the refresh animation and shows a toast; only httpcode 5002 empties
        // the grid and shows the failure view. mBookList itself is not cleared here.
        smartRefreshLayout_shelfList?.closeHeaderOrFooter()
        showToast(errorHint)
        if (httpcode == 5002) {
            isFail = true
            userMyBookShelfQuickAdapter?.setList(null)
            customEmptyView?.setFailView(errorHint)
        }
    }

    override fun onSuccessful(o: Any?, requestCode: Int, parm: Map<*, *>?) {
        smartRefreshLayout_shelfList?.closeHeaderOrFooter()
        isFail = false
        // Returns before the code branch when the JSON form of the result fails Utils.isNotBlank.
        if (!Utils.isNotBlank(JsonUtils.bean2Json(o))) return
        when (requestCode) {
            5002 -> {
                setBookShelfData(o)
            }

            5075 -> {
                val userSignInfoBean = o as UserSignInfoBean
                // An isSign of 0 shows "0" plus the day unit whatever signNum holds; otherwise
                // signNum 5 shows "5" plus the day unit.
                textView_signTextNum?.text = if ((userSignInfoBean.isSign == 0)) "0" + getString(
                    R.string.main_unit_day
                ) else userSignInfoBean.signNum.toString() + getString(R.string.main_unit_day)
            }

            6014 -> {
                //查询用户阅读时长
                textView_shelfReadNum?.let {
                    val mins = resources.getString(R.string.mins)
                    // The result object is printed as-is, so 30 shows as "30" followed by a space
                    // and the mins string.
                    it.text = "$o $mins"
                }
            }
        }
    }

    /**
     * Delivered on the main thread because each branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        when (refreshEvent) {
            RefreshEvent.REFRESH_MY_BOOKSHELF ->             //重新请求接口,更新用户书架
                UserHttpClient.getInstance()
                    .getUserBookShelf(context, listCompositeDisposable, this, false)

            RefreshEvent.REFRESH_SIGN_STATE ->             //查询用户签到信息
                UserHttpClient.getInstance()
                    .getUserSignInfo(context, listCompositeDisposable, this)
            RefreshEvent.ReadTimeUpdate -> {
                // Read time for this event comes from the locally held user info, not from a new
                // request.
                val extraReadMinutes = UserInfoManager.getUserInfo().extraReadMinutes
                textView_shelfReadNum?.text =
                    extraReadMinutes.toString() + " " + resources.getString(R.string.mins)
            }

            RefreshEvent.FloatIcon -> checkShowFloatIcon()
            else -> {}
        }
    }

    /**
     * Request code that links the edit screen's result to onActivityResult.
     */
    val REQUESR_USER_BOOK_EDIT_CODE = 500

    /**
     * Removes books whose ids come back in "deletedBookIds", but keeps recommended books
     * (shelfRecommend == 1). For example, with A (0) and B (1) and the ids A and B returned, only
     * B stays. The grid is refreshed only when something was removed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUESR_USER_BOOK_EDIT_CODE == requestCode) {
            if (data != null) {
                val serializableExtra = data.getSerializableExtra("deletedBookIds")
                val deleBooks = serializableExtra as List<*>
                val books = ArrayList<UserBookShelfBean>()
                var update = false
                for (book in mBookList) {
                    if (book.shelfRecommend == 1 || !deleBooks.contains(book.bookId)) {
                        books.add(book)
                    } else {
                        update = true
                    }
                }
                if (update) {
                    mBookList.clear()
                    mBookList.addAll(books)
                    userMyBookShelfQuickAdapter?.setNewInstance(mBookList)
                    userMyBookShelfQuickAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun bookClick(adapterPosition: Int) {
        // Continues only when QuickClickUtils.isFastClick returns true.
        if (QuickClickUtils.isFastClick()) {
            val mBookList = mBookList
            // A position of -1 or one past the shelf's end returns without opening anything.
            if (adapterPosition == -1 || adapterPosition >= mBookList.size) {
                return
            }
            val item = mBookList[adapterPosition]
            val bean = BookBean()
            bean.bookId = "" + item.bookId
            // Author and title are copied only when non-blank. A null category id becomes 0 and a
            // null contentId becomes an empty chapter id.
            if (Utils.isNotBlank(item.authorName)) bean.author = item.authorName
            if (Utils.isNotBlank(item.bookTitle)) bean.title = item.bookTitle
            bean.categoryId1 = item.category.categoryId ?: 0

            bean.chapterId = item.contentId ?: ""
            bean.sort = item.readChapter
            bean.from = "MainBookshelfFragment"
            toRead(bean)
        }
    }

    /**
     * Saves the title into ChapterCacheManager under the book id before opening the reader, then
     * reports StartReading with the title or, when empty, bookBean.id.
     */
    private fun toRead(bookBean: BookBean) {
        if (Utils.isNotBlank(bookBean.title))
            ChapterCacheManager.getInstance().setBookTitle(bookBean.bookId, bookBean.title)
        val readeBookBean = ReadeBookBean()
        readeBookBean.bookId = bookBean.bookId
        readeBookBean.isCollect = bookBean.isCollect
        readeBookBean.bookTitle = bookBean.title
        readeBookBean.sort = bookBean.sort
        readeBookBean.sold = bookBean.sold
        readeBookBean.isCollect = bookBean.isCollect
        readeBookBean.intro = bookBean.introduce
        readeBookBean.cover = bookBean.cover
        readeBookBean.writingProcess = bookBean.writingProcess
        val extras = Bundle()
        extras.putSerializable("BUNDLE_NAME", readeBookBean)
        val intent = Intent(mContext, ReaderBookActivity::class.java)
        intent.putExtras(extras)
        mContext?.startActivity(intent)

        val params = HashMap<String, Any>()
        params["bookname"] = if (TextUtils.isEmpty(bookBean.title)) bookBean.id else bookBean.title
        EventReportManager.getInstance().reportEvent(context, EventVo("StartReading", params))

    }

    /**
     * Only non-recommended books (shelfRecommend == 0) go to the edit screen; with none, nothing
     * opens. "bookdelpos" is an index into that filtered list: for recommended R, X, Y, a long
     * press on Y (2) sends 1. Pressing R sends no position.
     */
    override fun bookLongClick(adapterPosition: Int) {
        val mBookList = mBookList
        val books = ArrayList<UserBookShelfBean>()
        for (book in mBookList) {
            if (book.shelfRecommend == 0) {
                books.add(book)
            }
        }
        if (books.size > 0) {
            val intent = Intent(
                context, UserBookShelfEditActivity::class.java
            )
            intent.putParcelableArrayListExtra("bookJson", books)
            if (adapterPosition != -1) {
                val item = mBookList[adapterPosition]
                if (books.contains(item)) {
                    val indexOf = books.indexOf(item)
                    intent.putExtra("bookdelpos", indexOf)
                }
            }
            startActivityForResult(intent, REQUESR_USER_BOOK_EDIT_CODE)
        }

    }


    override fun addBookClick(type: Int) {
        // Type 1 does nothing; any other type calls MainActivity.setNewIntent with 2.
        if (type != 1) {
            MainActivity.setNewIntent(context, 2)
        }
    }


    /**
     * Finds the first shelf book with the event's bookId, writes the new chapter and redraws only
     * that row when the value changed, then stops scanning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventBusMessage(eventReadChapter: EventReadChapter) {
        val bookId = eventReadChapter.bookId
        val sort = eventReadChapter.sort
        for ((index, book) in mBookList.withIndex()) {
            if (book.bookId.equals(bookId)) {
                val readChapter = book.readChapter
                if (readChapter != sort) {
                    book.readChapter = sort!!
                    userMyBookShelfQuickAdapter?.notifyItemChanged(index)
                }
                return
            }
        }
    }

    /**
     * Refills the shared list in place and passes that same list object to the adapter. An empty
     * result shows the no-data tip. The child click ids are added again on every load.
     */
    private fun setBookShelfData(o: Any?) {
        val mBookList = mBookList
        mBookList.clear()
        val userBookShelfBeans = o as ArrayList<UserBookShelfBean>
        if (userBookShelfBeans.isNotEmpty()) {
            mBookList.addAll(userBookShelfBeans)
        }
        if (mBookList.size == 0) {
            customEmptyView?.setNoDataTip("", R.drawable.pic_failure, R.color.color_3385FD)
        } else {
            customEmptyView?.hide()
        }

        userMyBookShelfQuickAdapter?.setNewInstance(mBookList)
        userMyBookShelfQuickAdapter?.notifyDataSetChanged()
        userMyBookShelfQuickAdapter?.addChildClickViewIds(
            R.id.relativeLayout_bookView,
            R.id.bookStore_soldType,
            R.id.textView_bookTitle,
            R.id.textView_bookReadChapter
        )
    }

    companion object {
        /**
         * Process-wide shelf contents, shared by every instance and read by bookInShelf, so it
         * outlives any one fragment.
         */
        val mBookList = mutableListOf<UserBookShelfBean>()
        /**
         * Once true, the last-read panel no longer appears; it is set by the ten-second timeout
         * and by onDestroyView.
         */
        private var fastEntryShow: Boolean = false
        /**
         * Message codes for the three steps of the panel chain in mHandler.
         */
        private val load_last_read = 1
        private val show_last_read = 2
        private val last_read_panel_timesup = 3
        /**
         * Returns false for an empty id, otherwise scans the shared list for a matching bookId.
         * Any throwable is printed and treated as not found.
         */
        fun bookInShelf(bookId: String): Boolean {
            try {
                if (TextUtils.isEmpty(bookId)) {
                    return false
                }
                for (book in mBookList) {
                    if (bookId == book.bookId) {
                        return true
                    }
                }
                return false
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                return false
            }
        }
    }
}
