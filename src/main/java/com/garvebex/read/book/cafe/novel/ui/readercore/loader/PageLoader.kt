/*
 * Splits a book's chapters into screen-sized pages and tracks which page is shown as the reader
 * turns pages. It keeps page lists for the previous, current and next chapter, and draws the
 * header tip, clock, battery and progress onto page views. next and prev first move within
 * mCurPageList. At a chapter edge they call parseNextChapter or parsePrevChapter, which shift the
 * three lists along and either reuse a preloaded list or build one through dealLoadPageList,
 * loadPageList and loadPages. mCancelPage holds the page shown before a turn, so pageCancel can
 * restore it and undo a chapter shift. Subclasses supply chapter content and availability through
 * the abstract methods.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.loader

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.BatteryManager
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.advertisement.AdCache
import com.garvebex.read.book.cafe.novel.bean.BookMark
import com.garvebex.read.book.cafe.novel.bean.BookRecordBean
import com.garvebex.read.book.cafe.novel.config.tool.dp2px
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.config.tool.hasChinese
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager
import com.garvebex.read.book.cafe.novel.resources.reader.BookIndependentRecommendResponseBean
import com.garvebex.read.book.cafe.novel.resources.reader.ChapterContentBean
import com.garvebex.read.book.cafe.novel.resources.reader.CpEntity
import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean
import com.garvebex.read.book.cafe.novel.resources.type.UserSettingType
import com.garvebex.read.book.cafe.novel.ui.readercore.model.PageMode
import com.garvebex.read.book.cafe.novel.ui.readercore.page.AdViewGroup
import com.garvebex.read.book.cafe.novel.ui.readercore.page.DisPlayParams
import com.garvebex.read.book.cafe.novel.ui.readercore.page.PageView
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TextPageView
import com.garvebex.read.book.cafe.novel.ui.readercore.page.Texts
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtChapter
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtPage
import com.garvebex.read.book.cafe.novel.ui.readercore.page.copy
import com.garvebex.read.book.cafe.novel.ui.readercore.page.getHeight
import com.garvebex.read.book.cafe.novel.ui.readercore.page.getLineHeight
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyle
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyles
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.AdMask
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.ChapterLayout
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.ChapterLayouts
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.Paragraph
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.StringUtils
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.addPage
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.getRecommendedBookChapterCount
import com.garvebex.read.book.cafe.novel.ui.readercore.view.PurchaseSectionView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.text.DecimalFormat
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

// 加载器抽象类
abstract class PageLoader(private val mPageView: PageView, var mBookId: String) {
    /**
     * Taken from the page view and used for resources, strings and system services throughout.
     */
    val context: Context = mPageView.context
    /**
     * Copied into each Texts when its factory runs in createTexts, so a change reaches only pages
     * built afterwards.
     */
    var enableShowSelectMenu = true;
    // 当前显示的页
    private var mCurPage: TxtPage? = null

    // 异常情况取消的页
    private var mCancelPage: TxtPage? = null
    // 上一章的记录
    private var mLastChapterPos = 0
    /**
     * Refreshed from ChapterCacheManager by prepareBook and by every hasNextChapter call; while it
     * is 0, drawBackground draws neither the chapter title tip nor the percentage.
     */
    var mChapterCount = 0; // 章节数量

    // 阅读记录类
    private var mBookRecord: BookRecordBean? = null
    /**
     * Written as a side effect each time the header tip is drawn, so it holds the title of the
     * page drawn most recently.
     */
    var curChapterTitle: String? = null

    /**
     * Its style and color are set again before each shape in drawBattery, and setPageStyle also
     * recolors it.
     */
    private val mBatteryPaint = Paint()
    /**
     * Used for the header tip, the clock and the percentage; its size comes from the px_44
     * dimension in initPaint.
     */
    private val mTipPaint = TextPaint()
    private val mTitlePaint = TextPaint()
    private val mContentPaint = TextPaint()

    /**
     * Cap on the header tip width; a wider tip is cut down and ends in "...".
     */
    private val mTitleMaxWidth by lazy { DisplayUtils.dpToPx(200) }
    // 缓存的页面列表
    private var mCurPageList: MutableList<TxtPage>? = null
    /**
     * The neighbour chapters' page lists. Two of the three slots may point to the same list
     * object, so clearList checks identity before it recycles anything.
     */
    private var mNextPageList: MutableList<TxtPage>? = null
    private var mPrePageList: MutableList<TxtPage>? = null

    // 显示的样式
    private var mTextSize = 0
    /**
     * Derived in setUpTextParams as the content size plus EXTRA_TITLE_SIZE dp.
     */
    private var mTitleSize = 0
    /**
     * Set equal to the content text size in setUpTextParams.
     */
    private var mTextInterval = 0
    /**
     * A quarter of mTextInterval, rounded down by integer division.
     */
    private var mTextPara = 0
    /**
     * Title size plus the title top margin; loadPages reserves it above the title and uses up to
     * this much as spacing after the title.
     */
    private var mTitlePara = 0
    /**
     * Cleared by openChapter. prepareDisplay opens the chapter by itself only after openChapter
     * has run at least once.
     */
    private var isFirstOpen = true
    /**
     * Replaced only through setPageStyle, which also recolors the paints and redraws the page.
     */
    var pageStyle: PageStyle = PageStyle.def
        private set

    // 页面列表类型
    private val CUR_PAGE_LIST = 0
    /**
     * Selectors passed to clearList to choose which of the three cached lists to recycle.
     */
    private val PRE_PAGE_LIST = -1
    private val NEXT_PAGE_LIST = 1
    /**
     * Custom text drawn in STATUS_ERROR; when it is null, drawContent falls back to the generic
     * loading-failed string.
     */
    var pageStateErrorMsg: String? = null

    // 当前的页面的状态
    var pageStatus = STATUS_LOADING
        set(value) {
            field = value
            // Any status other than error drops the message. chapterError therefore sets the
            // status first and the message second; the opposite order would wipe the message at
            // once.
            if (value != STATUS_ERROR) {
                pageStateErrorMsg = null
            }
            LogUtils.logd("set pageStatus $value")
        }

    /**
     * While false, canTurnPage refuses every page turn; closeBook sets it to false.
     */
    var isChapterListPrepare = true
    /**
     * False until openChapter first restores the saved reading position; after that, openChapter
     * lands on the last page or on page 0 instead.
     */
    var isChapterOpen = false
    var isClose = false
        private set

    /**
     * hasPrevChapter and hasNextChapter treat chapters as numbered from 1 to mChapterCount;
     * prepareBook sets it to 0 when there is no saved record.
     */
    var mCurrentChapterSort: Int = 1 // 当前章节
    /**
     * Reused to receive the percentage text bounds, so no Rect is allocated per draw.
     */
    private val rect = Rect()

    private var headPageTitle: TextView? = null
    /**
     * Holds the purchase view built most recently by loadPages for a paid chapter.
     */
    private var mPurchaseView: PurchaseSectionView? = null;

    /**
     * Set by parsePrevChapter when the previous chapter still has to load. The next openChapter
     * then lands on that chapter's last page and clears the flag.
     */
    private var mShowLastPage = false // 是否显示最后一页
    /**
     * Cleared with DisposableHelper.set(..., null) when jumping to a chapter or mark and when
     * closing, which disposes any preload held there.
     */
    private val mPreLoadDisp = AtomicReference<Disposable>()

    private var lineSpacingMultiplier: Float? = null

    private var mCpEntity: CpEntity? = null
    private var mBookEntity: ChapterContentBean.BookInfoBean? = null
    /**
     * Chapter sorts whose countdown has ended. checkFiveChapterShowTimeEnd consults it for pages
     * of content type 2048, and resetBookId empties it.
     */
    val fiveChapterCountDownEnd: MutableSet<Int> = LinkedHashSet() // 存储已经倒计时结束的章节

    /**
     * Recomputed by checkFiveChapterShowTimeEnd and true unless that check finds a pending
     * countdown on the current page.
     */
    var fiveChapterShowTimeEnd = true // 当前显示的页的倒计时是否结束
    var mIsBang = true
    var mBookIndependentRecommendBean: BookIndependentRecommendResponseBean? = null
    var showBookIndependentRecommend = false // 是否显示独立推荐

    /**
     * Called at the start of prepareDisplay, before the new width and height are written into
     * disPlayParams.
     */
    var onSizeChange: (() -> Unit)? = null

    // 阅读显示参数
    val disPlayParams = DisPlayParams
    /**
     * Source of per-chapter title and content layouts that loadPageList asks for by book id and
     * chapter sort.
     */
    val chapterLayouts = ChapterLayouts(this)
    /**
     * The setter pushes the mode to the display params, the view and the stored settings, then
     * redraws. In SCROLL mode loadPages takes the tip heights out of the usable height.
     */
    var pageMode: PageMode = SettingManager.getInstance().pageMode
        set(value) {
            field = value
            disPlayParams.pageMode = value
            mPageView.setPageMode(value)
            SettingManager.getInstance().setPageMode(value)
            mPageView.drawCurPage(false)
        }

    // 阅读显示相关
    private var mBatteryLevel = 0
    /**
     * Read from dimens in init before setUpTextParams runs, because mTitlePara is derived from it.
     */
    private val mTitleMarginTop: Int

    // 引入弹窗显示
    var showIntroductionDialog: (() -> Unit)? = null
    /**
     * Keys of the form "chapter:N pos:M" for pages shown since the last page of content type 64. A
     * set, so revisiting a page does not count it twice; its size seeds the counter in
     * addIndependentAd.
     */
    private val independentExposurePageCount = CopyOnWriteArraySet<String>()
    /**
     * Per chapter index, the positions where independent ad pages were inserted, so paginating the
     * same chapter again can put them back in the same places.
     */
    private val independentAdIndex = mutableMapOf<Int, MutableList<Int>>()
    /**
     * Chapter of the page last passed to onShowPage; -1 until the first call.
     */
    private var lastExposureChapter = -1
    var onPageChangeListener: OnPageChangeListener? = null

    /**
     * The order matters: the battery level and title margin must be known before setUpTextParams
     * and initPaint, and prepareBook needs mBookId to read the saved chapter.
     */
    init {
        // Any failure reading the battery leaves the level at 0, which draws an empty gauge.
        try {
            // 获取系统的电量服务
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            mBatteryLevel = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
        } catch (e: Exception) {
        }
        mIsBang = true

        mTitleMarginTop = context.resources.getDimensionPixelSize(R.dimen.reader_title_margin_top)

        pageStyle = PageStyles.getCurrentPageStyle()
        // The saved font size is stored in dp and converted to pixels here.
        setUpTextParams(SettingManager.getInstance().readFontSize.toFloat().dp2px())

        // initPaint ends by calling setPageStyle, which also redraws the current page.
        initPaint()
        mPageView.setPageMode(pageMode)
        prepareBook()
    }

    /**
     * Inserts independent ad pages into a chapter's page list, placing one after every adNum
     * counted pages. The count carries over from pages already seen, then the positions are
     * recorded, and every page is renumbered and relinked.
     */
    private fun addIndependentAd(pages: MutableList<TxtPage>, chapter: TxtChapter) {
        // The number of counted pages between two ads; 0 or less turns the feature off.
        val adNum = MMKVDefaultManager.getInstance().getReaderPageIndependentAdNum()
        if (adNum <= 0) {
            return
        }
        AdCache.clearCache()

        // 在指定位置插入独立广告页
        val addIndependentAdAction: (pos: Int) -> Unit = { pos ->
            if (pos in 0..pages.size) {
                // pos equal to pages.size appends at the end; any position outside 0..size is
                // ignored.
                pages.add(pos, TxtPage.obtain().also {
                    it.chapterIndex = chapter.chapterIndex
                    it.contentType = TxtPage.CONTENT_TYPE_INDEPENDENT_AD
                })
            }
        }

        // Creates an empty position list the first time a chapter is seen.
        val indexList = independentAdIndex.getOrPut(chapter.chapterIndex) {
            ArrayList()
        }
        // Same chapter as the last exposure and positions already known: the recorded indices are
        // replayed in ascending order, which rebuilds the same layout.
        if (lastExposureChapter == chapter.chapterIndex && indexList.isNotEmpty()) {
            // 当前章节的广告位置已记录
            indexList.forEach {
                addIndependentAdAction.invoke(it)
            }
        } else {
            // The chapter just before the last exposed one means the reader is paging backwards,
            // so counting runs from the last page down and each ad goes after the page where the
            // count was reached.
            if (lastExposureChapter - 1 == chapter.chapterIndex) {
                //往上翻章
                var expCount = independentExposurePageCount.size
                for (i in pages.size - 1 downTo 0) {
                    if (expCount >= adNum) {
                        addIndependentAdAction.invoke(i + 1)
                        expCount = 0
                    }
                    when (pages[i].contentType) {
                        // Pages of these content types are not counted toward the next ad.
                        2, 4, 8, 16, 128, 2048 -> {}
                        else -> ++expCount
                    }
                }
            } else {
                var expCount = independentExposurePageCount.size
                // A head page at index 0 is skipped and is never counted.
                var i = if (pages.firstOrNull()?.isHeadpage == true) 1 else 0
                while (i < pages.size) {
                    // Example: adNum 3, one exposure so far, three plain pages. Pages 0 and 1
                    // raise the count to 3, so at i=2 an ad is inserted at 2, i moves past it, and
                    // the old page 2 (now at 3) starts the new count at 1.
                    if (expCount >= adNum) {
                        addIndependentAdAction.invoke(i)
                        // 跳过插入的广告页
                        i++
                        expCount = 0
                    }

                    when (pages[i].contentType) {
                        2, 4, 8, 16, 128, 2048 -> {}
                        else -> ++expCount
                    }
                    i++
                }
            }
        }

        // 记录独立广告页的位置并更新页码
        indexList.clear()
        // Positions and nextPage links are rewritten for the whole list, because insertions shift
        // every later page.
        pages.forEachIndexed { index, txtPage ->
            if (txtPage.contentType == TxtPage.CONTENT_TYPE_INDEPENDENT_AD) indexList.add(index)
            txtPage.position = index
            txtPage.nextPage = pages.getOrNull(index + 1)
        }
    }

    /**
     * An error status is switched to loading so that the turn can start a fresh load; typesetting
     * and parse-error states block turning altogether.
     */
    private fun canTurnPage(): Boolean {
        if (!isChapterListPrepare) return false
        when (pageStatus) {
            STATUS_PARSE_ERROR, STATUS_PARING -> return false
            STATUS_ERROR -> pageStatus = STATUS_LOADING
        }
        return true
    }

    /**
     * Reverses a move into the next chapter. The chapter sort is swapped back with
     * mLastChapterPos, the current list becomes the next list, the previous list becomes current,
     * and the reader lands on its last page.
     */
    private fun cancelNextChapter(fromUserFlip: Boolean) {
        val temp = mLastChapterPos
        mLastChapterPos = mCurrentChapterSort
        mCurrentChapterSort = temp
        clearList(NEXT_PAGE_LIST)
        mNextPageList = mCurPageList
        mCurPageList = mPrePageList
        mPrePageList = null
        chapterChangeCallback(false)
        mCurPage = getPrevLastPage(fromUserFlip)
        mCancelPage = null
    }

    /**
     * Reverses a move into the previous chapter. The current list becomes the previous list, the
     * next list becomes current, and the reader lands on its first page.
     */
    private fun cancelPreChapter(fromUserFlip: Boolean) {
        val temp = mLastChapterPos
        mLastChapterPos = mCurrentChapterSort
        mCurrentChapterSort = temp
        clearList(PRE_PAGE_LIST)
        mPrePageList = mCurPageList
        mCurPageList = mNextPageList
        mNextPageList = null
        chapterChangeCallback(false)
        mCurPage = getCurPage(0)
        mCancelPage = null
    }

    /**
     * Reports the new chapter and its page count. getContent tells the listener whether the
     * chapter's content still has to be fetched.
     */
    private fun chapterChangeCallback(getContent: Boolean) {
        onPageChangeListener?.onChapterChange(mCurrentChapterSort, getContent)
        LogUtils.logd("onChapterChange------$mCurrentChapterSort")
        onPageChangeListener?.onPageCountChange(mCurPageList?.size ?: 0)
    }

    /**
     * Recycles a list only when no other slot shares it, so a list that has just been moved
     * between slots survives. The field itself is not nulled; callers do that.
     */
    private fun clearList(type: Int) {
        var pages: MutableList<TxtPage>? = null
        if (type == CUR_PAGE_LIST) {
            pages = mCurPageList?.takeIf { it != mPrePageList && it != mNextPageList }
        } else if (type == PRE_PAGE_LIST) {
            pages = mPrePageList?.takeIf { it != mCurPageList && it != mNextPageList }
        } else if (type == NEXT_PAGE_LIST) {
            pages = mNextPageList?.takeIf { it != mPrePageList && it != mCurPageList }
        }
        LogUtils.logi("recycle type:$type  list:$pages")
        pages?.also { list ->
            mCurPage?.also {
                // If the shown page belongs to the list, it is replaced by a copy first, so
                // mCurPage does not point at a recycled page.
                if (list.contains(it)) {
                    mCurPage = mCurPage?.copy()
                    LogUtils.loge("清理当前页面")
                }
            }
            list.forEach { it.recycle() }
            list.clear()
        }
    }

    /**
     * When the remaining height equals the full content height, takes the three lines from
     * startLine as one text block. It returns the new vertical offset, the remaining height and
     * the next line; otherwise it returns the inputs unchanged.
     */
    private fun consumeLine3(contentHeight: Int, rHeight: Int, contentLayout: Layout, startLine: Int, html: Spanned,
                             textList: MutableList<CharSequence>, textsViewList: ArrayList<(TxtPage) -> Texts>,
                             chapter: TxtChapter, lastVertical: Int, paragraphIndex: List<Paragraph>): Triple<Int, Int, Int> {
        // 内容高度等于剩余高度时，直接处理三行
        return if (contentHeight == rHeight) {
            val line3Height = contentLayout.getHeight(startLine, startLine + 2)
            val line3TextStart = contentLayout.getLineStart(startLine)
            val line3Text = html.subSequence(line3TextStart, contentLayout.getLineEnd(startLine + 2))
            textList.add(line3Text)
            textsViewList.add(
                createTexts(
                    line3Height,
                    rHeight,
                    line3Text,
                    chapter,
                    extraText = html,
                    textStart = line3TextStart,
                    paragraphIndex = paragraphIndex
                )
            )
            Triple(lastVertical + line3Height, rHeight - line3Height, startLine + 3)
        } else {
            Triple(lastVertical, rHeight, startLine)
        }
    }

    /**
     * Returns a factory rather than a view, so the Texts is built only when a page is assembled.
     * The block's top is the height already used plus the top edge. Example: content 1000,
     * remaining 700, top edge 40 gives a top of 340.
     */
    private fun createTexts(
        viewHeight: Int,
        remainHeight: Int,
        text: CharSequence,
        chapter: TxtChapter,
        textPaint: TextPaint = mContentPaint,
        gravity: Int = 0,
        extraText: CharSequence,
        textStart: Int,
        paragraphIndex: List<Paragraph>,
    ): (TxtPage) -> Texts = { page ->
        val drawTextHeight = disPlayParams.contentHeight - remainHeight + disPlayParams.contentTopEdge
        Texts.obtain(context, viewHeight, drawTextHeight, pageStyle).also { texts ->
            texts.setBookId(mBookId)
            texts.setText(text, page)
            texts.enableShowSelectMenu = enableShowSelectMenu
            texts.textStart = textStart
            texts.paragraphIndex = paragraphIndex
            texts.setGravity(gravity) // 设置文本对齐方式
            texts.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.textSize)
            texts.setTextColor(textPaint.color)
            texts.setLineSpacing(disPlayParams.lineSpacingExtra, disPlayParams.lineSpacingMultiplier) // 设置行间距
            texts.setPadding(disPlayParams.contentLeftEdge, texts.paddingTop, disPlayParams.contentLeftEdge, texts.paddingBottom) // 设置内边距
            // When the paragraph state is on for this book, a select listener that does nothing is
            // installed.
            if (MMKVDefaultManager.getInstance().getBookParagraphState(mBookId)) {
                texts.setOnSelectListener { }
            }
        }
    }

    /**
     * Rebuilds the current chapter's pages and sets the status. It returns true only when the
     * chapter layout is not available yet, which leaves the list null and the status at loading.
     */
    private fun dealLoadPageList(chapterPos: Int): Boolean {
        try {
            clearList(CUR_PAGE_LIST)
            mCurPageList = loadPageList(chapterPos)
            LogUtils.logd("加载道具分页 chapterPos:${chapterPos} mCurPageList?.isEmpty() ==> ${mCurPageList?.isEmpty()}")
            if (mCurPageList == null) {
                pageStatus = STATUS_LOADING
                return true
            }
            if (mCurPageList!!.isEmpty()) {
                pageStatus = STATUS_EMPTY
                // An empty chapter gets one blank page, so there is always a current page to draw.
                mCurPageList!!.add(TxtPage.obtain())
            } else {
                pageStatus = STATUS_FINISH
            }
        } catch (e: Exception) {
            LogUtils.logd("加载道具分页出错 ：${e.message}", e)
            mCurPageList = ArrayList()
            pageStatus = STATUS_ERROR
            pageStateErrorMsg = context.getString(R.string.error_loading_paging_text)
        }
        return false
    }

    /**
     * Installs the tip-drawing callback on the background view, capturing the page that is current
     * right now; head pages get no tips.
     */
    private fun drawBackground(bitmap: TextPageView?, isUpdate: Boolean) {
        val curPage = mCurPage
        bitmap?.onDrawTip = null
        if (curPage?.isHeadpage == true) {
            return
        }
        // The view is invalidated only when it moves to another chapter or an update is forced.
        if (bitmap?.txtPage?.chapterIndex != curPage?.chapterIndex || isUpdate) {
            bitmap?.invalidate()
        }
        val isChapterTitle = isChapterTitlePage(curPage)
        bitmap?.txtPage = curPage // 设置当前页
        bitmap?.onDrawTip = { canvas ->
            if (mChapterCount != 0) {
                // Once paginated, the page's own title is used; in any other state the title comes
                // from the chapter cache.
                val title = when (pageStatus) {
                    STATUS_FINISH -> curPage?.title
                    else -> getSimpleChapterBean(mCurrentChapterSort)?.title
                } ?: ""
                curChapterTitle = title

                // 章节标题页或无标题时显示书名
                var tip = if (isChapterTitle) "" else title
                if (isChapterTitle || tip.isEmpty()) {
                    val bookTitle = ChapterCacheManager.getInstance().getBookTitle(mBookId)
                    if (Utils.isNotBlank(bookTitle)) {
                        tip = "<<$bookTitle>>"
                    }
                }
                if (Utils.isNotBlank(tip)) {
                    if (mTipPaint.measureText(tip) > mTitleMaxWidth) {
                        // 计算适合宽度的最大字符数
                        tip = tip.substring(0, mTipPaint.breakText(tip, 0, tip.length, true, mTitleMaxWidth.toFloat(), null) - 3) + "..."
                    }
                    canvas.drawText(tip, disPlayParams.topTipMargin.left.toFloat(), disPlayParams.getTopTipTopEdge(mTipPaint).toFloat(), mTipPaint)
                }
            }
            val dateText = StringUtils.dateConvert(System.currentTimeMillis(), FORMAT_TIME)
            val y = disPlayParams.getBottomTipTop(mTipPaint).toFloat()
            val x = disPlayParams.displayWidth - disPlayParams.bottomTipMargin.right - mTipPaint.measureText(dateText)
            // 绘制时间文本
            canvas.drawText(dateText, x, y, mTipPaint)
            drawBattery(canvas, x - disPlayParams.px_20)
            if (mChapterCount != 0) {
                // 绘制百分比，距离底部边距减去2dp的间距
                val y2 = disPlayParams.displayHeight - disPlayParams.bottomTipMargin.bottom - DisplayUtils.dpToPx(2, context).toInt()
                val x2 = disPlayParams.bottomTipMargin.left
                // Progress is by chapter, not by page, with up to two decimals. Example: chapter 3
                // of 8 gives "37.5%".
                val percentage = DecimalFormat("0.##").format(mCurrentChapterSort.toFloat() * 100 / mChapterCount) + "%"
                // 获取百分比文本的宽高信息
                mTipPaint.getTextBounds(percentage, 0, percentage.length, rect)
                canvas.drawText(percentage, x2.toFloat(), y2.toFloat(), mTipPaint)
            }
        }
    }

    /**
     * 绘制电池边框和电量信息
     */
    private fun drawBattery(canvas: Canvas, outFrameRight: Float) {
        val batteryBottomY = disPlayParams.displayHeight - disPlayParams.bottomTipMargin.bottom
        val px_40 = disPlayParams.px_40
        val px_24 = disPlayParams.px_24
        val px_12 = disPlayParams.px_12
        val px_4 = disPlayParams.px_4
        val outFrameLeft: Float = outFrameRight - px_40
        // Centres the frame vertically on the tip baseline area using the px_24 and px_12 sizes
        // from the display params.
        val outFrameTop: Int = batteryBottomY - (px_24 + px_12) / 2
        val outFrameBottom: Int = outFrameTop + px_12
        // 绘制电池头部
        val batteryHeadTop: Int = outFrameTop - px_24 / 2
        val batteryHeadBottom: Int = outFrameBottom - px_24 / 2
        val batteryHeadRect = Rect((outFrameRight).toInt(), batteryHeadTop, (outFrameRight).toInt() + px_4,
            batteryHeadBottom - DisplayUtils.dpToPx(2, context).toInt()     // 底部空出2dp
        )
        mBatteryPaint.style = Paint.Style.FILL
        mBatteryPaint.color = context.resources.getColor(R.color.color_4D999999)
        canvas.drawRect(batteryHeadRect, mBatteryPaint)

        val batteryHeadTopF: Int = batteryBottomY - px_24 - px_24 / 2
        val batteryHeadBottomF: Int = batteryBottomY - DisplayUtils.dpToPx(2, context).toInt() - px_24 / 2
        // 绘制电池外框
        val batteryOutRect = RectF(outFrameLeft, batteryHeadTopF.toFloat(), outFrameLeft + px_40, batteryHeadBottomF.toFloat())

        mBatteryPaint.style = Paint.Style.FILL
        mBatteryPaint.color = context.resources.getColor(R.color.color_4D999999)
        canvas.drawRoundRect(batteryOutRect, 4f, 4f, mBatteryPaint)

        // 计算电量比例
        val batteryLevel = (mBatteryLevel / 100.0f)
        mBatteryPaint.style = Paint.Style.FILL
        mBatteryPaint.color = context.resources.getColor(R.color.color_666666)
        // 绘制电量填充
        val l: Float = outFrameLeft + 1f + 0
        val top: Float = (batteryHeadTopF + 1 + 0).toFloat()
        // This reduces to outFrameLeft + level × (width − 1) − 1. Example: width 40 at level 100
        // fills from 1 to 38 px past the frame's left edge.
        val right: Float = outFrameLeft + (batteryOutRect.width() - 1f - 0) - (batteryOutRect.width() - batteryLevel * (batteryOutRect.width() - 1f))
        val bottom: Float = (batteryHeadBottomF - 1 - 0).toFloat()
        val batteryFillRect = RectF(l, top, right, bottom)
        canvas.drawRoundRect(batteryFillRect, 4f, 2f, mBatteryPaint)
    }

    /**
     * Outside the finished state, draws only a centred status message on a blank page that keeps
     * the chapter index. When finished, it hands the current page's texts to the view unless this
     * is just an update redraw.
     */
    private fun drawContent(pageView: TextPageView, isUpdate: Boolean) {
        pageView.onDrawContent = null
        if (pageStatus != STATUS_FINISH) {
            // 非加载完成状态，绘制状态提示
            pageView.onDrawContent = { canvas ->
                val tip = when (pageStatus) {
                    STATUS_LOADING -> context.getString(R.string.trying_to_load_text)
                    STATUS_ERROR -> pageStateErrorMsg ?: context.getString(R.string.loading_failed_text)
                    STATUS_EMPTY -> context.getString(R.string.chapter_content_empty_text)
                    STATUS_PARING -> context.getString(R.string.wait_typesetting_in_progress_text)
                    STATUS_PARSE_ERROR -> context.getString(R.string.file_parsing_error_text)
                    STATUS_CATEGORY_EMPTY -> context.getString(R.string.directory_list_empty_text)
                    STATUS_OFFLINE -> context.getString(R.string.work_taken_off_shelves_text)
                    STATUS_ERASE -> context.getString(R.string.loading_failed_text)
                    else -> ""
                }

                val fontMetrics = mContentPaint.fontMetrics
                val h = fontMetrics.top - fontMetrics.bottom
                val w = mContentPaint.measureText(tip)
                val x = (disPlayParams.displayWidth - w) / 2
                val y = (disPlayParams.displayHeight - h) / 2 + (disPlayParams.notchHeight) // 计算绘制的位置
                canvas.drawText(tip, x, y, mContentPaint) // 绘制内容
            }
            LogUtils.logi("drawContent.mCurPage :" + mCurPage?.textList.toString())
            pageView.setTexts(TxtPage.obtain().also { p ->
                p.chapterIndex = mCurrentChapterSort // 设置章节索引
            }, pageStyle)
        } else if (!isUpdate) {
            pageView.setTexts(mCurPage, pageStyle)
        }
    }

    /**
     * Loads the saved progress lazily and caches it until resetBookId clears it.
     */
    private fun getMBookRecord(): BookRecordBean? {
        if (mBookRecord != null) return mBookRecord
        mBookRecord = SettingManager.getInstance().getCurReadProgress(mBookId)
        return mBookRecord
    }

    /**
     * Picks the next position in the current list. If txtPage is given, it must be in the current
     * page's chapter, otherwise null is returned. Without a current page it starts at 0. A null
     * result tells next() to move on to the following chapter.
     */
    private fun getNextPage(fromUserFlip: Boolean, render: Boolean = true, txtPage: TxtPage? = null): TxtPage? {
        loadAgainPageList()
        val pos = txtPage?.let {
            if (mCurPage?.chapterIndex == it.chapterIndex) {
                it.position + 1
            } else {
                return null
            }
        } ?: (mCurPage?.position?.plus(1) ?: 0)
        // The position is reported before the lookup, so the listener may receive an index past
        // the end.
        if (render) {
            onPageChangeListener?.onPageChange(pos)
        }
        return mCurPageList?.getOrNull(pos)
    }

    /**
     * Uses the saved page position only when the saved chapter is the current one; any other
     * chapter starts at page 0.
     */
    private fun getPosCompatOldReader() = when {
        getMBookRecord()?.getChapter() == mCurrentChapterSort -> getMBookRecord()?.getPagePos() ?: 0
        else -> 0.also {
            LogUtils.logd("mBookRecord?.chapter ${getMBookRecord()?.getChapter()} chapterPos:${mCurrentChapterSort}")
        }
    }

    /**
     * Returns the last page of the current list, or the page before txtPage when txtPage is in the
     * current chapter. An empty list gives position −1 and so a null page.
     */
    private fun getPrevLastPage(fromUserFlip: Boolean, txtPage: TxtPage? = null): TxtPage? {
        loadAgainPageList()
        val pos = mCurPageList?.let { list ->
            txtPage?.takeIf { it.chapterIndex == mCurrentChapterSort }?.position ?: list.size
        }?.minus(1) ?: 0
        onPageChangeListener?.onPageChange(pos)
        return mCurPageList?.getOrNull(pos)
    }

    /**
     * Mirror of getNextPage stepping one page back; position −1 yields null, which sends prev() to
     * the previous chapter.
     */
    private fun getPrevPage(fromUserFlip: Boolean, render: Boolean = true, txtPage: TxtPage? = null): TxtPage? {
        loadAgainPageList()
        val pos = txtPage?.let {
            if (mCurPage?.chapterIndex == it.chapterIndex) {
                it.position - 1
            } else {
                return null
            }
        } ?: (mCurPage?.position?.minus(1) ?: 0)
        if (render) {
            onPageChangeListener?.onPageChange(pos)
        }
        return mCurPageList?.getOrNull(pos)
    }

    /**
     * The title paint is bold with fill-and-stroke and is sized EXTRA_TITLE_SIZE dp above the
     * content text.
     */
    private fun initPaint() {
        mTipPaint.color = pageStyle.tipTextColor
        mTipPaint.textAlign = Paint.Align.LEFT
        mTipPaint.textSize = context.resources.getDimensionPixelSize(R.dimen.px_44).toFloat()
        mTipPaint.isAntiAlias = true
        mTipPaint.isSubpixelText = true

        mContentPaint.color = pageStyle.contentTextColor
        mContentPaint.textSize = mTextSize.toFloat()
        mContentPaint.isAntiAlias = true

        mTitlePaint.color = pageStyle.titleTextColor
        mTitlePaint.textSize = (mTextSize + DisplayUtils.dpToPx(EXTRA_TITLE_SIZE, context)).toFloat()
        mTitlePaint.style = Paint.Style.FILL_AND_STROKE
        mTitlePaint.typeface = Typeface.DEFAULT_BOLD
        mTitlePaint.isAntiAlias = true

        mBatteryPaint.isAntiAlias = true
        mBatteryPaint.isDither = true
        setPageStyle(PageStyles.getCurrentPageStyle(), true)
    }

    /**
     * True when txtPage is the first page in the current list whose content type is 1 or 32.
     */
    private fun isChapterTitlePage(txtPage: TxtPage?): Boolean =
        mCurPageList?.firstOrNull { 1 == it.contentType || 32 == it.contentType } == txtPage

    // 重新加载页面
    private fun loadAgainPageList() {
        if (Utils.isEmpty(mCurPageList)) {
            try {
                mCurPageList = loadPageList(mCurrentChapterSort)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (mCurPageList == null) {
                mCurPageList = ArrayList()
            }
        }
    }

    /**
     * Synchronized together with loadPages so two paginations cannot share the paints and display
     * params at once. Returns null while the chapter layout is not ready.
     */
    @Synchronized
    @Throws(Exception::class)
    private fun loadPageList(chapterPos: Int): MutableList<TxtPage>? {
        val cl = chapterLayouts.getChapterLayout(mBookId, chapterPos) ?: return null
        LogUtils.logd("分页 chapterPos:${chapterPos}")
        return loadPages(cl)
    }

    fun getSimpleChapterBean(chapterPos: Int): SimpleChapterBean? {
        return ChapterCacheManager.getInstance().getSimpleChapterInfo(mBookId, chapterPos)
    }

    // 处理分页逻辑
    @Synchronized
    private fun loadPages(chapterLayout: ChapterLayout): MutableList<TxtPage> {
        val txtChapter = chapterLayout.txtChapter
        val loadPages = LinkedList<TxtPage>()
        val textsViewList = ArrayList<(TxtPage) -> Texts>()
        val textList = mutableListOf<CharSequence>()
        var contentHeight = disPlayParams.contentHeight
        if (pageMode == PageMode.SCROLL) {
            // In scroll mode the tips are not drawn over the page, so their heights are taken out
            // of the usable height.
            contentHeight = disPlayParams.contentHeight - disPlayParams.bottomTipHeight - disPlayParams.topTipHeight
            Log.d(TAG, contentHeight.toString())
        }

        var rHeight: Int
        if (Utils.isNotBlank(txtChapter.getTitle())) {
            val title = chapterLayout.title!!
            mTitlePaint.isSubpixelText = true
            val titleLayout = chapterLayout.titleLayout!!
            val layout = titleLayout.layout
            // Room for the title starts at the content height minus mTitlePara.
            var rH = contentHeight - mTitlePara
            val paragraph = Paragraph(0, 0, title.length, 0, txtChapter.getTitle().length)
            var startLine = 0
            var lastVertical = 0
            while (startLine < layout.lineCount) {
                // Whenever the next title line cannot fit, the blocks collected so far are flushed
                // as a page and a full height is available again.
                if (rH <= layout.getLineHeight(startLine)) {
                    addPage(loadPages, txtChapter, textsViewList, textList, null, 1)
                    rH = contentHeight
                }
                val line = layout.getLineForVertical(lastVertical + rH).let { preferLine ->
                    if (layout.getLineBottom(preferLine) > lastVertical + rH) {
                        preferLine - 1
                    } else {
                        preferLine
                    }
                }
                val height = layout.getLineBottom(line) - layout.getLineTop(startLine)
                val string = title.subSequence(layout.getLineStart(startLine), layout.getLineEnd(line))
                textList.add(string)
                textsViewList.add(
                    createTexts(
                        height,
                        rH,
                        string,
                        txtChapter,
                        mTitlePaint,
                        extraText = title,
                        textStart = 0,
                        paragraphIndex = listOf(paragraph)
                    )
                )
                lastVertical += height
                rH -= height
                startLine = line + 1
            }
            // 标题后的段落间距
            val spacing = Math.min(mTitlePara, Math.max(rH, 0))
            // The last title block's factory is wrapped so that its view gets the spacing as extra
            // bottom padding.
            textsViewList.lastOrNull()?.also { last ->
                textsViewList[textsViewList.size - 1] = { page ->
                    last(page).also {
                        it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom + spacing)
                    }
                }
            }
            rHeight = rH - spacing

            // If what remains after the spacing is no taller than a line, the title gets a page to
            // itself.
            if (rHeight <= layout.getLineHeight(startLine) && textsViewList.isNotEmpty()) {
                addPage(loadPages, txtChapter, textsViewList, textList, null, 1)
                rHeight = contentHeight
            }
            // The title layout is recycled once its text has been cut into blocks.
            titleLayout.recycle()
        } else {
            rHeight = contentHeight
        }

        disPlayParams.displayWidth
        context.resources.getDimensionPixelSize(R.dimen.px_84)

        // 购买区域的宽度
        val adHeight = DisplayUtils.dpToPx(250)

        try {
            val paragraphIndex = chapterLayout.contentParagraphIndex
            val text = chapterLayout.content
            val cl = chapterLayout.contentLayout
            val layout = cl.layout
            loadPages.count { !it.isHeadpage }
            LogUtils.logi(
                """
                    加载章节：${txtChapter.title}
                    是否第一次开启：${!isChapterOpen} read记录为位置 ${getPosCompatOldReader()}
                """.trimIndent()
            )

            var startLine = 0
            var lastVertical = 0
            while (startLine < layout.lineCount) {
                // When the next content line does not fit, the blocks so far become a page and the
                // factory list is emptied for the next one.
                if (rHeight <= layout.getLineHeight(startLine)) {
                    addPage(loadPages, txtChapter, textsViewList, textList, null, 1)
                    textsViewList.clear()
                    rHeight = contentHeight
                }

                layout.lineCount
                Math.max(rHeight - layout.getHeight(startLine, layout.lineCount - 1), 0)

                for (i in loadPages.size - 1 downTo 0) {
                    val prevPage = loadPages[i]
                    if (prevPage.contentType == TxtPage.CONTENT_TYPE_PHOTO_TEXT) break
                    if (!prevPage.isFullScreenAd && prevPage.contentType != TxtPage.CONTENT_TYPE_INDEPENDENT_AD) {
                        prevPage.isHeadpage
                    }
                }

                // Only when a line fits is a block taken; the same whole-line search as for the
                // title applies.
                if (rHeight >= layout.getLineHeight(startLine)) {
                    val currentLine = layout.getLineForVertical(lastVertical + rHeight).let {
                        if (layout.getLineBottom(it) > lastVertical + rHeight) {
                            it - 1
                        } else {
                            it
                        }
                    }
                    val height = layout.getLineBottom(currentLine) - layout.getLineTop(startLine)
                    val textStart = layout.getLineStart(startLine)
                    val line = text.subSequence(textStart, layout.getLineEnd(currentLine))
                    textList.add(line)
                    textsViewList.add(createTexts(height, rHeight, line, txtChapter, extraText = text, textStart = textStart, paragraphIndex = paragraphIndex))
                    lastVertical += height
                    rHeight -= height
                    startLine = currentLine + 1
                }
            }
            cl.recycle()

            // Any leftover blocks form the chapter's final, partly filled page.
            if (textsViewList.isNotEmpty()) addPage(loadPages, txtChapter, textsViewList, textList, null, 1)

            // Height left on the last page, minus a margin of 0.6 times the text size.
            val remainHeight = rHeight - Math.max((mContentPaint.textSize * .6).toInt(), 0)
            if (Utils.isNotBlank(mBookId)) {
                ChapterCacheManager.getInstance().getSimpleChapterInfo(mBookId, txtChapter.chapterIndex)?.also { simpleChapterBean ->
                    if (simpleChapterBean.isFree == 0 && simpleChapterBean.isBuy == 0) {
                        val autoBuyOpen = UserInfoManager.getUserSettingOpenType(UserSettingType.SUBSCRIBE, 0)
                        // Balance is coins plus the arch balance divided by the voucher ratio.
                        // Example: 10 coins, arch 50 and ratio 10 give 15.
                        val userBalance = UserAccountManager.getInstance().getUserAccountInfo().coinBalance + UserAccountManager.getInstance().getUserAccountInfo().archBalance / UserInfoManager.getUserInfo().voucherRatio
                        // With auto-buy on and enough balance, a purchase is requested at once and
                        // no purchase view is added.
                        if (autoBuyOpen == 1 && userBalance >= simpleChapterBean.price) {
                            onPageChangeListener?.buyThisChapter(simpleChapterBean.contentId, simpleChapterBean.sort)
                        } else {
                            PurchaseSectionView(context).also {
                                mPurchaseView = it
                                it.setData(simpleChapterBean.price, simpleChapterBean.priceVoucher)
                                val screenHeight = (context as? Activity)?.windowManager?.defaultDisplay?.height
                                // The view's target height is the height used on the last page
                                // plus 16 dp. When the screen height is known, it is capped at the
                                // screen height minus adHeight.
                                val targetHeight = contentHeight - remainHeight + DisplayUtils.dpToPx(16)
                                val maxHeight = if (screenHeight != null) screenHeight - adHeight else targetHeight
                                val adViewGroup = if (targetHeight > maxHeight) {
                                    AdViewGroup.obtain(adHeight, maxHeight)
                                } else {
                                    AdViewGroup.obtain(adHeight, targetHeight)
                                }
                                adViewGroup.addView(mPurchaseView)
                                // The purchase view goes onto the last page's adView list; if no
                                // page exists, it is dropped.
                                loadPages.lastOrNull()?.adView?.add(adViewGroup)
                                mPurchaseView?.buyChapterInterface = object : PurchaseSectionView.BuyChapterInterface {
                                    // Code 1 buys all chapters and code 2 buys only this one;
                                    // buying all is skipped when the content id is empty.
                                    override fun buyAllChapter() = buyChapter(1)
                                    override fun buyThisChapter() = buyChapter(2)
                                    override fun setAutoBuy(userSettingOpenType: Int) { onPageChangeListener?.setAutoBuy(userSettingOpenType) }
                                    fun buyChapter(curType: Int) {
                                        when (curType) {
                                            1 -> {
                                                if (Utils.isEmpty(simpleChapterBean.contentId)) {
                                                    return
                                                }
                                                onPageChangeListener?.buyAllChapter(simpleChapterBean.contentId, simpleChapterBean.sort)
                                            }

                                            2 -> {
                                                onPageChangeListener?.buyThisChapter(simpleChapterBean.contentId, simpleChapterBean.sort)
                                            }

                                            else -> Unit
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.loge("分页加载失败，${e.message}", e)
        }
        return loadPages
    }


    /**
     * Reads the chapter count and the saved chapter; mLastChapterPos starts equal to it, so there
     * is nothing to swap back yet.
     */
    private fun prepareBook() {
        mChapterCount = ChapterCacheManager.getInstance().getBookChapterCount(mBookId)
        mCurrentChapterSort = getMBookRecord()?.getChapter() ?: 0
        mLastChapterPos = mCurrentChapterSort
    }

    /**
     * For a title containing Chinese, drops the first space-separated token and joins the rest
     * without spaces; for example "一 Start Here" becomes "StartHere". If nothing remains, the
     * title is returned unchanged.
     */
    private fun removeChapterTitleChinese(title: String): String {
        if (title.hasChinese()) {
            var spitTitle = ""
            title.split(" ").forEachIndexed { index, s ->
                if (index != 0) {
                    spitTitle += s
                }
            }
            if (spitTitle.length > 0) {
                return spitTitle
            }
        }
        return title
    }

    /**
     * 设置字体区域
     */
    private fun Texts.setText(txt: CharSequence, page: TxtPage) {
        if (txt is Spanned) {
            txt.length.let { length ->
                val spans = txt.getSpans(0, length, URLSpan::class.java)
                val builder = SpannableStringBuilder(txt)
                spans.forEach { span ->
                    if (span != null && !TextUtils.isEmpty(span.url)) {
                        Uri.parse(span.url)
                    }
                }
                setText(builder, TextView.BufferType.SPANNABLE)
            }
        } else {
            setText(txt, TextView.BufferType.SPANNABLE)
        }
        originalText = text
    }

    private fun setTextInterval(newTextInterval: Int) {
        lineSpacingMultiplier = lineSpacingMultiplier
    }

    /**
     * Example: 48 px text and a 12 px extra title size give a title size of 60, a paragraph gap of
     * 12 and mTitlePara of 60 plus the top margin.
     */
    private fun setUpTextParams(textSize: Int) {
        mTextSize = textSize
        mTitleSize = textSize + DisplayUtils.dpToPx(EXTRA_TITLE_SIZE, context) // 初始化相关边距设置
        val titleSize = mTitleSize
        mTextInterval = mTextSize
        mTextPara = mTextInterval / 4
        mTitlePara = titleSize + mTitleMarginTop
    }

    fun abortAnimation() {
        mPageView.abortAnimation()
    }

    /**
     * The status changes before the redraw, so drawContent shows the off-shelf message.
     */
    fun bookOffline() {
        pageStatus = STATUS_OFFLINE
        mPageView.apply {
            drawCurPage(false)
        }
    }

    fun chapterEmpty() {
        pageStatus = STATUS_EMPTY
        mPageView.drawCurPage(false)
    }

    fun chapterErase() {
        pageStatus = STATUS_ERASE
        mPageView.drawCurPage(false)
    }

    fun chapterError(errorMsg: String? = null) {
        pageStatus = STATUS_ERROR
        pageStateErrorMsg = errorMsg
        mPageView.drawCurPage(false)
        LogUtils.logi("reader error")
    }

    /**
     * Starts from true and becomes false only when a show time is stored, the current page has
     * content type 2048, and that chapter's countdown has not ended. getCurPage() may rebuild the
     * list.
     */
    fun checkFiveChapterShowTimeEnd() {
        fiveChapterShowTimeEnd = true
        if (0L != MMKVDefaultManager.getInstance().getFiveChapterShowTime()) {
            getCurPage()?.also {
                if (2048 == it.contentType && !fiveChapterCountDownEnd.contains(mCurrentChapterSort)) {
                    fiveChapterShowTimeEnd = false
                    return
                }
            }
        }
    }

    /**
     * Turns are blocked and the erase state is drawn first. The preload is disposed, and the
     * current page is replaced by a fresh one that belongs to no list. The lists are then recycled
     * and the object pools released, so nothing may be drawn after this.
     */
    fun closeBook() {
        isChapterListPrepare = false
        isClose = true
        chapterErase()
        DisposableHelper.set(mPreLoadDisp, null)
        mCurPage = TxtPage.obtain()

        clearList(CUR_PAGE_LIST)
        clearList(NEXT_PAGE_LIST)
        clearList(PRE_PAGE_LIST)

        mPageView.recycle()
        AdViewGroup.release()
        TextPageView.AdFrameLayout.release()
        Texts.release()
        TxtPage.release()
        AdMask.release()
    }

    /**
     * 绘制页面
     */
    internal fun drawPage(bitmap: TextPageView, isUpdate: Boolean) {
        LogUtils.logd("mCurPage:${mCurPage} isUpdate:$isUpdate")
        drawBackground(mPageView.backgroundPage, isUpdate)
        mPageView.setPageStyle(pageStyle)
        drawContent(bitmap, isUpdate)
        mPageView.invalidate()
        mPageView.requestLayout()
    }

    /**
     * 获取当前页
     */
    fun getCurPage(): TxtPage? {
        loadAgainPageList()
        return mCurPage
    }

    /**
     * The first text block of the current page, cut to at most 100 characters; empty when there is
     * no page or text.
     */
    fun getHeadLine(): String {
        return mCurPage?.textList?.firstOrNull()?.let { line ->
            if (line.length > 100) line.subSequence(0, line.length.coerceAtMost(100)).toString() else line.toString()
        } ?: ""
    }

    /**
     * Bottom of headPageTitle's visible rectangle in screen coordinates, or 0 when it is null.
     */
    fun getHeadPageTitleBottom(): Int {
        return headPageTitle?.run {
            val location = Rect()
            headPageTitle?.getGlobalVisibleRect(location)
            location.bottom.also { LogUtils.logi("$it") }
        } ?: 0
    }

    /**
     * 获取指定章节位置的页面
     */
    fun getPage(chapter: Int, pos: Int): TxtPage? {
        return mCurPageList?.getOrNull(pos)?.takeIf { page ->
            page.chapterIndex == chapter
        }
    }

    /**
     * 获取当前页的位置
     */
    fun getPagePos(): Int = mCurPage?.position ?: 0

    fun getTipTextColor(): Int = mTipPaint.color

    fun getTitleTextSize(): Float = mTitlePaint.getTextSize()

    fun getContentTextSize(): Float = mContentPaint.getTextSize()

    /**
     * Builds a chapter descriptor from the cached chapter info, or returns null when that chapter
     * is not in the cache.
     */
    fun getTxtChapter(chapterPos: Int): TxtChapter? {
        return getSimpleChapterBean(chapterPos)?.let {
            TxtChapter().apply {
                bookId = mBookId
                chapterIndex = chapterPos
                title = it.title
                content_id = it.contentId
            }
        }
    }

    /**
     * Chapter 1 has no previous chapter; onNoPrev is sent only when render is true.
     */
    fun hasPrevChapter(render: Boolean = true, txtPage: TxtPage? = null): Boolean {
        val prevChapterSort = txtPage?.chapterIndex ?: mCurrentChapterSort
        return if ((prevChapterSort - 1) > 0) {
            true
        } else {
            if (render) {
                onPageChangeListener?.onNoPrev()
            }
            false
        }
    }

    /**
     * Paginates a neighbour chapter ahead of time and stores it only if it is directly before or
     * after the current one and not empty.
     */
    fun loadPrevOrNextPageList(chapterSort: Int) {
        loadPageList(chapterSort)?.takeIf { it.isNotEmpty() }?.also {
            when (chapterSort) {
                mCurrentChapterSort - 1 -> mPrePageList = it
                mCurrentChapterSort + 1 -> mNextPageList = it
            }
        }
    }

    /**
     * 翻到下页
     */
    internal fun next(fromUserFlip: Boolean, render: Boolean = true, txtPage: TxtPage? = null): Boolean {
        if (!canTurnPage()) return false.also {
            LogUtils.logi("翻下一页：禁止翻页")
        }
        LogUtils.logi("翻下一页")
        if (pageStatus == STATUS_FINISH) {
            getNextPage(fromUserFlip, render, txtPage)?.also { nextPage ->
                if (!render) return true
                mCancelPage = mCurPage
                mCurPage = nextPage
                LogUtils.logi("直接翻下一页 mCurPage:${mCurPage?.position},${mCurPage?.chapterIndex}  mCancelPage:${mCancelPage?.position},${mCancelPage?.chapterIndex} txtPage:$txtPage mCurPageList.size:${mCurPageList?.size}")
                mPageView.drawNextPage()
                return true
            } ?: LogUtils.logi("不存在下一页")
        }

        if (!hasNextChapter(render, txtPage)) return false.also {
            LogUtils.logi("不存在下一章")
        }

        if (!render) return true
        mCancelPage = mCurPage

        // After moving, the first page of the new chapter is shown, or the page after txtPage when
        // txtPage already sits in that chapter; if parsing fails, a blank page is shown.
        mCurPage = if (parseNextChapter(fromUserFlip) && !Utils.isEmpty(mCurPageList)) {
            LogUtils.logi("下一章节解析成功")
            val firstPage = mCurPageList!!.first()
            if (txtPage != null && txtPage.chapterIndex == firstPage.chapterIndex) {
                mCurPageList!!.getOrNull(txtPage.position + 1) ?: firstPage
            } else {
                firstPage
            }
        } else {
            LogUtils.logi("下一章节解析失败")
            TxtPage.obtain()
        }
        LogUtils.logi("绘制当前页面")
        mPageView.drawNextPage()
        return true
    }

    fun onParseTextChapterError(chapterPos: Int) {
        onPageChangeListener?.onParseTextChapterError(mBookId, chapterPos)
    }

    /**
     * Counts pages toward the next independent ad. Excluded types are ignored and type 64 resets
     * the count. On the first exposure it also backfills earlier positions down to the previous ad
     * page. Example: first shown page at position 5 with no ad before it adds six keys.
     */
    fun onShowPage(txtPage: TxtPage) {
        onPageChangeListener?.onShowPage(txtPage)

        when (txtPage.contentType) {
            2, 4, 8, 16, 128, 2048 -> {
            }

            64 -> {
                independentExposurePageCount.clear()
            }

            else -> {
                independentExposurePageCount.add("chapter:${txtPage.chapterIndex} pos:${txtPage.position}")
                if (lastExposureChapter == -1) {
                    for (i in txtPage.position downTo 0) {
                        if (mCurPageList?.getOrNull(i)?.contentType == TxtPage.CONTENT_TYPE_INDEPENDENT_AD) break
                        independentExposurePageCount.add("chapter:${txtPage.chapterIndex} pos:$i")
                    }
                }
            }
        }
        lastExposureChapter = txtPage.chapterIndex
        LogUtils.logi("当前曝光章节 $lastExposureChapter 曝光计数:${independentExposurePageCount.size}")
    }

    /**
     * Does nothing until the view is prepared. It then paginates the current chapter and picks the
     * last page, the saved page or page 0, in that order of priority.
     */
    fun openChapter(showContent: Boolean) {
        isFirstOpen = false
        LogUtils.logi("reader open")
        if (!mPageView.isPrepare) {
            LogUtils.logd("mPageView.isPrepare false")
            return
        }
        val found = parseCurChapter(showContent)
        if (found) {
            when {
                mShowLastPage -> {
                    mCancelPage = mCurPage
                    mCurPage = getCurPage((mCurPageList?.size ?: 0) - 1)
                    mShowLastPage = false
                }

                !isChapterOpen -> {
                    LogUtils.logd("未打开过章节从read记录读取")
                    // The saved position is clamped to the list. Example: position 12 in a 10-page
                    // list gives page 9; a null list clamps to 0.
                    mCurPage = getCurPage(getPosCompatOldReader().coerceAtMost((mCurPageList?.size ?: 1) - 1)) // pos的位置要进行检查，防止数据被清除以后，pos无效
                    mCancelPage = mCurPage
                    isChapterOpen = true
                }

                else -> {
                    LogUtils.logd("已读跳转第一页")
                    mCurPage = getCurPage(0)
                }
            }
        } else {
            mCurPage = TxtPage.obtain()
        }
        mPageView.drawCurPage(false)
    }

    /**
     * Undoes the last turn after an aborted animation. Mode −1 means the turn went back from the
     * first page of the next chapter, and mode 1 means it went forward from the last page of the
     * previous chapter; any other case just restores mCancelPage.
     */
    internal fun pageCancel(fromUserFlip: Boolean) {
        val curPage = mCurPage
        val cancelPage = mCancelPage
        when {
            cancelPage != null && curPage != null -> {
                // Example: cancel page is page 0 of chapter 6 and the current page is the last
                // page of chapter 5, so the reader is returned to chapter 6.
                if (cancelPage.chapterIndex == curPage.chapterIndex + 1 && cancelPage.position == 0 && mCurPageList?.let { curPage.position + 1 == it.size } == true) { // 跳转到下一章的情况
                    -1
                } else if (cancelPage.chapterIndex + 1 == curPage.chapterIndex) { // 跳转到上一章的情况
                    // Example: cancel page is the last of chapter 4's list and the current page is
                    // page 0 of chapter 5, so the reader is returned to chapter 4.
                    if (mPrePageList?.let { cancelPage.position + 1 == it.size } == true && curPage.position == 0) {
                        1
                    } else 0
                } else 0
            }

            else -> null
        }.let { cancelMode ->
            when (cancelMode) {
                1 -> when (mPrePageList) {
                    null -> mCurPage = if (parsePrevChapter(fromUserFlip)) {
                        getPrevLastPage(fromUserFlip)
                    } else {
                        TxtPage.obtain()
                    }

                    else -> cancelNextChapter(fromUserFlip)
                }

                -1 -> when (mNextPageList) {
                    null -> mCurPage = if (parseNextChapter(fromUserFlip)) {
                        // After the chapter is parsed again, the reader lands on its first page.
                        mCurPageList!![0]
                    } else {
                        TxtPage.obtain()
                    }

                    else -> cancelPreChapter(fromUserFlip)
                }

                else -> mCurPage = mCancelPage
            }
        }
    }

    /**
     * Subclasses may override. False only when the layout is not ready and the list stays null.
     */
    internal open fun parseCurChapter(showContent: Boolean): Boolean {
        dealLoadPageList(mCurrentChapterSort)
        return mCurPageList != null
    }

    /**
     * Shifts forward: the old previous list is recycled first, because the current list is about
     * to take its slot. Then a preloaded next list is used if there is one; otherwise the chapter
     * is paginated.
     */
    internal open fun parseNextChapter(fromUserFlip: Boolean): Boolean {
        val nextChapter = mCurrentChapterSort + 1
        mLastChapterPos = mCurrentChapterSort
        mCurrentChapterSort = nextChapter
        LogUtils.logi("清理上一章缓存").also { clearList(PRE_PAGE_LIST) }
        mPrePageList = mCurPageList
        if (!Utils.isEmpty(mNextPageList)) {
            LogUtils.logi("已加载下一章数据")
            mCurPageList = mNextPageList
            mNextPageList = null
            chapterChangeCallback(false)
        } else {
            LogUtils.logi("解析下一章")
            // dealLoadPageList returns true when content is still missing, and that result asks
            // the listener to fetch it.
            chapterChangeCallback(dealLoadPageList(nextChapter))
        }
        return mCurPageList != null
    }

    /**
     * Shifts back, mirroring parseNextChapter. When the previous chapter has to be loaded,
     * mShowLastPage makes the next openChapter land on its last page.
     */
    internal open fun parsePrevChapter(fromUserFlip: Boolean): Boolean {
        val chapterPosFinal = mCurrentChapterSort - 1
        mLastChapterPos = mCurrentChapterSort
        mCurrentChapterSort = chapterPosFinal
        // 清理下一章缓存
        clearList(NEXT_PAGE_LIST)
        mNextPageList = mCurPageList
        // 是否从缓存处理上一章
        mPrePageList?.also { prePageList -> // 从缓存加载上一章
            mCurPageList = prePageList
            mPrePageList = null
            pageStatus = when (prePageList) {
                null -> STATUS_LOADING
                else -> if (prePageList.isEmpty()) { // 防止白屏，加载为空时补一个空页
                    mCurPageList!!.add(TxtPage.obtain())
                    STATUS_EMPTY
                } else STATUS_FINISH
            }
            chapterChangeCallback(false)
        } ?: dealLoadPageList(chapterPosFinal).also { loadResult ->
            if (loadResult) {
                mShowLastPage = true
            }
            chapterChangeCallback(loadResult)
        }

        return mCurPageList != null
    }

    /**
     * Stores the new size. Before any chapter is open it only draws the status, opening the
     * chapter once openChapter has already run. When a chapter is open, it drops the neighbour
     * lists, paginates the current chapter again and keeps the same page index within the new
     * list.
     */
    internal fun prepareDisplay(w: Int, h: Int) {
        onSizeChange?.invoke()
        // 设置宽高显示
        disPlayParams.displayWidth = w
        disPlayParams.displayHeight = h
        mPageView.setPageMode(pageMode) // 设置页面模式
        LogUtils.logi("是否打开过章节 $isChapterOpen")
        if (!isChapterOpen) {
            mPageView.drawCurPage(false)
            LogUtils.logi("是否首次打开章节 $isFirstOpen 需要主动调用一次 openChapter")
            if (!isFirstOpen) {
                openChapter(false)
            }
        } else {
            clearList(NEXT_PAGE_LIST)
            mNextPageList = null
            clearList(PRE_PAGE_LIST)
            mPrePageList = null
            if (pageStatus == STATUS_FINISH) {
                if (!hasChapterData(mBookId, mCurrentChapterSort)) {
                    LogUtils.logd("本地道具章节内容不存在 mBookId：${mBookId} chapterPos:${mCurrentChapterSort}")
                    parseCurChapter(false)
                } else {
                    dealLoadPageList(mCurrentChapterSort)
                }
                val oldPage = mCurPage
                val page = (oldPage?.position ?: 0) + 1
                // Example: on position 7 with a new list of 5 pages, page 4 is shown. If the list
                // is null the index stays 7, and an empty result falls back to the old page.
                mCurPage = getCurPage(Math.min(mCurPageList?.size ?: page, page) - 1)
                if (mCurPage == null) mCurPage = oldPage
            }
            mPageView.drawCurPage(false)
        }
    }

    /**
     * 翻到上一页
     *
     * @return
     */
    internal fun prev(fromUserFlip: Boolean, render: Boolean = true, txtPage: TxtPage? = null): Boolean {
        if (!canTurnPage()) return false
        if (pageStatus == STATUS_FINISH) {
            getPrevPage(fromUserFlip, render, txtPage)?.also { prevPage ->
                if (!render) return true
                mCancelPage = mCurPage
                mCurPage = prevPage
                LogUtils.logi("mCurPage:${mCurPage?.position}  mCancelPage:${mCancelPage?.position}")
                mPageView.drawNextPage()
                return true
            }
        }

        if (!hasPrevChapter(render, txtPage)) return false
        if (!render) return true
        mCancelPage = mCurPage
        mCurPage = if (parsePrevChapter(fromUserFlip)) {
            getPrevLastPage(fromUserFlip, txtPage)
        } else {
            TxtPage.obtain()
        }
        mPageView.drawNextPage()
        return true
    }

    @Throws(Exception::class)
    abstract fun getChapterReader(chapter: TxtChapter): String?

    abstract fun hasChapterData(bookId: String, mCurChapterPos: Int): Boolean

    abstract fun refreshChapterList()

    /**
     * Progress is saved for the old book before the id changes. Then every cache, ad position and
     * countdown set is cleared and the new book's saved chapter is read.
     */
    fun resetBookId(bookId: String) {
        saveRecord()
        mBookId = bookId
        mCurrentChapterSort = 1
        mBookRecord = null // 重置
        clearList(PRE_PAGE_LIST)
        clearList(CUR_PAGE_LIST)
        clearList(NEXT_PAGE_LIST)
        mBookEntity = null
        getRecommendedBookChapterCount().reset() // 重置
        independentAdIndex.clear()
        fiveChapterCountDownEnd.clear()
        prepareBook()
    }

    /**
     * Writes the book id, chapter and page position into the cached record and stores it.
     */
    open fun saveRecord() {
        getMBookRecord()?.setBookId(mBookId)
        getMBookRecord()?.setChapter(mCurrentChapterSort)
        getMBookRecord()?.setPagePos(mCurPage?.position ?: 0)
        SettingManager.getInstance().saveReadProgress(getMBookRecord())
    }

    /**
     * The current page is copied first so that clearing the lists does not recycle it; the status
     * returns to loading until the chapter is paginated again.
     */
    fun setCurChapterPos(pos: Int) {
        mCurrentChapterSort = pos
        mCurPage = mCurPage?.copy()
        clearList(PRE_PAGE_LIST)
        clearList(CUR_PAGE_LIST)
        clearList(NEXT_PAGE_LIST)
        pageStatus = STATUS_LOADING
    }

    fun setHeadpageInfo(entityBookInfo: ChapterContentBean.BookInfoBean?, entityCpInfo: CpEntity?) {
    }

    /**
     * Recolors all four paints and redraws. Only when isSavePageStyle is true does the style also
     * become the stored current style.
     */
    fun setPageStyle(pageStyle: PageStyle, isSavePageStyle: Boolean) {
        this.pageStyle = pageStyle
        // 如果是保存到新的页面样式，需要更新 PageStyles 的 currentPageStyle
        if (isSavePageStyle) {
            PageStyles.setCurrentPageStyle(pageStyle)
        }
        mContentPaint.color = pageStyle.contentTextColor
        mTipPaint.color = pageStyle.tipTextColor
        mBatteryPaint.color = pageStyle.tipTextColor
        mTitlePaint.color = pageStyle.titleTextColor

        mPageView.setPageStyle(pageStyle)
        mPageView.drawCurPage(false)
    }

    /**
     * An empty chapter argument resets the chapter to 0; any other value keeps the current
     * chapter.
     */
    fun setRefreshPage(textDpSize: Int, bookId: String?, chapterpos: String?) {
        mBookId = bookId ?: ""
        mCurrentChapterSort = if (TextUtils.isEmpty(chapterpos)) 0 else mCurrentChapterSort
        setTextSize(textDpSize)
    }

    /**
     * 设置字体大小
     */
    fun setTextSize(textDpSize: Int) {
        // 设置参数
        setUpTextParams(textDpSize.toFloat().dp2px())
        LogUtils.logd("设置字体大小")
        mContentPaint.textSize = mTextSize.toFloat()
        mTitlePaint.textSize = mTitleSize.toFloat()
        SettingManager.getInstance().saveFontSize(textDpSize)

        // 切换字体大小，只针对当前页面的内容进行分页

        AndroidSchedulers.mainThread().scheduleDirect({
            clearList(PRE_PAGE_LIST) // 处理前一页和后一页的缓存
            mPrePageList = null
            clearList(NEXT_PAGE_LIST)
            mNextPageList = null
        }, 300, TimeUnit.MILLISECONDS)
        val isChapterListPrepare = isChapterListPrepare
        val pageStatus = pageStatus
        LogUtils.logd("设置字体大小：isChapterListPrepare:${isChapterListPrepare} pageStatus:$pageStatus pageStatus == STATUS_FINISH:${pageStatus == STATUS_FINISH}")
        // 重新计算当前页面
        if (this.isChapterListPrepare && this.pageStatus == STATUS_FINISH) {
            when {
                !hasChapterData(mBookId, mCurrentChapterSort) -> {
                    LogUtils.logd("本地道具章节内容不存在 mBookId：${mBookId} chapterPos:${mCurrentChapterSort}")
                    parseCurChapter(false)
                }

                else -> {
                    dealLoadPageList(mCurrentChapterSort)
                }
            }
            val nextList = mCurPageList
            val curPage = mCurPage
            // Example: on position 9 when the new list has 6 pages, the position becomes 5 before
            // the page is looked up.
            if (nextList != null && curPage != null && curPage.position >= nextList.size) {
                curPage.position = nextList.size - 1
            }
            if (nextList != null && curPage != null && curPage.position >= 0 && nextList.size > 0) {
                mCurPage = nextList[curPage.position]
            }
        }
        mPageView.drawCurPage(false)
    }

    /**
     * Chapter 0 is moved to 1, the first chapter that exists.
     */
    fun skipToChapter(pos: Int) {
        getRecommendedBookChapterCount().reset()
        mCurrentChapterSort = pos
        clearList(PRE_PAGE_LIST)
        mPrePageList = null
        DisposableHelper.set(mPreLoadDisp, null)
        clearList(NEXT_PAGE_LIST)
        mNextPageList = null
        LogUtils.logd("打开指定章节 chapterPos:$mCurrentChapterSort")
        if (mCurrentChapterSort == 0) {
            mCurrentChapterSort = 1
        }
        openChapter(true)
    }

    /**
     * With the same chapter and text size, the existing pagination is reused. Otherwise the mark's
     * chapter is paginated again and its position is clamped to the new list.
     */
    fun skipToMark(mark: BookMark, fromUserFlip: Boolean) {
        getRecommendedBookChapterCount().reset()
        val chapterPos = mark.chapter
        if (chapterPos == mCurrentChapterSort && mark.textSize == mTextSize) {
            mCurPage = getCurPage(mark.position)
            mPageView.drawCurPage(false)
        } else {
            mCurrentChapterSort = chapterPos
            clearList(PRE_PAGE_LIST)
            mPrePageList = null
            DisposableHelper.set(mPreLoadDisp, null)
            clearList(NEXT_PAGE_LIST)
            mNextPageList = null
            if (parseCurChapter(fromUserFlip)) {
                mCancelPage = mark.position.let { pos ->
                    pos.coerceAtMost((mCurPageList?.size ?: 1) - 1)
                }.let { curPosition ->
                    getCurPage(curPosition)
                }
                mCurPage = mCancelPage
            } else {
                mCurPage = TxtPage.obtain()
            }
            mPageView.drawCurPage(false)
        }
    }

    /**
     * Delegates to the view's animated turn; duration defaults to 400.
     */
    @JvmOverloads
    fun skipToNextPage(fromUserFlip: Boolean, duration: Int = 400) = mPageView.autoNextPage(fromUserFlip, duration)

    @JvmOverloads
    fun skipToPrePage(fromUserFlip: Boolean, duration: Int = 400) = mPageView.autoPrevPage(fromUserFlip, duration)

    /**
     * 文章内容排版
     */
    fun typesetting(chapter: TxtChapter, text: SpannableStringBuilder, paragraphIndex: MutableList<Paragraph>): SpannableStringBuilder {
        val spans = text.getSpans(0, text.length, URLSpan::class.java)
        val urlMap = HashMap<CharSequence, String>(spans.size)
        spans.forEach {
            // Links are remembered by their visible text, so two links with the same text keep
            // only the last URL.
            urlMap.put(text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString(), it.url)
        }
        val trimStrings = mutableListOf<CharSequence>()
        val matcher = Pattern.compile("\n+").matcher(text)
        var lastIndex: Int = 0
        while (matcher.find()) {
            text.subSequence(lastIndex, matcher.start()).trim().takeUnless { it.isBlank() }?.let {
                trimStrings.add(it)
            }
            lastIndex = matcher.end()
        }
        if (lastIndex < text.length) {
            text.subSequence(lastIndex, text.length).trim().takeIf { !it.isBlank() }?.let { trimStrings.add(it) }
        }
        text.clear()
        // Extra spacer height in pixels. Example: paragraph multiplier 1.5, line multiplier 1.2
        // and text size 40 give (1.25 − 1) × 40 = 10.
        val lineSpace = ((disPlayParams.paragraphLineSpacingMultiplier / disPlayParams.lineSpacingMultiplier - 1) * mContentPaint.textSize).toInt()

        trimStrings.forEachIndexed { index, string ->
            val paragraph = Paragraph()
            // Paragraph indices start at 2.
            paragraph.index = index + 2
            paragraph.start = text.length
            // 首行空两格
            text.append("　　")
            paragraph.trimStart = text.length
            text.append(string)
            paragraph.trimEnd = text.length
            if (paragraph.index != 0) {
                MMKVDefaultManager.getInstance().getBookParagraphState(mBookId)
            }
            paragraph.end = text.length
            if (index < trimStrings.size - 1) {
                text.appendLine()
                if (lineSpace > 0) {
                    // 段落间距
                    val lnStart = text.length
                    paragraph.paragraphLnStart = lnStart
                    text.appendLine()
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the spacer line is drawn at
                    // lineSpace pixels.
                    text.setSpan(AbsoluteSizeSpan(lineSpace), lnStart, text.length, 17)
                    paragraph.paragraphLnEnd = text.length
                }
            }
            paragraphIndex.add(paragraph)
        }

        // 恢复段落中的链接
        if (urlMap.size > 0) {
            val builder = StringBuilder()
            // Link texts are quoted and joined with "|", so every occurrence of a link's text in
            // the new text gets that URL as an exclusive-exclusive span.
            urlMap.keys.forEach {
                builder.append(Pattern.quote(it.toString()))
                builder.append("|")
            }
            builder.deleteCharAt(builder.length - 1)
            val urlMatcher = Pattern.compile(builder.toString()).matcher(text)
            while (urlMatcher.find()) {
                text.setSpan(URLSpan(urlMap[urlMatcher.group()]), urlMatcher.start(), urlMatcher.end(), 33)
            }
        }
        return text
    }

    /**
     * Stores the level but redraws only when no page animation is running and the current page is
     * not a head page.
     */
    fun updateBattery(level: Int) {
        mBatteryLevel = level
        mCurPage?.also {
            if (it.isHeadpage) return
        }
        when (!mPageView.isRunning) {
            true -> mPageView.drawCurPage(true)
            else -> Unit
        }
    }

    fun updateTime() {
        mCurPage?.also {
            if (it.isHeadpage) return
        }
        when (!mPageView.isRunning) {
            true -> mPageView.drawCurPage(true)
            else -> Unit
        }
    }

    /**
     * Reloads the chapter count on every call. Example: 10 chapters and current chapter 10 give
     * false, and onNoNext is sent when isCallback is true.
     */
    @JvmOverloads
    fun hasNextChapter(isCallback: Boolean = true, txtPage: TxtPage? = null): Boolean {
        mChapterCount = ChapterCacheManager.getInstance().getBookChapterCount(mBookId)
        val chapterPos = txtPage?.chapterIndex ?: mCurrentChapterSort
        val nextHasChapter = chapterPos + 1 <= mChapterCount
        LogUtils.logi("chapterPos:$chapterPos mChapterCount:$mChapterCount 是否存在下一章：$nextHasChapter")
        return when (nextHasChapter) {
            true -> true
            else -> {
                if (isCallback) {
                    onPageChangeListener?.onNoNext()
                }
                false
            }
        }
    }

    /**
     * 根据索引获取页面
     */
    private fun getCurPage(pos: Int): TxtPage? {
        when {
            pos < 0 -> return null
            else -> onPageChangeListener?.onPageChange(pos)
        }
        return mCurPageList?.getOrNull(pos)
    }

    /**
     * Callbacks for chapter and page changes, the missing-chapter edges, purchases and parse
     * errors.
     */
    interface OnPageChangeListener {
        fun onChapterChange(sort: Int, getContent: Boolean)
        fun requestChapter(chapterIndex: Int, isCurrentChapter: Boolean)
        fun onPageCountChange(count: Int)
        fun onPageChange(pos: Int)
        fun onShowPage(txtPage: TxtPage)
        fun buyThisChapter(contentId: String, chapterIndex: Int)
        fun setAutoBuy(userSettingOpenType: Int)
        fun buyAllChapter(contentId: String, chapterIndex: Int)
        fun onNoNext()
        fun onNoPrev()
        fun onParseTextChapterError(mBookId: String, chapterPos: Int?)
    }

    /**
     * The STATUS_ values drive drawContent's message and canTurnPage's checks. FORMAT_TIME formats
     * the clock drawn in the footer.
     */
    companion object {
        private const val TAG = "cafeno.PageLoader"

        private const val HEAD_PAGE = 0
        private const val DEFAULT_TIP_SIZE = 12
        private const val EXTRA_TITLE_SIZE = 4
        private const val FORMAT_TIME = "HH:mm"
        const val STATUS_LOADING = 1      // 正在加载
        const val STATUS_FINISH = 2       // 加载完成
        const val STATUS_ERROR = 3        // 加载错误
        const val STATUS_EMPTY = 4        // 内容无 (数据为空)
        const val STATUS_PARING = 5       // 正在排版
        const val STATUS_PARSE_ERROR = 6  // 加载错误 (解析错误)
        const val STATUS_CATEGORY_EMPTY = 7 //目录列表为空
        const val STATUS_OFFLINE = 8    //书籍下架
        const val STATUS_ERASE = 9    //内容已删除

    }
}
