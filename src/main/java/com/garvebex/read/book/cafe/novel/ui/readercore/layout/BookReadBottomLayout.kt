/*
 * A bottom settings bar for the reader screen. It inflates its own layout and wires four tab
 * icons: one opens the chapter drawer, and the other three each show one panel (brightness,
 * chapter progress, or font and page mode) while hiding the rest. The host supplies behaviour
 * through lambdas such as pageLoader, bookChapterList, openDrawer and joinShelf. These are invoked
 * at the moment of use, so the bar always acts on the loader that is current then. Chapter
 * positions are 1-based sorts, checked against the count ChapterCacheManager gives for bookId.
 * Brightness is stored in SettingManager and applied to whatever activity is set when the view
 * attaches.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.layout

import android.annotation.SuppressLint
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager
import com.garvebex.read.book.cafe.novel.resources.reader.CatalogBean
import com.garvebex.read.book.cafe.novel.ui.readercore.controllhelper.ScreenOnHelper
import com.garvebex.read.book.cafe.novel.ui.readercore.loader.PageLoader
import com.garvebex.read.book.cafe.novel.ui.readercore.model.PageMode
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyle
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyles
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.BookUtils

import kotlin.math.max
import kotlin.math.min

/**
 * Implements LifecycleObserver; it is added to the lifecycle of each activity assigned to the
 * activity property.
 */
class BookReadBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * Key for ChapterCacheManager.getBookChapterCount, which sizes the progress bar and limits
     * seek positions.
     */
    var bookId = ""
    /**
     * When false, taps on next_chapter are ignored entirely, including the last-chapter toast.
     */
    var nextEnable = true
    var activity: FragmentActivity? = null
        set(value) {
            field = value
            field?.lifecycle?.addObserver(this)
        }
    var openDrawer: (() -> Unit)? = null
    var drawerOpened: (() -> Boolean)? = null
    /**
     * Provider rather than a direct reference, so each call sees the host's current loader; every
     * use tolerates a null result.
     */
    var pageLoader: (() -> PageLoader?)? = null
    var readType: Int? = 1
    /**
     * Catalog read by the seek label and setProgressView; chapter sort n is looked up at index n -
     * 1.
     */
    var bookChapterList: (() -> List<CatalogBean>?)? = null
    var screenOnHelper: (() -> ScreenOnHelper?)? = null

    var onPageStyleChange: ((PageStyle) -> Unit)? = null
    var nightModeSwitch: ((Boolean) -> Unit)? = null
    var closeDrawer: (() -> Unit)? = null
    var readerFinish: (() -> Unit)? = null
    var joinShelf: (() -> Unit)? = null
    /**
     * Called with true when the catalog opens and when a progress drag ends.
     */
    var hideReadBar: ((Boolean) -> Unit)? = null
    private var lightnessObserver: ContentObserver? = null
    var view: View? = null
    var img_catalog: ImageView? = null
    var img_brightness: ImageView? = null
    var img_jindu: ImageView? = null
    var img_settings: ImageView? = null

    var panel_add2library: View? = null
    var settings_panel_brightness: View? = null
    var settings_panel_cl: View? = null
    var settings_panel_jindu: View? = null
    var settings_panel_add2library: View? = null

    var seekbarLightness: SeekBar? = null

    var pre_chapter: TextView? = null
    var next_chapter: TextView? = null
    var chapter_progress_bar: SeekBar? = null
    var chapter_progress_name: TextView? = null
    var page_mode: RadioGroup? = null

    var fontsize_show: TextView? = null
    var fontsize_seekbar: SeekBar? = null

    /**
     * 0 lets the add-to-library panel appear whenever the bar becomes visible; any other value
     * keeps it hidden.
     */
    var isCollect = 0

    init {
        // Passing this as root attaches the inflated layout to this LinearLayout, so the lookups
        // below search this view's own children.
        view = LayoutInflater.from(context).inflate(R.layout.reader_settings_bottom_layout, this)
        visibility = View.VISIBLE

        view?.let { view ->
            img_catalog = view.findViewById(R.id.img_catalog)
            img_brightness = view.findViewById(R.id.img_brightness)
            img_jindu = view.findViewById(R.id.img_jindu)
            img_settings = view.findViewById(R.id.img_settings)
            panel_add2library = view.findViewById(R.id.panel_add2library)
            settings_panel_brightness = view.findViewById(R.id.settings_panel_brightness)
            settings_panel_cl = view.findViewById(R.id.settings_panel_cl)
            settings_panel_jindu = view.findViewById(R.id.settings_panel_jindu)
            settings_panel_add2library = view.findViewById(R.id.settings_panel_add2library)

            seekbarLightness = view.findViewById(R.id.seekbarLightness)

            pre_chapter = view.findViewById(R.id.pre_chapter)
            next_chapter = view.findViewById(R.id.next_chapter)
            chapter_progress_bar = view.findViewById(R.id.chapter_progress_bar)
            chapter_progress_name = view.findViewById(R.id.chapter_progress_name)
            page_mode = view.findViewById(R.id.page_mode)
            fontsize_show = view.findViewById(R.id.fontsize_show)
            fontsize_seekbar = view.findViewById(R.id.fontsize_seekbar)
        }

        // Must run after the lookups above, because it installs listeners on those views and sets
        // their initial state.
        initSettingLayout()

        img_catalog?.setOnClickListener {
            switchBottomMenu(img_catalog)
        }
        img_brightness?.setOnClickListener {
            switchBottomMenu(img_brightness)
        }
        img_jindu?.setOnClickListener { switchBottomMenu(img_jindu) }
        img_settings?.setOnClickListener { switchBottomMenu(img_settings) }
        // Adding to the library is left entirely to the host through joinShelf.
        panel_add2library?.setOnClickListener {
            joinShelf?.invoke()
        }
    }

    /**
     * Only VISIBLE counts as shown; hide() leaves the bar INVISIBLE and the catalog tab leaves it
     * GONE, and both report false.
     */
    fun isShow(): Boolean = visibility == View.VISIBLE

    fun initReadBg() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on attach instead of in init so that an activity assigned after construction is
        // available to DisplayUtils.
        initBrightness()
    }

    /**
     * Fires when this view or an ancestor changes visibility, with visibility being that changed
     * view's state. Every change collapses all sub-panels, so the bar reopens with no panel
     * expanded.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        settings_panel_brightness?.visibility = View.GONE
        settings_panel_jindu?.visibility = View.GONE
        settings_panel_cl?.visibility = View.GONE
        if (visibility == VISIBLE && isCollect == 0) {
            settings_panel_add2library?.visibility = View.VISIBLE
        } else {
            settings_panel_add2library?.visibility = View.GONE
        }
    }

    /**
     * 计算阅读进度
     */
    private fun calcReadProgress() {
        // Exits early, leaving the bar untouched, when there is no loader or the cached chapter
        // count is below 1.
        val pageLoader = pageLoader?.invoke()
        val i = pageLoader?.mCurrentChapterSort ?: return
        val allChapterNum = ChapterCacheManager.getInstance().getBookChapterCount("" + bookId)
        if (allChapterNum < 1) {
            return
        }
        val maxNum = allChapterNum
        // 设置进度条
        chapter_progress_bar?.max = maxNum

        // The chapter sort is used as the position, clamped to 1..maxNum. With 10
        // chapters, sort 1 gives 1 and sort 15 gives 10.
        chapter_progress_bar?.progress = min(max(i, 1), maxNum)

        // The label shows the chapter title, then a full-width space, then
        // BookUtils.getReadProgress(position, total); for example, chapter 3 of 10 passes "3" and
        // "10". A blank title falls back to the not-found string.
        if (Utils.isNotBlank(this.pageLoader?.invoke()?.getTxtChapter(i)?.title)) {
            chapter_progress_name?.let {
            it.text =
                this.pageLoader?.invoke()?.getTxtChapter(i)?.title + "　" + BookUtils.getReadProgress(
                    min(max(chapter_progress_bar!!.progress, 1), maxNum).toString(),
                    maxNum.toString()
                )
        }
        } else {
            chapter_progress_name?.text =context.getString(R.string.file_not_found_yet_text)
        }
    }

    private fun handlePageModeChange() {
        // The stored mode is checked before the listener is installed, so this initial check does
        // not push the mode back to the loader.
        when (SettingManager.getInstance().pageMode) {
            PageMode.SIMULATION -> page_mode?.check(R.id.page_mode_flip)
            PageMode.SCROLL -> page_mode?.check(R.id.page_mode_scroll)
            PageMode.COVER -> page_mode?.check(R.id.page_mode_side)
            PageMode.NONE -> page_mode?.check(R.id.page_mode_none)
            else -> {}
        }
        page_mode?.setOnCheckedChangeListener { group, checkedId ->
            val pageMode = when (checkedId) {
                R.id.page_mode_flip                                                                -> PageMode.SIMULATION
                R.id.page_mode_none                                                                -> PageMode.NONE
                R.id.page_mode_scroll                                                              -> PageMode.SCROLL
                R.id.page_mode_side                                                                -> PageMode.COVER
                else                                                                               -> PageMode.SIMULATION
            }

            pageLoader?.invoke()?.pageMode = pageMode
        }
    }

    private fun initBrightness() {
        // Brightness uses a 0..100 scale. startAutoLightness converts the system 0..255 value to
        // it, so 128 becomes 128 / 255 * 100 = 50.19, truncated to 50.
        seekbarLightness?.max = 100
        seekbarLightness?.progress = SettingManager.getInstance().readBrightness
        seekbarLightness?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so progress set in code by startAutoLightness or
                // stopAutoLightness is also applied and saved here whenever the value actually
                // changes.
                DisplayUtils.setScreenBrightness(progress, activity)
                SettingManager.getInstance().saveReadBrightness(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Both branches overwrite the slider progress, so the value set two lines above lasts only
        // in the branch where it matches.
        if (SettingManager.getInstance().isAutoBrightness) {
            startAutoLightness()
        } else {
            stopAutoLightness()
        }
        refreshNightModeUi()
    }

    /**
     * Callers always pass one of the four non-null icon fields. Each branch shows at most one
     * panel, hides the others, and swaps the icons to mark the active tab.
     */
    private fun switchBottomMenu(view: View?) {
        when (view!!.id) {
            R.id.img_catalog    -> {
                switchImgBrightness(false)
                img_jindu?.setImageResource(R.drawable.ic_schedule)
                img_settings?.setImageResource(R.drawable.ic_t2)
                drawerOpened?.invoke()
                openDrawer?.invoke()
                hideReadBar?.invoke(true)
                // Setting GONE also triggers onVisibilityChanged, which collapses the panels too;
                // the explicit hides below repeat that.
                visibility = View.GONE


                settings_panel_add2library?.visibility = View.GONE
                settings_panel_brightness?.visibility = View.GONE
                settings_panel_jindu?.visibility = View.GONE
                settings_panel_cl?.visibility = View.GONE
            }
            R.id.img_brightness -> {
                // Each tap on the brightness tab flips night style as well as opening the panel.
                // The refresh runs before switchImgBrightness, so the icon reflects the new style.
                PageStyles.setNightStyle(!PageStyles.isNightStyle())
                refreshNightModeUi()
                img_jindu?.setImageResource(R.drawable.ic_schedule)
                img_settings?.setImageResource(R.drawable.ic_t)
                switchImgBrightness(true)
                settings_panel_add2library?.visibility = View.GONE
                settings_panel_brightness?.visibility = View.VISIBLE
                closeDrawer?.invoke()

                settings_panel_jindu?.visibility = View.GONE
                settings_panel_cl?.visibility = View.GONE
            }
            R.id.img_jindu      -> {
                switchImgBrightness(false)
                img_jindu?.setImageResource(R.drawable.ic_schedule2)
                img_settings?.setImageResource(R.drawable.ic_t)


                settings_panel_add2library?.visibility = View.GONE
                settings_panel_jindu?.visibility = View.VISIBLE
                closeDrawer?.invoke()

                settings_panel_brightness?.visibility = View.GONE
                settings_panel_cl?.visibility = View.GONE
            }
            R.id.img_settings   -> {
                switchImgBrightness(false)
                img_jindu?.setImageResource(R.drawable.ic_schedule)
                img_settings?.setImageResource(R.drawable.ic_t2)

                settings_panel_add2library?.visibility = View.GONE
                settings_panel_cl?.visibility = View.VISIBLE
                closeDrawer?.invoke()

                settings_panel_brightness?.visibility = View.GONE
                settings_panel_jindu?.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses one of four icons by day or night style and by whether the brightness tab is
     * selected.
     */
    private fun switchImgBrightness(isSelect: Boolean) {
        if (PageStyles.isNightStyle()) {
            if (isSelect)
                img_brightness?.setImageResource(R.drawable.ic_light_dark2)
            else
                img_brightness?.setImageResource(R.drawable.ic_light_dark)
        } else {
            if (isSelect)
                img_brightness?.setImageResource(R.drawable.ic_light2)
            else
                img_brightness?.setImageResource(R.drawable.ic_light)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initChapterSet() {
        pre_chapter?.setOnClickListener {
            pageLoader?.invoke()?.apply {
                // Sorts are 1-based, so on chapter 1 the tap does nothing. setProgressView then
                // moves the bar to the new chapter.
                if (mCurrentChapterSort - 1 != 0) {
                    skipToChapter(mCurrentChapterSort - 1)
                    setProgressView()
                }
            }
        }

        next_chapter?.setOnClickListener {
            if (!nextEnable) {
                return@setOnClickListener
            }
            pageLoader?.invoke()?.apply {
                // At the last chapter (sort equal to mChapterCount) the bar shows a toast and asks
                // the host to finish reading instead of skipping.
                if (mCurrentChapterSort < mChapterCount) {
                    skipToChapter(mCurrentChapterSort + 1)
                    setProgressView()
                } else {
                    ToastUtils.showShort(context.getString(R.string.no_next_chapter_text))
                    readerFinish?.invoke()
                }
            }
        }
        chapter_progress_bar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Set only by a drag that starts with a non-empty catalog. Progress changes made in
            // code by calcReadProgress or setProgressView therefore leave the label alone.
            private var mStartProgress = false

            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                LogUtils.logi("start progress:$progress max:${seekbar.max}")
                if (!mStartProgress) return

                val maxNum = ChapterCacheManager.getInstance().getBookChapterCount("" + bookId)
                if (maxNum < 1) {
                    return
                }
                // Progress is a 1-based chapter position and the list is 0-based. With 10
                // chapters, progress 5 reads index 4, and progress 0 is clamped to index 0.
                val index = min(max(progress - 1, 0), maxNum - 1)
                val chapter = bookChapterList?.invoke()?.getOrNull(index) ?: return
                if (Utils.isNotBlank(chapter.title)) {
            chapter_progress_name?.let {
                it.text=chapter.title+ "　" + BookUtils.getReadProgress(
                    min(max(progress, 1), maxNum).toString(), maxNum.toString()
                )
            }
                } else {
                    chapter_progress_name?.text =
                        context.getString(R.string.file_not_found_yet_text)
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {
                // With a null or empty catalog the flag is never set to true here. It starts false
                // and is reset after each drag, so such drags do not preview or skip.
                if (bookChapterList?.invoke().isNullOrEmpty()) {
                    if (pageLoader?.invoke()?.pageStatus != 8 &&
                        pageLoader?.invoke()?.pageStatus == 3) {
                        mStartProgress = false
                    }
                } else {
                    mStartProgress = true
                }
            }

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
                if (mStartProgress) {
                    mStartProgress = false
                    hideReadBar?.invoke(true)
                    // The released bar position is used directly as the chapter sort, falling back
                    // to 1 if the bar is null.
                    pageLoader?.invoke()?.skipToChapter(seekbar?.progress ?: 1)
                }
            }
        })
    }

    fun show(aiCurrent:Boolean=false, isJoin: Boolean, isHeadpage: Boolean) {
        visibility = View.VISIBLE
        // Recomputes the progress after making the bar visible, so each opening reflects the
        // loader's current chapter.
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in))
        calcReadProgress()
    }

    fun hide() {
        // INVISIBLE keeps the bar's layout space, unlike the GONE used by the catalog tab.
        visibility = View.INVISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_out))
    }

    private fun setProgressView() {
        val pageLoader = pageLoader?.invoke()
        // Without a loader the sort is 0. The clamp below still puts the bar at position 1, while
        // the title lookup at index -1 yields null.
        val i = pageLoader?.mCurrentChapterSort ?: 0
        val maxNum = ChapterCacheManager.getInstance().getBookChapterCount("" + bookId)
        chapter_progress_bar?.max = maxNum

        chapter_progress_bar?.progress = min(max(i, 1), maxNum)

        // Unlike calcReadProgress, the title comes from the host's catalog list rather than from
        // the loader's chapter object.
        val chapter = bookChapterList?.invoke()?.getOrNull(i - 1)
        chapter_progress_name?.text =
            chapter?.title + "　" + BookUtils.getReadProgress(
                min(max(chapter_progress_bar!!.progress, 1), maxNum).toString(),
                maxNum.toString()
            )
    }

    private fun initSettingLayout() {
        settings_panel_brightness?.visibility = View.GONE
        settings_panel_cl?.visibility = View.GONE
        settings_panel_jindu?.visibility = View.GONE
        setFontSizeListener()
        handlePageModeChange()
        initChapterSet()
    }

    // 设置字号
    private fun setFontSizeListener() {
        // The stored size is shown as text as is, but setting max to 36 clamps the slider, so a
        // stored 40 shows "40" with the slider at 36.
        var fontSize = SettingManager.getInstance().readFontSize
        fontsize_show?.text = fontSize.toString()
        fontsize_seekbar?.apply {
            progress = fontSize
        }
        fontsize_seekbar?.max = 36
        fontsize_seekbar?.progress = fontSize
        fontsize_seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Each step is applied to the loader immediately while dragging; nothing is
                // written to SettingManager here.
                fontsize_show?.text = progress.toString()
                pageLoader?.invoke()?.apply {
                    setTextSize(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun observeScreenLightness() {
        // The observer is created once and reused; on a system brightness change it re-syncs only
        // while auto brightness is enabled.
        if (lightnessObserver == null) {
            // Handler() binds to the looper of the thread running this method, and onChange is
            // delivered there.
            lightnessObserver = object : ContentObserver(Handler()) {
                override fun onChange(selfChange: Boolean) {
                    if (SettingManager.getInstance().isAutoBrightness) {
                        startAutoLightness()
                    }
                }
            }
        }
        // With no activity the resolver is null and nothing is registered; a NullPointerException
        // is printed instead of propagating.
        try {
            val resolver = activity?.contentResolver
            resolver?.registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                true, lightnessObserver ?: return
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun startAutoLightness() {
        // Persists the auto flag, then reads the system brightness (0..255) and converts it to the
        // slider's 0..100 scale.
        SettingManager.getInstance().saveAutoBrightness(true)
        DisplayUtils.startAutoBrightness(activity)
        val brightness =
            (DisplayUtils.getSystemBrightness(context) / 255.0f * 100).toInt()
        seekbarLightness?.progress = brightness
        DisplayUtils.setScreenBrightness(brightness, activity)
    }

    private fun stopAutoLightness() {
        SettingManager.getInstance().saveAutoBrightness(false)
        DisplayUtils.stopAutoBrightness(activity)
        // Returns to the last manually saved brightness and applies it to the activity window.
        val brightness = SettingManager.getInstance().readBrightness
        seekbarLightness?.progress = brightness
        DisplayUtils.setScreenBrightness(brightness, activity)
    }


    /**
     * 刷新夜间模式按钮
     */
    fun refreshNightModeUi() {
        // Only reports the current style to the host through nightModeSwitch; the icons are
        // updated by switchImgBrightness.
        val isNightStyle = PageStyles.isNightStyle()
        nightModeSwitch?.invoke(isNightStyle)
    }
}
