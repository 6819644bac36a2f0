/*
 * Measures how long the reader stays on pages of one activity and reports it in chunks. A tick on
 * the main-thread scheduler starts on ON_CREATE and is cancelled on ON_DESTROY. Each tick credits
 * elapsed time to cumulativeDuration only after the current page has been open longer than
 * MIN_TIME, stops crediting once a page has been open past MAX_TIME, and leaves out time spent
 * paused. Counting begins only after onPageChange, which sets the reference times the tick reads.
 * When the total passes MAX_TIME it goes to the listener, is reported and is reset to zero;
 * whatever is left is reported on destroy.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import android.annotation.SuppressLint

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.garvebex.read.book.cafe.novel.config.tool.ThreadPool
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils
import com.garvebex.read.book.cafe.novel.net.UserHttpClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.disposables.ListCompositeDisposable

import java.util.concurrent.atomic.AtomicReference

import kotlin.math.max

class ReadTimeReport(val activity: AppCompatActivity) : LifecycleObserver {
    /**
     * Milliseconds credited since the last report; each report made from the tick sets it back to
     * 0.
     */
    private var cumulativeDuration: Long = 0

    private var reportChapter: Boolean = false
    private var taskReadTime: Int = 0
    var bookType: String = "net"
    /**
     * Grows by 10 for guests on each report cycle; reportVisitor sets it back to zero.
     */
    private var beans: Int = 0

    private var lastChapter: Int = -1
    /**
     * Holds the tick subscription; DisposableHelper.set disposes whatever it replaces.
     */
    private val timer: AtomicReference<Disposable> = AtomicReference()
    private val comp = ListCompositeDisposable()
    /**
     * -1 until onPageChange runs, and the tick does nothing while it is -1.
     */
    private var lastPageIndex: Int = -1
    /**
     * Start of the current page view, moved forward by pauses; INVALID_TIME stops crediting until
     * the next page change.
     */
    private var lastTime: Long = INVALID_TIME

    /**
     * Point up to which time has already been added to cumulativeDuration.
     */
    private var lastCumulativeTime: Long = INVALID_TIME
    private var pauseTime: Long = INVALID_TIME
    private var resumeTime: Long = INVALID_TIME

    /**
     * Switching to a different book clears the page and time markers, so nothing is counted until
     * onPageChange; cumulativeDuration and beans carry over.
     */
    var bookId: String? = null
        set(value) {
            if (field != value) {
                reportChapter = false
                lastPageIndex = -1
                lastChapter = -1
                lastTime = INVALID_TIME
                pauseTime = INVALID_TIME
                lastCumulativeTime = INVALID_TIME
                resumeTime = INVALID_TIME
            }
            field = value
        }
    var listener: OnReadTimeChangeListener? = null
        set(value) {
            // A new listener gets the current total at once.
            field = value
            value?.onChange(cumulativeDuration)
        }

    init {
        this.activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        startTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // The tick is cancelled before the final report so no later tick changes or resets the
        // total after it is sent.
        DisposableHelper.set(timer, null)
        reportReadEnd()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        pauseTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // A resume with no recorded pause, such as the first one, leaves resumeTime unset.
        if (pauseTime != INVALID_TIME) {
            resumeTime = System.currentTimeMillis()
        }
    }

    /**
     * Sends the milliseconds counted since the last report with /184, guests included. comp is its
     * own, so the reader's closing does not cancel the last report.
     */
    fun reportReadEnd() {
        UserHttpClient.getInstance().reportUserReadTime(activity.applicationContext, comp, null, 184, cumulativeDuration)
    }


    @SuppressLint("CheckResult")
    private fun reportTime() {
        // Guests stop here; logged-in users go on to reportVisitor.
        if (!UserUtils.isLogin()) {
            return
        }
        reportVisitor()
    }

    private fun startTimer() {
        DisposableHelper.set(timer, ThreadPool.submit(AndroidSchedulers.mainThread(), {
            // Either no page is recorded yet, or counting stopped after MAX_TIME on one page.
            if (lastPageIndex == -1 || lastTime == INVALID_TIME) {
                return@submit
            }
            var currentTime = System.currentTimeMillis()
            var duration = currentTime - lastTime
            if (pauseTime != INVALID_TIME) {
                if (resumeTime == INVALID_TIME) {
                    // still paused, nothing to count yet
                    return@submit
                } else {
                    // shift the reference times by the length of the pause
                    val pause = max(resumeTime - pauseTime, 0L)
                    resumeTime = INVALID_TIME
                    pauseTime = INVALID_TIME
                    lastTime += pause
                    lastCumulativeTime += pause
                    duration = currentTime - lastTime
                }
            }
            // Time counts only once the page has been open over 3 s, and then it is all credited
            // back to lastCumulativeTime: with a page turned at 0, the ticks up to about 3 s add
            // nothing, the tick at 4 s adds 4000, and later ticks add about 1000 each.
            if (duration > MIN_TIME) {
                cumulativeDuration += (currentTime - lastCumulativeTime)
                lastCumulativeTime = currentTime
                // After 60 s on one page, counting stops until the page changes.
                if (duration > MAX_TIME) {
                    lastTime = INVALID_TIME
                }

                // Once the total passes 60000 ms it is reported and counting restarts from 0.
                if (cumulativeDuration > MAX_TIME) {
                    listener?.onChange(cumulativeDuration)
                    if (!UserUtils.isLogin()) {
                        beans += 10
                    }
                    reportTime()
                    reportReadEnd()
                    cumulativeDuration = 0
                } else {

                    listener?.onChange(cumulativeDuration)
                }
            }
        }, 1000, 1000))
    }

    fun onPageChange(pagePos: Int, chapter: Int) {
        // A new page or a new chapter resets both reference times to now and drops any pending
        // pause, so the 3 s minimum starts again.
        if (this.lastPageIndex != pagePos || this.lastChapter != chapter) {
            this.lastPageIndex = pagePos
            if (this.lastChapter != chapter) {
                this.lastChapter = chapter
            }
            lastCumulativeTime = System.currentTimeMillis()
            lastTime = lastCumulativeTime
            pauseTime = INVALID_TIME
            resumeTime = INVALID_TIME
        }
    }

    @SuppressLint("CheckResult")
    fun reportVisitor(msg: String = "") {
        // With zero or fewer beans nothing changes; otherwise the count is cleared.
        if (beans <= 0) {
            return
        }
        beans = 0
    }


    interface OnReadTimeChangeListener {
        fun onChange(time: Long)
    }


}
