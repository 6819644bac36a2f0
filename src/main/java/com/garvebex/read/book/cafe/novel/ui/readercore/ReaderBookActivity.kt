/*
 * Runs the reading screen. initView reads the book from the intent and wires up the page touches,
 * the top bar, the bottom bar and the catalogue drawer. initData must follow it: it creates the
 * presenter and the page loader, picks the opening chapter, requests that chapter and the
 * catalogue, and registers for events and for the battery and time broadcasts. Chapter replies
 * come back through showContent, showError and prevOrNextChapterDownloaded, while the loader's
 * page listener asks for chapters, reports progress and starts purchases. knownContentIds,
 * pendingBuySort, exitAsked and finishPageOpened carry state across these paths, and onDestroy
 * undoes the registrations and closes the book.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.bean.BookMark
import com.garvebex.read.book.cafe.novel.bean.SaveUserBookReadRequestBean
import com.garvebex.read.book.cafe.novel.bean.request.AddBookCaseRequestBean
import com.garvebex.read.book.cafe.novel.bean.request.ReaderCoreChapterContentRequest
import com.garvebex.read.book.cafe.novel.bean.request.UserSettings
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.databinding.ReaderBookMainBinding
import com.garvebex.read.book.cafe.novel.databinding.ReaderBookMainErrorBinding
import com.garvebex.read.book.cafe.novel.databinding.ReaderSettingsTopLayoutBinding
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager
import com.garvebex.read.book.cafe.novel.net.UserHttpClient
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean
import com.garvebex.read.book.cafe.novel.resources.reader.CatalogBean
import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean
import com.garvebex.read.book.cafe.novel.resources.type.UserSettingType
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity
import com.garvebex.read.book.cafe.novel.ui.libraries.fragment.BookCatalogueFragment
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.INetCommCallback
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.presenter.BookListPresenter
import com.garvebex.read.book.cafe.novel.ui.readercore.controllhelper.ScreenOnHelper
import com.garvebex.read.book.cafe.novel.ui.readercore.guide.ReaderGuideHelper
import com.garvebex.read.book.cafe.novel.ui.readercore.layout.BookReadBottomLayout
import com.garvebex.read.book.cafe.novel.ui.readercore.loader.PageLoader
import com.garvebex.read.book.cafe.novel.ui.readercore.page.PageView
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtPage
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager
import com.garvebex.read.book.cafe.novel.ui.readercore.presenter.ReadContract
import com.garvebex.read.book.cafe.novel.ui.readercore.presenter.ReadPresenter
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyles
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.ReadTimeReport
import com.garvebex.read.book.cafe.novel.ui.readercore.view.BookReadErrorLayout
import com.garvebex.read.book.cafe.novel.ui.shelf.fragment.AddToLibraryDialogFragment
import com.garvebex.read.book.cafe.novel.view.HomeContract
import com.garvebex.read.book.cafe.novel.view.dialog.PayChapterDialogFragment

import io.reactivex.subjects.PublishSubject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 阅读器界面
 *
 * Started with the extra BUNDLE_NAME = ReadeBookBean (bookId, and the chapter sort to open). The
 * optional boolean extra ForceChapter opens exactly that chapter; otherwise a sort of 1 or less
 * falls back to the locally saved progress, so reopening a book returns to the page it was left
 * on.
 *
 * Chapter text comes from ReadPresenter (/185) and is cached by it in ChapterCacheManager; the
 * NetPageLoader of the PageView lays the cached text out and asks for missing chapters through
 * requestChapter. Progress is saved locally on every shown page and sent to the server (/129) on
 * every chapter change and when the reader pauses; pausing also saves the book as the last read
 * one (MMKVDefaultManager.getLastReadPos), for the shelf's continue-reading panel.
 */
class ReaderBookActivity : BaseActivity<Any?>(), ReadContract.View, HomeContract.ReaderCatalogView {

    /**
     * Bound in initView to the first child of the content view; every other method relies on it
     * being set before it runs.
     */
    private lateinit var binding: ReaderBookMainBinding
    /**
     * Null until initTopBar runs. It is then either bound to a top layout already in the page or
     * inflated into the top bar.
     */
    private var topBinding: ReaderSettingsTopLayoutBinding? = null

    /** The book being read; JoinShelfCallback and ParseIntentCatalogProvider read it. */
    var runtimeBean: ReadeBookBean = ReadeBookBean()
    /**
     * Both this and settings_panel_add2library are public and set in initBottomBar: this one to
     * the bottom bar, the other to its add-to-shelf entry. Both stay null if the reader finishes
     * before that.
     */
    var llBookReadBottom: BookReadBottomLayout? = null
    var settings_panel_add2library: View? = null

    /**
     * Taken from the PageView in initData and null before then, which is why callers reach it
     * through safe calls.
     */
    private var pageLoader: PageLoader? = null
    private var mPresenter: ReadPresenter? = null
    /**
     * Handed to ReadPresenter and BookListPresenter; onDestroy pushes a value into it before it
     * detaches the view.
     */
    private val lifeCycleSubject = PublishSubject.create<Int>()
    private var readTimeReport: ReadTimeReport? = null
    private var screenOnHelper: ScreenOnHelper? = null
    private var guideHelper: ReaderGuideHelper? = null
    private var catalogueFragment: BookCatalogueFragment? = null
    private var errorLayout: BookReadErrorLayout? = null

    /** Neighbour ids learnt from loaded chapters: sort to contentId. */
    private val knownContentIds = HashMap<Int, String>()

    /** A purchase waiting for a coin top-up in PayChapterDialogFragment. */
    private var pendingBuySort = 0
    /**
     * Set by the first back press that reaches the exit dialogs, and while it is true the next
     * back press closes the reader directly. It goes back to false only when the finish dialog
     * reports reading on.
     */
    private var exitAsked = false
    /**
     * Stops the finish page from opening twice, for example from both onNoNext and the bottom bar;
     * onResume clears it.
     */
    private var finishPageOpened = false

    /**
     * Read from runtimeBean on each use, so it follows the bean that initView assigns.
     */
    private val bookId: String
        get() = runtimeBean.bookId

    /**
     * Registered in initData and unregistered in onDestroy. It passes the battery level and each
     * minute tick on to the loader.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // A missing level extra is passed on as 0.
                Intent.ACTION_BATTERY_CHANGED -> pageLoader?.updateBattery(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0))
                Intent.ACTION_TIME_TICK -> pageLoader?.updateTime()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.reader_book_main

    override fun showToolBar(): Boolean = false

    override fun initView() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // The layout named by getLayoutId is already set as content, so its root is bound here
        // instead of inflating it a second time.
        binding = ReaderBookMainBinding.bind(content!!.getChildAt(0))

        // A missing extra, or one of the wrong type, becomes null through the safe cast and the
        // reader closes at once; initData then sees isFinishing and does nothing.
        val bean = intent.extras?.getSerializable("BUNDLE_NAME") as? ReadeBookBean
        if (bean == null || Utils.isEmpty(bean.bookId)) {
            finish()
            return
        }
        runtimeBean = bean

        // The bars and the drawer read bookId from runtimeBean, so they are set up only after the
        // bean has been assigned.
        initTopBar()
        initBottomBar()
        initDrawer()

        screenOnHelper = ScreenOnHelper(this)
        guideHelper = ReaderGuideHelper(this)
        readTimeReport = ReadTimeReport(this).also { it.bookId = bookId }

        binding.nightModeMask.visibility = View.GONE
        binding.readPvPage.setTouchListener(object : PageView.TouchListener {
            override fun onTouch(): Boolean {
                screenOnHelper?.keepScreenOn()
                // A tap while the menu is up only closes the menu.
                if (isMenuShowing()) {
                    hideMenu()
                    return false
                }
                return true
            }

            override fun center() {
                // A centre tap toggles both bars.
                if (isMenuShowing()) hideMenu() else showMenu()
            }

            override fun shouldIntercept(): Boolean = true
        })
    }

    override fun initData() {
        if (isFinishing) return
        // Created before any request, since requestChapter and saveReadToServer do nothing while
        // the presenter is null.
        mPresenter = ReadPresenter("net", lifeCycleSubject).also { it.attachView(this) }

        val loader = binding.readPvPage.getPageLoader(bookId)
        pageLoader = loader
        // Set before any chapter opens, so the first page shown already goes through onShowPage.
        loader.onPageChangeListener = pageChangeListener

        ChapterCacheManager.getInstance().setBookTitle(bookId, runtimeBean.bookTitle)
        val record = SettingManager.getInstance().getCurReadProgress(bookId)
        val recordChapter = record?.chapter ?: 0
        val forceChapter = intent.getBooleanExtra("ForceChapter", false)
        // For example: ForceChapter with sort 0 opens chapter 1. Without it, sort 5 opens chapter
        // 5. Sort 1 with a saved chapter of 12 opens 12, and sort 1 with no record opens 1.
        val startChapter = when {
            forceChapter -> Math.max(runtimeBean.sort, 1)
            runtimeBean.sort > 1 -> runtimeBean.sort
            recordChapter > 0 -> recordChapter
            else -> 1
        }
        loader.setCurChapterPos(startChapter)
        // Written back so that later saves and the back-press dialogs see the chapter that was
        // actually opened.
        runtimeBean.sort = startChapter

        if (loader.hasChapterData(bookId, startChapter)) {
            // Cached text is shown at once; the request refreshes the cache and the balances.
            loader.openChapter(true)
            requestChapter(startChapter, false, "cur")
        } else {
            // Without cached text, the request shows progress and the chapter opens when
            // showContent receives it.
            requestChapter(startChapter, true, "cur")
        }
        // The catalogue loads at the same time; contentIdOf falls back to it when a chapter's own
        // info is missing.
        loadCatalog()

        // Registered only here, so events arrive only after initData has run fully; onDestroy
        // checks isRegistered before it unregisters.
        EventBus.getDefault().register(this)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        registerReceiver(batteryReceiver, filter)

        guideHelper?.showNewGuideOne()
    }

    private fun initTopBar() {
        val top = binding.llBookReadTop
        // The bar's content is the reader_settings_top_layout; it is added here when the main
        // layout does not already include it.
        topBinding = (0 until top.childCount).firstNotNullOfOrNull { i ->
            if (top.getChildAt(i) is ConstraintLayout && top.getChildAt(i).findViewById<View>(R.id.ivBack_click) != null) {
                ReaderSettingsTopLayoutBinding.bind(top.getChildAt(i))
            } else null
        } ?: ReaderSettingsTopLayoutBinding.inflate(layoutInflater, top, true)
        topBinding?.let { bar ->
            bar.ivBackClick.setOnClickListener { onBackPressed() }
            bar.addToBookmark.setOnClickListener { addBookMark() }
            // The charge icon opens the top-up dialog for the current chapter with a price of 0.
            bar.readerChargeIcon.setOnClickListener { showPayDialog(pageLoader?.mCurrentChapterSort ?: runtimeBean.sort, 0) }
            bar.readerGiftIcon.visibility = View.GONE
            bar.moreEntryClick.visibility = View.GONE
        }
        // The menu starts hidden, and isMenuShowing reads this bar's visibility.
        top.visibility = View.GONE
    }

    private fun initBottomBar() {
        val bottom = binding.llBookReadBottom
        llBookReadBottom = bottom
        settings_panel_add2library = bottom.settings_panel_add2library
        bottom.bookId = bookId
        bottom.isCollect = runtimeBean.isCollect
        bottom.activity = this
        // The bottom bar is given lambdas instead of values, so it always reads the current loader
        // and helpers even though pageLoader is only set later in initData.
        bottom.pageLoader = { pageLoader }
        bottom.bookChapterList = { ChapterCacheManager.getInstance().getBookCatelog(bookId) }
        bottom.screenOnHelper = { screenOnHelper }
        bottom.openDrawer = { openDrawer() }
        bottom.drawerOpened = { isDrawerOpen() }
        bottom.closeDrawer = { closeDrawer() }
        bottom.hideReadBar = { hideMenu() }
        bottom.joinShelf = { joinShelf(true) }
        bottom.readerFinish = { openFinishPage() }
        bottom.nightModeSwitch = { night -> switchNightMode(night) }
        bottom.onPageStyleChange = { style -> pageLoader?.setPageStyle(style, true) }
        // A book already on the shelf (isCollect 1) hides the add-to-shelf entry.
        if (runtimeBean.isCollect == 1) {
            settings_panel_add2library?.visibility = View.GONE
        }
        bottom.visibility = View.GONE
    }

    private fun initDrawer() {
        (binding.drawer.layoutParams as? DrawerLayout.LayoutParams)?.let {
            it.gravity = GravityCompat.START
            binding.drawer.layoutParams = it
        }
        // Locked closed so that swipes can't open the drawer; only openDrawer shows it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val fragment = BookCatalogueFragment()
        val args = Bundle()
        args.putString("bookId", bookId)
        args.putString("bookTitle", runtimeBean.bookTitle)
        args.putString("catalogFrom", "ReaderBookActivity")
        args.putBoolean("isAllChapterFree", false)
        fragment.arguments = args
        catalogueFragment = fragment
        // commitAllowingStateLoss lets the fragment be added even after the state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.drawer, fragment).commitAllowingStateLoss()
    }

    // ------------------------------------------------------------------ chapters

    private fun contentIdOf(sort: Int): String? {
        // Looks in three places in order: the cached chapter info (used only when its id is not
        // empty), then the ids learnt from neighbouring chapters, then the catalogue. It returns
        // null when none of them knows the sort.
        ChapterCacheManager.getInstance().getSimpleChapterInfo(bookId, sort)?.contentId?.let {
            if (it.isNotEmpty()) return it
        }
        knownContentIds[sort]?.let { return it }
        return ChapterCacheManager.getInstance().getBookCatelog(bookId)?.firstOrNull { it.sort == sort }?.contentId
    }

    /**
     * type "cur" shows the chapter when it arrives (with showProgress); "next" and "prev" only
     * make the loader paginate it in advance.
     */
    private fun requestChapter(sort: Int, showProgress: Boolean, type: String, buy: Boolean = false) {
        val request = ReaderCoreChapterContentRequest()
        request.book_id = bookId
        request.sort = sort.toString()
        // contentId may be null when no source knows the chapter yet; the request still carries
        // the book id and the sort.
        request.contentId = contentIdOf(sort)
        // buy stays unset for ordinary reads; only buyChapter passes true.
        if (buy) request.buy = true
        mPresenter?.getChapterContent(request, showProgress, type)
    }

    private fun prefetchNext(sort: Int) {
        // For example, at chapter 7 of 20 with chapter 8 not cached, chapter 8 is fetched without
        // progress. At chapter 20 of 20, with a count of 0, or with no loader, nothing is fetched.
        val next = sort + 1
        val count = ChapterCacheManager.getInstance().getBookChapterCount(bookId)
        if (next <= count && pageLoader?.hasChapterData(bookId, next) == false) {
            requestChapter(next, false, "next")
        }
    }

    private fun loadCatalog() {
        BookListPresenter(lifeCycleSubject).getAllSimpleChapters(bookId, object : INetCommCallback<List<CatalogBean>> {
            override fun onResponse(response: List<CatalogBean>?) {
                if (!response.isNullOrEmpty()) {
                    ChapterCacheManager.getInstance().setBookCatelog(bookId, response)
                    // The stored count only grows: a catalogue shorter than the known count leaves
                    // the count as it is.
                    if (ChapterCacheManager.getInstance().getBookChapterCount(bookId) < response.size) {
                        ChapterCacheManager.getInstance().setBookChapterCount(bookId, response.size)
                    }
                }
            }

            // Catalogue errors are ignored; chapters are still requested by their sort.
            override fun onError(code: Int, errDesc: String?) {
            }
        })
    }

    private fun saveReadToServer(sort: Int) {
        // Nothing is sent while the chapter's contentId is unknown.
        val contentId = contentIdOf(sort) ?: return
        val params = SaveUserBookReadRequestBean()
        params.bookId = bookId
        params.contentId = contentId
        mPresenter?.saveUserBookRead(params, null)
    }

    override fun showContent(serverCode: Int?, bean: SimpleChapterBean?) {
        bean ?: return
        hideError()
        // Neighbour ids are kept even from replies that are dropped further down.
        rememberNeighbours(bean)
        val loader = pageLoader ?: return
        // Empty text has three outcomes. A locked chapter, neither free nor bought, is cached and
        // shown like any other. An empty unlocked current chapter marks the page as empty and
        // stops. An empty unlocked chapter that is not current only updates the count and title
        // and triggers the prefetch.
        if (Utils.isEmpty(bean.content)) {
            if (bean.isFree == 0 && bean.isBuy == 0) {
                // A locked chapter comes without text. It is cached anyway, so the loader lays out
                // its title with the purchase panel.
                ChapterCacheManager.getInstance().saveSimpleChapterInfoByMMKV(bookId, bean)
            } else if (bean.sort == loader.mCurrentChapterSort) {
                loader.chapterEmpty()
                return
            }
        }
        // A count of 0 or less in the reply keeps the loader's count.
        if (bean.chapterCount > 0) {
            loader.mChapterCount = bean.chapterCount
        }
        // The title is filled in only when the reader was started without one.
        if (Utils.isNotBlank(bean.bookTitle) && Utils.isEmpty(runtimeBean.bookTitle)) {
            runtimeBean.bookTitle = bean.bookTitle
            ChapterCacheManager.getInstance().setBookTitle(bookId, bean.bookTitle)
        }
        // Only the current chapter is opened and reported; a chapter fetched ahead is just cached.
        if (bean.sort == loader.mCurrentChapterSort) {
            loader.openChapter(true)
            saveReadToServer(bean.sort)
        }
        // Each arrival fetches the chapter after it, so reading stays one chapter ahead.
        prefetchNext(bean.sort)
    }

    private fun rememberNeighbours(bean: SimpleChapterBean) {
        // A blank id or an order of 0 or less is skipped, so a missing neighbour never overwrites
        // a known id.
        if (Utils.isNotBlank(bean.contentId)) knownContentIds[bean.sort] = bean.contentId
        if (Utils.isNotBlank(bean.nextContentId) && bean.nextOrder > 0) knownContentIds[bean.nextOrder] = bean.nextContentId
        if (Utils.isNotBlank(bean.preContentId) && bean.preOrder > 0) knownContentIds[bean.preOrder] = bean.preContentId
    }

    override fun prevOrNextChapterDownloaded(chapterIndex: Int) {
        // Reads the neighbour ids of the chapter that was just cached.
        ChapterCacheManager.getInstance().getSimpleChapterInfo(bookId, chapterIndex)?.let { rememberNeighbours(it) }
        // Pagination needs the page size; before it is known the chapter is paginated when reached.
        if (binding.readPvPage.isPrepare) {
            pageLoader?.loadPrevOrNextPageList(chapterIndex)
        }
        // The page was turned to this chapter while it was fetched in advance, so the request for it
        // was dropped as a repeat: it is asked for again once the presenter frees it (10 ms after this).
        if (chapterIndex == pageLoader?.mCurrentChapterSort && pageLoader?.pageStatus == PageLoader.STATUS_LOADING) {
            binding.readPvPage.postDelayed({ requestChapter(chapterIndex, true, "cur") }, 20)
        }
    }

    override fun showError(contentId: String?, errorCode: Int, errorMsg: String?) {
        // An error is shown only when it belongs to the current chapter and that chapter has no
        // cached text. Errors from prefetches, or errors while cached text is on screen, are
        // dropped. A null contentId counts as the current chapter.
        val loader = pageLoader ?: return
        val current = loader.mCurrentChapterSort
        if (contentId != null && contentId != contentIdOf(current)) return
        if (loader.hasChapterData(bookId, current)) return
        loader.chapterError(errorMsg)
        showErrorLayout(errorCode, errorMsg)
    }

    private fun showErrorLayout(errorCode: Int, errorMsg: String?) {
        // The error layout is inflated from its stub on first use and reused after that.
        val layout = errorLayout ?: ReaderBookMainErrorBinding.bind(binding.errStub.inflate()).errHandleContainer.also { errorLayout = it }
        // The callback is set again for each error, and its actions use the loader's state at the
        // moment of the tap.
        layout.setCallback(object : BookReadErrorLayout.ReadErrCallback {
            override fun refreshData() {
                hideError()
                // Retry asks for whichever chapter is current when the button is tapped.
                pageLoader?.let { requestChapter(it.mCurrentChapterSort, true, "cur") }
            }

            override fun toNetSetting() {
            }

            override fun toCatalog() {
                hideError()
                openDrawer()
            }

            override fun onQuict() {
                finish()
            }

            override fun onTouch() {
            }
        })
        layout.refreshByErrorCode(errorCode, errorMsg, false)
    }

    private fun hideError() {
        errorLayout?.visibility = View.GONE
    }

    private val pageChangeListener = object : PageLoader.OnPageChangeListener {
        override fun onChapterChange(sort: Int, getContent: Boolean) {
            // When getContent is true the chapter is requested with progress, and the report and
            // the prefetch then follow from showContent. Otherwise both happen here.
            runtimeBean.sort = sort
            if (getContent) {
                requestChapter(sort, true, "cur")
            } else {
                saveReadToServer(sort)
                prefetchNext(sort)
            }
        }

        override fun requestChapter(chapterIndex: Int, isCurrentChapter: Boolean) {
            // Every request from the loader is made as a current-chapter load with progress,
            // whatever isCurrentChapter says.
            this@ReaderBookActivity.requestChapter(chapterIndex, true, "cur")
        }

        override fun onPageCountChange(count: Int) {
        }

        override fun onPageChange(pos: Int) {
        }

        override fun onShowPage(txtPage: TxtPage) {
            pageLoader?.saveRecord()
            // The page position and the chapter index feed the reading-time report.
            readTimeReport?.onPageChange(txtPage.position, txtPage.chapterIndex)
        }

        override fun buyThisChapter(contentId: String, chapterIndex: Int) {
            buyChapter(chapterIndex)
        }

        override fun setAutoBuy(userSettingOpenType: Int) {
            saveAutoBuy(userSettingOpenType)
        }

        /**
         * There is no purchase of several chapters at once: this chapter is bought and auto-buy is
         * switched on, so the following chapters are bought as they are opened.
         */
        override fun buyAllChapter(contentId: String, chapterIndex: Int) {
            // Auto-buy is written only when the stored SUBSCRIBE setting is not already 1, so
            // repeated taps send no further settings requests.
            if (UserInfoManager.getUserSettingOpenType(UserSettingType.SUBSCRIBE, 0) != 1) {
                saveAutoBuy(1)
            }
            buyChapter(chapterIndex)
        }

        override fun onNoNext() {
            // The finish page opens only when the current chapter is at or past the known count;
            // while the count is unknown (0), it never opens from here.
            val count = ChapterCacheManager.getInstance().getBookChapterCount(bookId)
            if (count > 0 && (pageLoader?.mCurrentChapterSort ?: 0) >= count) {
                openFinishPage()
            }
        }

        override fun onNoPrev() {
        }

        override fun onParseTextChapterError(mBookId: String, chapterPos: Int?) {
        }
    }

    // ------------------------------------------------------------------ purchase

    private fun userBalance(): Int {
        // Adds the coins to the arch balance converted by voucherRatio and truncated: 50 coins,
        // 250 arch and a ratio of 100 give 50 + 2 = 52. A ratio of 0 or less adds nothing, which
        // avoids dividing by zero.
        val account = UserAccountManager.getInstance().userAccountInfo
        val ratio = UserInfoManager.getUserInfo().voucherRatio
        return account.coinBalance + if (ratio > 0) (account.archBalance / ratio).toInt() else 0
    }

    /**
     * Buys the chapter with the coins held. With too few coins the top-up dialog opens, and the
     * purchase is tried again once the top-up reports back (RefreshEvent.REFRESH_READ_PAGE).
     */
    private fun buyChapter(sort: Int) {
        val chapter = ChapterCacheManager.getInstance().getSimpleChapterInfo(bookId, sort)
        // An unknown chapter or price counts as 0, so the purchase request goes ahead.
        val price = chapter?.price ?: 0
        if (userBalance() >= price) {
            // Clearing the pending sort stops a later top-up event from buying again.
            pendingBuySort = 0
            requestChapter(sort, true, "cur", buy = true)
        } else {
            // Kept so that refreshEventBus retries this purchase after a top-up, but only if the
            // same chapter is still current.
            pendingBuySort = sort
            showPayDialog(sort, price)
        }
    }

    private fun showPayDialog(sort: Int, price: Int) {
        val dialog = PayChapterDialogFragment()
        val args = Bundle()
        args.putString("from_page", "reader")
        args.putString("bookId", bookId)
        args.putString("bookTitle", runtimeBean.bookTitle)
        args.putInt("chapterSort", sort)
        args.putInt("subcribePrice", price)
        dialog.arguments = args
        dialog.show(supportFragmentManager, "PayChapterDialogFragment")
    }

    private fun saveAutoBuy(open: Int) {
        // Saved locally first, so buyAllChapter's check sees the new value at once, and then sent
        // to the server.
        UserInfoManager.setSettings(UserSettingType.SUBSCRIBE, open)
        val settings = UserSettings()
        settings.settings = HashMap()
        settings.settings[UserSettingType.SUBSCRIBE.id] = open
        UserHttpClient.getInstance().userSettings(this, getComp(), this, false, settings)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(event: RefreshEvent) {
        // Any other event is ignored. A waiting purchase for the chapter still on screen is
        // retried; otherwise the current chapter is requested again.
        if (event == RefreshEvent.REFRESH_READ_PAGE) {
            val loader = pageLoader ?: return
            if (pendingBuySort > 0 && pendingBuySort == loader.mCurrentChapterSort) {
                buyChapter(pendingBuySort)
            } else {
                requestChapter(loader.mCurrentChapterSort, true, "cur")
            }
        }
    }

    // ------------------------------------------------------------------ catalogue and marks

    override fun skipToChapter(index: Int, chapterID: String?) {
        closeDrawer()
        val loader = pageLoader ?: return
        // The id from the catalogue is remembered so that contentIdOf finds it for the request
        // below.
        if (Utils.isNotBlank(chapterID)) knownContentIds[index] = chapterID!!
        loader.skipToChapter(index)
        // A cached chapter is shown by the loader without any request.
        if (!loader.hasChapterData(bookId, index)) {
            requestChapter(index, true, "cur")
        }
    }

    override fun skipToMark(bookMark: BookMark?) {
        bookMark ?: return
        closeDrawer()
        val loader = pageLoader ?: return
        loader.skipToMark(bookMark, true)
        // As with catalogue jumps, a request goes out only when the marked chapter is not cached.
        if (!loader.hasChapterData(bookId, bookMark.chapter)) {
            requestChapter(bookMark.chapter, true, "cur")
        }
    }

    private fun addBookMark() {
        val loader = pageLoader ?: return
        val mark = BookMark()
        mark.bookId = bookId
        mark.chapter = loader.mCurrentChapterSort
        // The mark records the page position together with the text size in use, since a page
        // position depends on the text size.
        mark.position = loader.getPagePos()
        mark.textSize = loader.getContentTextSize().toInt()
        mark.title = loader.getTxtChapter(loader.mCurrentChapterSort)?.title ?: ""
        mark.desc = loader.getHeadLine()
        mark.time = System.currentTimeMillis()
        SettingManager.getInstance().addBookMark(bookId, mark)
        // The selected state shows that a mark was added; showMenu clears it the next time the
        // menu opens.
        topBinding?.addToBookmark?.isSelected = true
    }

    // ------------------------------------------------------------------ menu, drawer, style

    private fun isMenuShowing(): Boolean = binding.llBookReadTop.visibility == View.VISIBLE

    private fun showMenu() {
        binding.llBookReadTop.visibility = View.VISIBLE
        topBinding?.addToBookmark?.isSelected = false
        llBookReadBottom?.show(false, runtimeBean.isCollect == 1, pageLoader?.getCurPage()?.isHeadpage == true)
    }

    private fun hideMenu() {
        binding.llBookReadTop.visibility = View.GONE
        if (llBookReadBottom?.isShow() == true) {
            llBookReadBottom?.hide()
        }
    }

    /**
     * The drawer calls throw when the catalogue container is not a sliding drawer of the
     * DrawerLayout; the reader then just has no drawer.
     */
    private fun isDrawerOpen(): Boolean = try {
        binding.drawerLayout.isDrawerOpen(binding.drawer)
    } catch (e: IllegalArgumentException) {
        false
    }

    private fun openDrawer() {
        hideMenu()
        try {
            binding.drawerLayout.openDrawer(binding.drawer)
        } catch (e: IllegalArgumentException) {
        }
    }

    private fun closeDrawer() {
        if (isDrawerOpen()) {
            binding.drawerLayout.closeDrawer(binding.drawer)
        }
    }

    /**
     * The bottom bar also calls this when it is first attached, before the catalogue's pager has
     * added its chapter and bookmark pages; the catalogue is re-themed once that layout pass is done.
     */
    private fun switchNightMode(night: Boolean) {
        pageLoader?.setPageStyle(PageStyles.getCurrentPageStyle(), false)
        binding.drawer.post { catalogueFragment?.switchNightMode(night) }
    }

    fun joinShelf(showToast: Boolean) {
        val params = AddBookCaseRequestBean()
        params.bookId = bookId
        mPresenter?.addBookCase(params, JoinShelfCallback(showToast, this))
    }

    private fun openFinishPage() {
        if (finishPageOpened) return
        finishPageOpened = true
        val intent = Intent(this, BookReadFinishActivity::class.java)
        intent.putExtra("bookId", bookId)
        intent.putExtra("bookName", runtimeBean.bookTitle)
        intent.putExtra("writingProcess", runtimeBean.writingProcess)
        startActivity(intent)
    }

    // ------------------------------------------------------------------ lifecycle

    override fun onResume() {
        super.onResume()
        // Coming back from the finished-book page allows it to open again at the end.
        finishPageOpened = false
        screenOnHelper?.keepScreenOn()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        screenOnHelper?.keepScreenOn()
    }

    override fun onPause() {
        super.onPause()
        // runtimeBean.sort is updated before saving, so the last-read entry carries the chapter on
        // screen.
        pageLoader?.let {
            it.saveRecord()
            saveReadToServer(it.mCurrentChapterSort)
            runtimeBean.sort = it.mCurrentChapterSort
            MMKVDefaultManager.saveLastReadPos(runtimeBean)
        }
        screenOnHelper?.release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys turn pages only while the setting is on and the menu is hidden. The result
        // of the turn is returned as whether the key was handled, and with no loader that result
        // is false.
        if (SettingManager.getInstance().isVolumeFlipEnable && !isMenuShowing()) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> return pageLoader?.skipToNextPage(true) ?: false
                KeyEvent.KEYCODE_VOLUME_UP -> return pageLoader?.skipToPrePage(true) ?: false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Back closes the drawer or the menu first. A book not on the shelf offers to add it and the
     * reader closes when that dialog goes; otherwise the finish-reading dialog asks once whether
     * to read on.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isDrawerOpen()) {
            closeDrawer()
            return
        }
        if (isMenuShowing()) {
            hideMenu()
            return
        }
        if (exitAsked) {
            super.onBackPressed()
            return
        }
        exitAsked = true
        // Any isCollect other than 1 counts as not on the shelf.
        if (runtimeBean.isCollect != 1) {
            val bookBean = BookBean()
            bookBean.bookId = bookId
            bookBean.title = runtimeBean.bookTitle
            bookBean.cover = runtimeBean.cover
            bookBean.introduce = runtimeBean.intro
            // The dialog's book carries the chapter on screen rather than the one the reader
            // opened with.
            bookBean.sort = pageLoader?.mCurrentChapterSort ?: runtimeBean.sort
            val dialog = AddToLibraryDialogFragment()
            val args = Bundle()
            args.putSerializable("bookInfo", bookBean)
            dialog.arguments = args
            // The reader closes when the dialog is destroyed, however the dialog was closed.
            dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) finish()
            })
            dialog.show(supportFragmentManager, "AddToLibraryDialogFragment")
        } else {
            val dialog = FinishReaderDialogFragment()
            val args = Bundle()
            args.putString(FinishReaderDialogFragment.key_bookCover, runtimeBean.cover)
            args.putString(FinishReaderDialogFragment.key_bookName, runtimeBean.bookTitle)
            dialog.arguments = args
            // Reading on resets exitAsked, so the next back press shows the dialog again.
            dialog.onExit = { readOn ->
                if (readOn) exitAsked = false else finish()
            }
            dialog.show(supportFragmentManager, "FinishReaderDialogFragment")
        }
    }

    /**
     * Both callbacks are left empty, so the reader acts on no result that arrives here.
     */
    override fun onSuccessful(`object`: Any?, requestCode: Int, parm: MutableMap<Any?, Any?>?) {
    }

    override fun onFail(errorHint: String?, requestCode: Int, responseCode: Int, parm: MutableMap<Any?, Any?>?) {
    }

    override fun onDestroy() {
        // The lifecycle subject is signalled first, before the view is detached from the
        // presenter.
        lifeCycleSubject.onNext(0)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        try {
            unregisterReceiver(batteryReceiver)
        } catch (e: IllegalArgumentException) {
            // Never registered: the activity closed before initData.
        }
        mPresenter?.detachView()
        pageLoader?.let {
            it.saveRecord()
            // Progress is saved once more before the loader closes the book.
            it.closeBook()
        }
        screenOnHelper?.release()
        super.onDestroy()
    }
}
