/*
 * Keeps a pool of full-size overlay views that are translucent black in night mode and fully
 * transparent otherwise. Free views form a singly linked list through next, capped at 10 and
 * guarded by sPoolSync. obtain takes a view from the pool or builds a new one. recycle detaches a
 * view from its parent and returns it to the pool. release empties the pool.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.garvebex.read.book.cafe.novel.ApplicationContext

class AdMask private constructor(isNight: Boolean, context: Context) : View(context, null, 0) {

    init {
        setBackgroundColor(Color.parseColor(if (isNight) "#99000000" else "#00000000"))
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    fun recycle() {
        synchronized(sPoolSync) {
            // The contain check stops a view that is already pooled from being pushed twice, which
            // would link it to itself and form a cycle; the view is detached from its parent even
            // when the pool is full.
            if (sPoolSize < sMaxPoolSize && !contain(sPool, this)) {
                next = sPool
                sPool = this
                sPoolSize++
            }
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    /**
     * Walks the free list recursively, which is at most 10 nodes deep because of the cap.
     */
    private fun contain(cache: AdMask?, target: AdMask): Boolean =
            cache != null && (cache == target || contain(cache.next, target))

    private var next: AdMask? = null

    companion object {
        private var sPool: AdMask? = null
        private val sPoolSync = Any()
        private var sPoolSize = 0
        private const val sMaxPoolSize = 10

        @JvmStatic
        fun obtain(isNight: Boolean): AdMask {
            synchronized(sPoolSync) {
                if (sPool != null) {
                    val m = sPool
                    sPool = m!!.next
                    m.next = null
                    sPoolSize--
                    m.setBackgroundColor(Color.parseColor(if (isNight) "#99000000" else "#00000000"))
                    return m
                }
            }
            // When the pool is empty, a new mask is built outside the lock using the application
            // context.
            return AdMask(isNight, ApplicationContext.context())
        }

        /**
         * Drops the whole free list without detaching any view that is still attached to a parent.
         */
        fun release() {
            synchronized(sPoolSync) {
                sPool = null
                sPoolSize = 0
            }
        }
    }
}
