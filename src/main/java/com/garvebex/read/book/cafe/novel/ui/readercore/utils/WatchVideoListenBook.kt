/*
 * Turns ads off and on around book listening, driving the closeAd and openAd callbacks from
 * lifecycle events, a timed countdown and chapter changes. When open is set, onResume clears it,
 * calls closeAd and starts the countdown, which in timed mode later calls openAd. In chapter mode,
 * onChapterChange counts down mNoAdChapterCount and calls openAd once it runs out. The pending
 * countdown is held in dispose and cancelled on ON_DESTROY.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

class WatchVideoListenBook(
    val activity: FragmentActivity,
    val closeAd: () -> Unit,
    val openAd: () -> Unit
) : LifecycleObserver {
    /**
     * Holds at most one pending countdown; DisposableHelper.set disposes the one it replaces.
     */
    private val dispose: AtomicReference<Disposable> = AtomicReference()
    private var open = false
    private var mLastChapter: Int = -1
    private var mCurrentChapter: Int = -1
    var bookId: String? = ""
        set(value) {
            // Moving to a new book while ads are off, in chapter mode, drops the remaining no-ad
            // chapters and turns ads back on.
            if (field != value && isCLoseAd()) {
                if (MMKVDefaultManager.getInstance().listenBookPatternIsChapter) {
                    mNoAdChapter = -1
                    mNoAdChapterCount = -1
                    openAd()
                }
            }
            field = value
        }

    private var mNoAdChapterCount: Int = -1
    private var mNoAdChapter: Int = -1

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        LogUtils.logi("onResume open:${open}")
        if (open) {
            open = false
            closeAd()
            startCountDown()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onStart() {
        // EventBus refuses a class without @Subscribe methods, as this one is; the refusal is
        // logged, and the unregister on destroy then only logs a warning.
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            LogUtils.logi("register skipped: ${e.message}")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onStop() {
        EventBus.getDefault().unregister(this)
        // Dropping the countdown keeps openAd from running after the activity is destroyed.
        DisposableHelper.set(dispose, null)
    }

    private fun startCountDown() {
        // Chapter mode of listening is handled by onChapterChange. Timed mode opens ads after
        // autoReadNumChapterNum minutes, the only minutes setting there is: 5 gives 300000 ms.
        if (MMKVDefaultManager.getInstance().listenBookPatternIsChapter) {
            return
        }
        val disposable = MainPool.submit({
            openAd()
        }, MMKVDefaultManager.getInstance().autoReadNumChapterNum * 60 * 1000L)
        DisposableHelper.set(dispose, disposable)
    }

    fun isCLoseAd(): Boolean {
        // True while chapters remain on the count, or while still on the chapter last recorded in
        // mNoAdChapter.
        return mNoAdChapterCount > 0 || (mCurrentChapter == mNoAdChapter && mNoAdChapter >= 0)
    }

    fun onChapterChange(chapter: Int) {
        LogUtils.logi("chapter ${chapter}")
        mLastChapter = mCurrentChapter
        mCurrentChapter = chapter
        // Each move to a chapter other than mNoAdChapter uses up one chapter. With a count of 1,
        // chapter 5 leaves 0, and chapter 6 leaves -1, which clears mNoAdChapter and calls openAd.
        // Going back to the recorded chapter counts nothing.
        if (mNoAdChapter != chapter && mNoAdChapterCount >= 0) {
            mNoAdChapter = chapter
            mNoAdChapterCount--
            if (mNoAdChapterCount == -1) {
                mNoAdChapter = -1
                openAd()
            }
            LogUtils.logi("mNoAdChapterCount ${mNoAdChapterCount}")
        }
    }

}
