/*
 * Pooled frame layout that hosts a reader ad page and tracks its load state. obtain pops a view
 * from a shared singly linked pool or creates one. recycle resets a view and pushes it back while
 * the pool holds fewer than ten. release drops the whole pool. Loading starts on window attach, or
 * when adCachedListener fires while attached, and only from the idle state.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garvebex.read.book.cafe.novel.ApplicationContext
import com.garvebex.read.book.cafe.novel.advertisement.BaseAdListener
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils

@SuppressLint("ViewConstructor")
class AdViewGroup private constructor(viewHeight: Int, topMargin: Int, context: Context) : FrameLayout(context), BaseAdListener {

    companion object {

        private const val sMaxPoolSize = 10
        private var sPool:AdViewGroup? = null
        private val sPoolSync = Any()
        private var sPoolSize = 0

        @JvmStatic
        fun obtain(viewHeight:Int, contentTopMargin: Int): AdViewGroup = synchronized(sPoolSync) {
            sPool?.run {
                sPool = next
                next = null
                sPoolSize -= 1
                this.viewHeight = viewHeight
                this.topMargin = contentTopMargin
                return this
            }

            return AdViewGroup(viewHeight, contentTopMargin, ApplicationContext.context())
        }

        /**
         * Clears only the pool head and count; views already handed out can still be recycled into
         * a new pool.
         */
        fun release() {
            synchronized(sPoolSync) {
                sPool = null
                sPoolSize = 0
            }
        }
    }

    private var AD_STATUS_IDLE = 0
    private val AD_STATUS_LOADING = 1
    private val AD_STATUS_SUCCESS = 2

    private var status = AD_STATUS_IDLE

    private var isAttached = false

    private var next: AdViewGroup? = null

    var loadAd: ((AdViewGroup, BaseAdListener) -> Unit)? = null
    var onDrawContent: ((TxtPage)->Unit)? = null

    var recycleCallback: ((AdViewGroup) -> Unit)? = null

    var viewHeight = 0
    var contentType = 0
    var topMargin = 0

    val adCachedListener = { if (isAttached) tryLoadAd() }

    init {
        this.viewHeight = viewHeight
        this.topMargin = topMargin

        setWillNotDraw(false)
    }

    /**
     * Walks the pool recursively from cache, comparing each node with target, so recycling the
     * same view twice does not link it twice.
     */
    private fun contain(cache: AdViewGroup?, target: AdViewGroup): Boolean {
        return cache?.run {
            if (cache == target) return@run true
            contain(next, target)
        } ?: false
    }

    fun recycle() {
        synchronized(sPoolSync) {
            // When the pool is full, the view is still reset and detached below but is not kept.
            if (sPoolSize < sMaxPoolSize) {
                if (!contain(sPool, this)) {
                    next = sPool
                    sPool = this
                    sPoolSize += 1
                }else {
                    LogUtils.logi("already contain")
                }
            }

            contentType = 0
            topMargin = 0
            loadAd = null
            onDrawContent = null
            status = AD_STATUS_IDLE
            setBackgroundColor(Color.TRANSPARENT)
            // The callback runs after the fields are cleared and is then dropped, so it fires at
            // most once per assignment.
            recycleCallback?.invoke(this)
            recycleCallback = null
            removeAllViews()
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    override fun onAdLoadFailed() {
        status = AD_STATUS_IDLE
    }

    override fun onAdClicked() {

    }

    override fun onADClosed() {

    }

    override fun onBackAd(ad: Any) {

    }

    override fun onAdLoadSucceeded(adView: View?) {
        status = AD_STATUS_SUCCESS
    }

    /**
     * Each attach while idle starts a load, and a failed load returns to idle, so the next attach
     * retries.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tryLoadAd()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    /**
     * The status moves to loading before loadAd is invoked, so repeated calls during a pending
     * load do nothing. The view passes itself as both the container and the listener.
     */
    fun tryLoadAd() {
        if (status == AD_STATUS_IDLE) {
            status = AD_STATUS_LOADING
            loadAd?.invoke(this, this)
        }
    }

    override fun setVisibility(visibility: Int) {
        //忽略所有visibility的更改
    }
}
