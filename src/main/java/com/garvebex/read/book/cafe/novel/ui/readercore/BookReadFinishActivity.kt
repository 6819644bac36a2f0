/*
 * Shows the end-of-book screen: a recommended book's cover, title, author, details, score and
 * chapter text, with buttons to fetch another recommendation, continue into it, or subscribe to
 * the finished book. initData takes the recommendation from the starting intent's bundle or,
 * failing that, requests one by the finished book's id. Both that path and onSuccessful store the
 * result in currentBookFinishRecommandBean, record its id in ignoredBookIds and call fillData, so
 * each later request lists every book already shown. A scroll listener swaps the in-page change
 * button for a bottom panel and toolbar title once that button leaves the screen.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.imageview.ShapeableImageView
import com.garvebex.read.book.cafe.novel.MainActivity
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.bean.request.BookFinishRecommandRequestBean
import com.garvebex.read.book.cafe.novel.config.tool.NumberToStringUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.net.ReadBookHttpClient
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookFinishRecommandBean
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity
import com.garvebex.read.book.cafe.novel.ui.main.dialog.SubscribeBookDialog
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

import java.util.HashSet

class BookReadFinishActivity : BaseActivity<Any>(), View.OnClickListener {
    var tv_finish_book: TextView? = null
    var tv_finish1: TextView? = null
    var tv_finish2: TextView? = null
    var book_name_tv: TextView? = null
    var author_name: TextView? = null
    var book_compre_information: TextView? = null
    var tv_whole_score: TextView? = null
    var book_introducion_content: TextView? = null
    var book_details_iv: ShapeableImageView? = null
    var bookStore_soldType: TextView? = null
    var tv_continue: TextView? = null
    var tv_change: TextView? = null
    var tv_change_bottom: TextView? = null
    var panel_bottom: View? = null
    var sv_panel: ScrollView? = null
    var tv_subscribe: TextView? = null
    /**
     * Name, id and writing process of the book just finished, read from the intent in initData;
     * the id is sent with every recommendation request and passed to the subscribe dialog.
     */
    var originBookName: String? = null
    var originBookdId: String? = null
    /**
     * Defaults to 0 when the intent lacks "writingProcess", and 0 is the value that switches the
     * finish texts and shows the subscribe button.
     */
    var originWritingProcess: Int = 0
    /**
     * The recommendation currently on screen; it stays null until one arrives, and both the
     * continue button and the toolbar title read it.
     */
    var currentBookFinishRecommandBean: BookFinishRecommandBean? = null
    override fun getLayoutId(): Int {
        return R.layout.reader_book_finish_layout
    }

    override fun initView() {
        panel_bottom = findViewById(R.id.panel_bottom)
        tv_change = findViewById(R.id.tv_change)
        tv_change_bottom = findViewById(R.id.tv_change_bottom)
        tv_continue = findViewById(R.id.tv_continue)
        tv_subscribe = findViewById(R.id.tv_subscribe)
        sv_panel = findViewById(R.id.sv_panel)
        tv_finish_book = findViewById(R.id.tv_finish_book)
        tv_finish1 = findViewById(R.id.tv_finish1)
        tv_finish2 = findViewById(R.id.tv_finish2)
        book_name_tv = findViewById(R.id.book_name_tv)
        author_name = findViewById(R.id.author_name)
        book_compre_information = findViewById(R.id.book_compre_information)
        tv_whole_score = findViewById(R.id.tv_whole_score)
        book_introducion_content = findViewById(R.id.book_introducion_content)
        book_details_iv = findViewById(R.id.book_details_iv)
        bookStore_soldType = findViewById(R.id.bookStore_soldType)
        // Assigning the flag replaces any other system UI flags, leaving only dark status bar
        // icons for the light color set next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_F9F9F9)
        setToolBar(R.drawable.ic_return, "", "", R.drawable.ic_home,"")
        panel_bottom?.visibility = View.GONE
        tv_change?.setOnClickListener(this)
        tv_change_bottom?.setOnClickListener(this)
        tv_continue?.setOnClickListener(this)
        // Hidden by default; only initData shows it, when writingProcess is 0.
        tv_subscribe?.visibility = View.GONE
        // On each scroll, isVisitable checks whether the in-page change button still lies inside
        // the display. Once it does not, the bottom panel with its own change button takes over;
        // scrolling it back hides the panel and clears the title with setToolBarCenterTitle(null,
        // 0).
        sv_panel?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isVisitable(tv_change!!)) {
                panel_bottom?.visibility = View.VISIBLE
                // The title is only set when a recommendation has been stored, either from the
                // bundle or from the network.
                if (currentBookFinishRecommandBean != null && currentBookFinishRecommandBean!!.book != null && currentBookFinishRecommandBean!!.book.bookTitle != null) {
                    setToolBarCenterTitle(
                        currentBookFinishRecommandBean!!.book.bookTitle,
                        resources.getColor(R.color.color_8A000000, null)
                    )
                }
            } else {
                panel_bottom?.visibility = View.GONE
                setToolBarCenterTitle(null, 0)
            }
        }
    }

    /**
     * Holds the ids of every recommended book shown by this activity. They are sent back on each
     * request so the same books are not recommended again. The set only grows while this activity
     * lives.
     */
    val ignoredBookIds = HashSet<String?>()
    /**
     * Steps run in a fixed order: the tip text uses the name, writingProcess decides the subscribe
     * button, then the recommendation is shown from the bundle, fetched by id, or the activity
     * finishes when neither is present because nothing could be shown.
     */
    override fun initData() {
        val startIntent = intent
        val bundle = startIntent.extras
        val bookFinishRecommandBean =
            bundle?.getSerializable("BUNDLE_NAME") as BookFinishRecommandBean?
        originBookdId = intent.getStringExtra("bookId")
        originBookName = intent.getStringExtra("bookName")
        // A blank name leaves the tip empty instead of formatting the string with a blank title.
        if (Utils.isNotBlank(originBookName)) {
            if (tv_finish_book != null) {
                tv_finish_book!!.text =
                    String.format(getString(R.string.read_end_finish_recommand_tips), originBookName)
            }
        } else {
            tv_finish_book?.text = ""
        }
        originWritingProcess = intent.getIntExtra("writingProcess", 0)
        if (originWritingProcess == 0) {
            tv_finish1?.setText(R.string.read_end_finish_no_1)
            tv_finish2?.setText(R.string.read_end_finish_no_2)
            tv_subscribe?.setOnClickListener(this)
            tv_subscribe?.visibility = View.VISIBLE
        }
        if (bookFinishRecommandBean != null) {
            currentBookFinishRecommandBean = bookFinishRecommandBean
            if (bookFinishRecommandBean.book != null) {
                // Recording the bundled book here means the first change request already lists it
                // as ignored.
                ignoredBookIds.add(bookFinishRecommandBean.book.bookId)
            }
            fillData(bookFinishRecommandBean)
        } else {
            if (Utils.isNotBlank(originBookdId)) {
                requestRecommandBook()
            } else {
                finish()
            }
        }
    }

    /**
     * Writes one recommendation into the views and scrolls back to the top so the page starts at
     * the cover again. When book is null only the chapter part changes, so the previous book's
     * cover and details stay on screen.
     */
    private fun fillData(bookFinishRecommandBean: BookFinishRecommandBean?) {
        if (bookFinishRecommandBean == null) {
            return
        }
        sv_panel?.scrollTo(0, 0)
        val book = bookFinishRecommandBean.book
        if (book != null) {
            GlideLoadUtils.getInstance()
                .glideLoad(this, book.coverUrl, book_details_iv, false)
            book_name_tv?.text = book.bookTitle
            val authorName = book.authorName
            if (TextUtils.isEmpty(authorName)) {
                // Hidden here; a later book with an author shows it again.
                author_name?.visibility = View.GONE
            } else {
                author_name?.visibility = View.VISIBLE
                author_name?.text = authorName
            }
            val tagName = book.category?.name
            if (book_compre_information != null) {
                // Starts with the category name and a slash, or with nothing when the name is
                // blank, followed by the status text.
                book_compre_information!!.text = (if (Utils.isBlank(tagName)) "" else "${tagName}/") +
                        if (book.writingProcess == 1) resources.getString(
                            R.string.is_over_text
                        ) else resources.getString(
                            R.string.in_series_text
                        ) + "/" +
                                NumberToStringUtils.intToDouble(book.wordCount) + resources.getString(
                            R.string.company_words
                        )
            }
            // Empty text when the book has no score object or no whole score; otherwise the
            // value's string form.
            tv_whole_score?.text =
                book.bookScore?.whole?.let { "$it" } ?: ""

            SoldTypeHelper.setSoldTypeTagInBookList(
                this,
                book.sold,
                book.promoteLabel,
                bookStore_soldType,
                true
            )
        }
        val chapter = bookFinishRecommandBean.chapter
        // Cleared first so a chapter with null content, or no chapter at all, does not leave the
        // previous book's text behind.
        book_introducion_content?.text = ""
        if (chapter != null) {
            // Lets long chapter text scroll inside the TextView itself.
            book_introducion_content?.movementMethod = ScrollingMovementMethod.getInstance()
            val content = chapter.content
            if (content != null) {
                book_introducion_content?.text = content
            }
        }
    }

    /**
     * The right toolbar action opens MainActivity and closes this screen.
     */
    override fun onRightClick(view: View?) {
        val intent = Intent(this@BookReadFinishActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onFail(errorHint: String?, httpcode: Int, responseCode: Int, parm: Map<Any?, Any?>?) {
        super.onFail(errorHint, httpcode, responseCode, parm)
    }

    /**
     * Only request code 800018 is handled; the result is cast to BookFinishRecommandBean and goes
     * through the same store, record and fill steps as a bundled recommendation.
     */
    override fun onSuccessful(t: Any?, requestCode: Int, parm: Map<Any?, Any?>?) {
        when (requestCode) {
            800018 -> {
                val bookFinishRecommandBean = t as BookFinishRecommandBean
                currentBookFinishRecommandBean = bookFinishRecommandBean
                if (bookFinishRecommandBean.book != null) {
                    ignoredBookIds.add(bookFinishRecommandBean.book.bookId)
                }
                fillData(bookFinishRecommandBean)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both change buttons ask for another recommendation for the original book, not for
            // the one on screen.
            R.id.tv_change, R.id.tv_change_bottom -> requestRecommandBook()
            R.id.tv_continue -> {
                if (currentBookFinishRecommandBean != null && currentBookFinishRecommandBean!!.book != null) {
                    // Only a stored recommendation can be continued. Nothing happens when
                    // the id is blank.
                    val bookId = currentBookFinishRecommandBean!!.book.bookId
                    if (bookId != null && Utils.isNotBlank(bookId)) {
                        // The reader gets a ReadeBookBean holding only the recommended id and sort
                        // 2, plus the ForceChapter flag, and this screen finishes so going back
                        // does not return here.
                        val bundle = Bundle()
                        val readeBookBean = ReadeBookBean()
                        readeBookBean.bookId = bookId
                        readeBookBean.sort = 2
                        bundle.putSerializable("BUNDLE_NAME", readeBookBean)
                        val intent = Intent(this, ReaderBookActivity::class.java)
                        intent.putExtras(bundle)
                        intent.putExtra("ForceChapter", true)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            R.id.tv_subscribe -> {
                // Uses originBookdId, so the subscription is for the finished book rather than the
                // recommendation.
                SubscribeBookDialog(this, originBookdId).show()
            }
            else -> {}
        }
    }

    /**
     * Joins every recorded id with a trailing comma: ids "a" and "b" give "a,b," in HashSet
     * iteration order, so the order is not fixed. With no ids recorded, ignoreBookIds is left
     * unset.
     */
    private fun requestRecommandBook() {
        val book = BookFinishRecommandRequestBean()
        book.bookId = originBookdId
        if (!Utils.isEmpty(ignoredBookIds)) {
            val stringBuilder = StringBuilder()
            for (item in ignoredBookIds) {
                stringBuilder.append(item).append(",")
            }
            book.ignoreBookIds = stringBuilder.toString()
        }
        ReadBookHttpClient.getInstance().reader_bookLastRecommend(
            this, this.getComp(),
            this, book, true
        )
    }

    override fun immersiveToolBar(): Boolean {
        return false
    }

    /**
     * True only when the view's top-left corner, in window coordinates, lies strictly inside the
     * display size: on a 1080x1920 display, (40, 1200) counts as visible, while (40, 1950), a y of
     * 0 or a negative y after scrolling past the top do not. Only the corner is tested, so a view
     * cut off at the bottom still counts.
     */
    fun isVisitable(view: View): Boolean {
        val dm: DisplayMetrics = applicationContext.resources.displayMetrics
        val deviceDisplayHeight = dm.heightPixels
        val deviceDisplayWidth = dm.widthPixels
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return if (location[0] > 0 && location[1] > 0 && location[0] < deviceDisplayWidth && location[1] < deviceDisplayHeight) {
            true
        } else {
            false
        }
    }
}
