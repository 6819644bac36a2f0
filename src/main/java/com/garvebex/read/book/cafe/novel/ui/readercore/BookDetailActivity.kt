/*
 * Shows one book's detail page and lets the user add it to or remove it from the bookshelf, start
 * reading it, or open search and sign-in pages. Each start or new intent runs init, which reads a
 * BookBean from the "BUNDLE_NAME" extra and fills the views from it at once. It then asks
 * ReadBookHttpClient for full details, and a code-800017 reply replaces mBookInfo and fills the
 * views again. The shelf button is disabled while each shelf request runs, and onSuccessful or
 * onFail re-enables it through setAdd2libraryEnable and flips mBookInfo.isCollect. A single
 * CountDownTimer shows the promotion time left; each fill restarts it and onDestroy cancels it.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils
import com.garvebex.read.book.cafe.novel.config.tool.NumberToStringUtils
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.net.ReadBookHttpClient
import com.garvebex.read.book.cafe.novel.net.UserHttpClient
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookInfoBean
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.GetBookDetailsBean
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.statistic.ServerTimeUtils
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity
import com.garvebex.read.book.cafe.novel.ui.libraries.activity.SignInActivity
import com.garvebex.read.book.cafe.novel.ui.main.SearchBookActivity
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager
import com.garvebex.read.book.cafe.novel.ui.readercore.view.RatingBar
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

/**
 * Every clickable view wired in initView reports to onClick, and shelf and detail requests pass
 * this activity to the HTTP clients, whose results arrive in onSuccessful and onFail keyed by
 * request code.
 */
class BookDetailActivity : BaseActivity<Any?>(), View.OnClickListener {
    private var book_details_iv: ShapeableImageView? = null
    private var search_bar_return: ImageView? = null
    private var search_bar_hint_find: ImageView? = null
    private var search_bar_hint_gift: ImageView? = null
    private var textview_search: TextView? = null
    private var start_reading: TextView? = null
    private var book_name_tv: TextView? = null
    private var author_name: TextView? = null
    private var bookStore_soldType: TextView? = null
    private var book_compre_information: TextView? = null
    private var book_introducion_content: TextView? = null
    private var tv_add2library: TextView? = null
    private var rb_plot_star: RatingBar? = null
    private var rb_character_setting_star: RatingBar? = null
    private var rb_punchline_star: RatingBar? = null
    private var tv_whole_score: TextView? = null
    /**
     * Book on display: set from the intent in parseIntent, replaced by the server detail in
     * onSuccessful, and its isCollect flag is flipped after each shelf change; onClick reads that
     * flag to choose between adding and removing.
     */
    private var mBookInfo: BookBean? = null
    /**
     * At most one timer is live, because setDiscountTimer cancels the previous one before it
     * creates another.
     */
    private var discountCountDownTimer: CountDownTimer? = null
    /**
     * Hidden in initView and at the start of every setDiscountTimer call; only the timer's onTick
     * makes it visible.
     */
    var tv_discountTips: TextView? = null
    /**
     * Writes a book into the views and does nothing for null. It runs once with the intent's data
     * and again with the server's data, so every field it sets is overwritten on the second pass.
     */
    private fun fillData(data: BookBean?) {
        if (data == null) {
            return
        }
        GlideLoadUtils.getInstance().glideLoad(this, data.cover, book_details_iv, false)
        book_name_tv?.setText(data.title)
        val author = data.author
        if (TextUtils.isEmpty(author)) {
            // The author view is hidden here and shown again when a later book has an author.
            author_name?.setVisibility(View.GONE)
        } else {
            author_name?.setVisibility(View.VISIBLE)
            author_name?.setText(author)
        }
        // Example: category "Fantasy" with writingProcess 1 gives "Fantasy/" plus is_over_text.
        // Any other writingProcess gives the in-series text, "/", the formatted word count and the
        // words suffix.
        val category1Name =
            if (Utils.isNotBlank(data.category1Name)) data.category1Name + "/" else ""
        val wordStr = if (data.writingProcess == 1) resources.getString(R.string.is_over_text)
        else resources.getString(R.string.in_series_text) + "/" + NumberToStringUtils.intToDouble(
            data.wordCount
        ) + resources.getString(R.string.company_words)
        book_compre_information!!.setText(category1Name + wordStr)
        // Missing or zero scores fall back to three stars
        val s1 = if (data.bookScore == null || data.bookScore!!.plot == 0.0) (3).toFloat() else data.bookScore!!.plot.toFloat() / 2
        val s2 = if (data.bookScore == null || data.bookScore!!.characterSetting == 0.0) (3).toFloat() else data.bookScore!!.characterSetting.toFloat() / 2
        val s3 = if (data.bookScore == null || data.bookScore!!.punchline == 0.0) (3).toFloat() else data.bookScore!!.punchline.toFloat() / 2
        // Called on every fill, so the second fill restarts the countdown from the server's
        // promotion end time.
        setDiscountTimer(data.promoteFinishTime, data.promoteLabel)
        rb_plot_star?.setStar(s1)
        rb_character_setting_star?.setStar(s2)
        rb_punchline_star!!.setStar(s3)
        // Shows the whole score, or an empty string when the book has no bookScore.
        tv_whole_score?.setText((if (data.bookScore != null) data.bookScore!!.whole else "").toString())
        SoldTypeHelper.setSoldTypeTagInBookList(
            this,
            data.sold,
            null,
            bookStore_soldType,
            true
        )
        // Any exception while formatting the introduction is printed and swallowed, and the rest
        // of the page stays filled.
        try {
            book_introducion_content?.setMovementMethod(ScrollingMovementMethod.getInstance())
            if (data.introduce != null) {
                // "\r\n" is replaced before "\n" so a Windows line break becomes one <br/> with no
                // stray "\r". Pattern.quote makes both patterns match literally. Example:
                // "a\r\nb\nc" becomes "a<br/>b<br/>c", which Html.fromHtml renders as three lines.
                // A null introduction leaves the previous text in place.
                val str1 = Pattern.quote("\r\n")
                var intro = data.introduce.replace(str1.toRegex(), "<br/>")
                val str2 = Pattern.quote("\n")
                intro = intro.replace(str2.toRegex(), "<br/>")
                book_introducion_content?.setText(Html.fromHtml(intro))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.reader_book_detail_layout
    }

    /**
     * The shelf button starts disabled and stays disabled until a detail reply enables it.
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the 16dp bounds are
     * set first.
     */
    override fun initView() {
        tv_add2library = findViewById<TextView?>(R.id.tv_add2library)
        start_reading = findViewById<TextView?>(R.id.start_reading)
        search_bar_return = findViewById<ImageView?>(R.id.search_bar_return)
        search_bar_hint_find = findViewById<ImageView?>(R.id.search_bar_hint_find)
        textview_search = findViewById<TextView?>(R.id.textview_search)
        search_bar_hint_gift = findViewById<ImageView?>(R.id.search_bar_hint_gift)
        tv_discountTips = findViewById<TextView?>(R.id.tv_discountTips)
        book_name_tv = findViewById<TextView?>(R.id.book_name_tv)
        author_name = findViewById<TextView?>(R.id.author_name)
        book_compre_information = findViewById<TextView?>(R.id.book_compre_information)
        rb_plot_star = findViewById<RatingBar?>(R.id.rb_plot_star)
        rb_character_setting_star = findViewById<RatingBar?>(R.id.rb_character_setting_star)
        rb_punchline_star = findViewById<RatingBar?>(R.id.rb_punchline_star)
        tv_whole_score = findViewById<TextView?>(R.id.tv_whole_score)
        book_introducion_content = findViewById<TextView?>(R.id.book_introducion_content)
        book_details_iv = findViewById<ShapeableImageView?>(R.id.book_details_iv)
        bookStore_soldType = findViewById<TextView?>(R.id.bookStore_soldType)

        tv_add2library?.setOnClickListener(this)
        start_reading?.setOnClickListener(this)
        search_bar_return?.setOnClickListener(this)
        search_bar_hint_find?.setOnClickListener(this)
        textview_search?.setOnClickListener(this)
        search_bar_hint_gift?.setOnClickListener(this)
        tv_discountTips?.setVisibility(View.GONE)
        tv_add2library?.setEnabled(false)
        val leftIcon = getDrawable(R.drawable.ic_shelf_black)
        val size = DisplayUtils.dpToPx(16)
        leftIcon!!.setBounds(0, 0, size, size)
        tv_add2library?.setCompoundDrawables(
            leftIcon,
            null,
            null,
            null
        )
    }

    override fun initData() {
        init(getIntent())
    }

    /**
     * A reused instance that gets a new intent runs the same load path, so it can switch to
     * another book.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        init(intent)
    }

    /**
     * parseIntent must run before the bookId check. The cached title is recorded before the
     * network call, and isarrage is true when the intent's book has no introduction.
     */
    private fun init(intent: Intent?) {
        if (intent == null) {
            finish()
        }
        parseIntent(intent)
        if (null == mBookInfo || Utils.isBlank(mBookInfo!!.bookId)) {
            finish()
            return
        }
        ChapterCacheManager.getInstance().setBookTitle(mBookInfo!!.bookId, mBookInfo!!.title)
        fillData(mBookInfo)
        val isarrage = TextUtils.isEmpty(mBookInfo!!.introduce)

        ReadBookHttpClient.getInstance().getBookDetail(
            this,
            comp,
            this,
            mBookInfo!!.bookId,
            isarrage
        )
    }

    /**
     * If the intent has no extras, the current book is kept. If the extra holds no book and there
     * is no current book, the page finishes. A book with the same id as the current one leaves the
     * current object in place, which may already hold server data. A book with a different id, or
     * any book when there is no current id, replaces mBookInfo.
     */
    private fun parseIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        val bundle = intent.extras ?: return
        val bookInfo = bundle.getSerializable("BUNDLE_NAME") as BookBean?
        if (null == bookInfo && null == mBookInfo) {
            finish()
        } else if (bookInfo != null) {
            if (mBookInfo != null && !TextUtils.isEmpty(mBookInfo!!.bookId)) {
                if (!mBookInfo!!.bookId.equals(bookInfo.bookId)) {
                    mBookInfo = bookInfo
                }
                return
            }
            mBookInfo = bookInfo
        }
    }

    /**
     * A shelf tap greys and disables the button until the request returns. isCollect 1 sends a
     * removal of this one id, and anything else sends an add; each path reports its own event
     * carrying the book name.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.panel_add2library || id == R.id.iv_add2library || id == R.id.tv_add2library) {
            if (null != mBookInfo) {
                setAdd2libraryEnable(false, true)
                val map = HashMap<String?, Any?>()
                map.put("bookname", mBookInfo!!.title)
                if (mBookInfo!!.isCollect == 1) {
                    val params: ArrayList<String> = ArrayList()
                    params.add(mBookInfo!!.bookId)
                    UserHttpClient.getInstance().bookShelfDel(this, comp, this, false, params)
                    EventReportManager.getInstance()
                        .reportEvent(mContext, EventVo("LibraryCancelFromBook", map))
                } else {
                    ReadBookHttpClient.getInstance()
                        .addReadBookCase(this, comp, this, mBookInfo!!.bookId, false)
                    EventReportManager.getInstance()
                        .reportEvent(mContext, EventVo("LibraryAddFromBook", map))
                }
            }
        } else if (id == R.id.search_bar_return) {
            finish()
        } else if (id == R.id.search_bar_hint_find) {
            val intent = Intent(this, SearchBookActivity::class.java)
            intent.putExtra("search_source", "bookdetail")
            startActivity(intent)
        } else if (id == R.id.search_bar_hint_gift) {
            setIntent(Intent(this, SignInActivity::class.java))
            startActivity(getIntent())
            val properties = HashMap<String?, Any?>()
            properties.put("from", "SearchBar")
            // The event records that the rewards page was opened from the search bar.
            EventReportManager.getInstance().reportEvent(this, EventVo("EarnRewardsPage", properties))
        } else if (id == R.id.textview_search) {
            val intent = Intent(this, SearchBookActivity::class.java)
            intent.putExtra("search_source", "bookdetail")
            startActivity(intent)
        } else if (id == R.id.start_reading) {
            // The reader gets a ReadeBookBean under the same "BUNDLE_NAME" key. The reported book
            // name falls back to the id when the title is empty, and this page finishes once the
            // reader is launched.
            val readeBookBean = ReadeBookBean()
            readeBookBean.bookId = mBookInfo!!.bookId
            readeBookBean.isCollect = mBookInfo!!.isCollect
            readeBookBean.bookTitle = mBookInfo!!.title
            readeBookBean.sort = mBookInfo!!.sort
            readeBookBean.intro = mBookInfo!!.introduce
            readeBookBean.cover = mBookInfo!!.cover
            readeBookBean.sold = mBookInfo!!.sold
            readeBookBean.writingProcess = mBookInfo!!.writingProcess

            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_NAME", readeBookBean)
            val intent =
                Intent(mContext, ReaderBookActivity::class.java)
            intent.putExtras(bundle)
            mContext?.startActivity(intent)
            val properties = HashMap<String?, Any?>()
            var bookname = mBookInfo!!.title
            if (TextUtils.isEmpty(bookname)) {
                bookname = mBookInfo!!.id
            }
            properties.put("bookname", bookname)

            EventReportManager.getInstance().reportEvent(this, EventVo("StartReading", properties))
            finish()
        }
    }

    /**
     * Request codes select the branch, and any other code is ignored.
     */
    override fun onSuccessful(`object`: Any?, requestCode: Int, parm: MutableMap<Any?, Any?>?) {
        // 800017: book detail, 800021: added to shelf, 5004: removed from shelf
        if (requestCode == 800017) {
            val date = `object` as GetBookDetailsBean?
            val bookInfo =
                BookBean(date!!)
            // A reply whose bookId is "" or "0" is not shown and the intent's data stays on
            // screen, but the chapter cache below is still updated under the current book's id.
            if ("" != bookInfo.bookId && "0" != bookInfo.bookId) {
                mBookInfo = bookInfo
                fillData(mBookInfo)
                if (bookInfo.isCollect == 1) {
                    tv_add2library?.setText(R.string.main_have_join_shelf_txt)
                } else {
                    tv_add2library?.setText(R.string.main_join_shelf_txt)
                }
                setAdd2libraryEnable(true, bookInfo.isCollect == 1)

                val map = HashMap<String?, Any?>()
                map.put("bookname", bookInfo.title)
                map.put("from", bookInfo.from)
                EventReportManager.getInstance().reportEvent(this, EventVo("BookDetail", map))
            }

            val bookId = mBookInfo!!.bookId
            val info: BookInfoBean? = date.bookInfo
            // The cached title becomes null when the reply has no bookInfo, and the chapter count
            // is stored only when it is positive.
            ChapterCacheManager.getInstance().setBookTitle(bookId, if (info != null) info.bookTitle else null)
            if (info != null && info.chapterCount > 0) {
                ChapterCacheManager.getInstance().setBookChapterCount(mBookInfo!!.bookId, info.chapterCount)
            }
        } else if (requestCode == 800021) {
            // Flipping isCollect makes the next tap in onClick take the removal branch.
            mBookInfo?.isCollect = 1
            ToastUtils.showShort(getString(R.string.main_join_book_shelf_success))
            tv_add2library?.setText(R.string.main_have_join_shelf_txt)
            setAdd2libraryEnable(true, true)
            // Subscribers to the bookshelf refresh event reload their list after the change.
            EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
        } else if (requestCode == 5004) {
            // Flipping isCollect back to 0 makes the next tap take the add branch.
            mBookInfo?.isCollect = 0
            ToastUtils.showShort(getString(R.string.main_remove_book_shelf_success))
            tv_add2library?.setText(R.string.main_join_shelf_txt)
            setAdd2libraryEnable(true, false)
            EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
        }
    }

    override fun onFail(errorHint: String?, requestCode: Int, responseCode: Int, parm: MutableMap<Any?, Any?>?) {
        // A failed removal leaves the book on the shelf, a failed add leaves it off
        if (requestCode == 5004) {
            setAdd2libraryEnable(true, true)
        } else if (requestCode == 800021) {
            setAdd2libraryEnable(true, false)
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Back simply finishes this page, whatever else is on screen.
     */
    public override fun onBackPressed() {
        this.finish()
    }

    /**
     * When enable is false the button is greyed and disabled whatever hasAdd says. When enable is
     * true it is enabled, grey if the book is on the shelf and black otherwise. The button text is
     * not changed here; callers set it.
     */
    private fun setAdd2libraryEnable(enable: Boolean, hasAdd: Boolean) {
        if (enable) {
            tv_add2library?.setEnabled(true)
            val leftIcon: Drawable?
            if (hasAdd) {
                tv_add2library?.setTextColor(resources.getColor(R.color.color_8F8F8F))
                leftIcon = getDrawable(R.drawable.ic_shelf_gray)
            } else {
                tv_add2library?.setTextColor(resources!!.getColor(R.color.color_1E1E1E))
                leftIcon = getDrawable(R.drawable.ic_shelf_black)
            }
            val size = DisplayUtils.dpToPx(16)
            leftIcon!!.setBounds(0, 0, size, size)
            tv_add2library?.setCompoundDrawables(
                leftIcon,
                null,
                null,
                null
            )
        } else {
            tv_add2library?.setTextColor(resources.getColor(com.garvebex.read.book.cafe.novel.R.color.color_8F8F8F))
            tv_add2library?.setEnabled(false)
            val leftIcon = getDrawable(R.drawable.ic_shelf_gray)
            val size = DisplayUtils.dpToPx(16)
            leftIcon!!.setBounds(0, 0, size, size)
            tv_add2library?.setCompoundDrawables(
                leftIcon,
                null,
                null,
                null
            )
        }
        // The compound drawable and color are replaced in place, so layout and redraw are
        // requested afterwards.
        tv_add2library?.requestLayout()
        tv_add2library?.invalidate()
    }

    /**
     * Cancelling the timer stops ticks from reaching the views after the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (discountCountDownTimer != null) {
            discountCountDownTimer!!.cancel()
        }
    }

    /**
     * The tip is hidden first, so a book with no promotion clears a tip left by an earlier book.
     * The method returns without a timer when the end time is missing, below 1, already past, or
     * when the server time is below 1.
     */
    private fun setDiscountTimer(finish: Long?, promoteLabel: String?) {
        val now = ServerTimeUtils.getServerTime()
        discountCountDownTimer?.cancel()
        tv_discountTips?.setVisibility(View.GONE)
        if (finish == null || finish < 1L || now < 1L || finish < now) {
            return
        }
        val millisInFuture = finish - now
        if (millisInFuture < 1) return
        discountCountDownTimer?.cancel()
        // Ticks every 1000 ms. Example: an end time 90,061,000 ms after now first shows the label,
        // four spaces and "25:01:01"; a blank label shows only the time.
        discountCountDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val duration = formatDiscountTime(millisUntilFinished)
                val timeLabel: String
                if (Utils.isNotBlank(promoteLabel)) timeLabel = promoteLabel + "    " + duration
                else timeLabel = duration
                tv_discountTips?.setVisibility(View.VISIBLE)
                tv_discountTips?.setText(timeLabel)
            }
            // When the countdown runs out the tip is hidden again.
            override fun onFinish() {
                tv_discountTips?.setVisibility(View.GONE)
                cancel()
            }
        }
        discountCountDownTimer!!.start()
    }

    /**
     * Truncates to whole seconds and never caps hours. Under an hour the result is minutes and
     * seconds, each two digits: 59,999 ms gives "00:59". From one hour up, hours come first
     * without padding: 3,725,000 ms is 3725 s, which gives "1:02:05".
     */
    fun formatDiscountTime(milliseconds: Long): String {
        val sb = StringBuilder()
        val totalSeconds = milliseconds / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        val twoDigits: NumberFormat = DecimalFormat("00")
        if (hours > 0) {
            sb.append(hours)
            sb.append(":")
            sb.append(twoDigits.format(minutes))
            sb.append(":")
            sb.append(twoDigits.format(seconds))
        } else {
            sb.append(twoDigits.format(minutes))
            sb.append(":")
            sb.append(twoDigits.format(seconds))
        }
        return sb.toString()
    }
}
