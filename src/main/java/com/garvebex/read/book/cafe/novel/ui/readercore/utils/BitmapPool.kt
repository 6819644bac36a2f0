/*
 * Caches two ARGB_8888 bitmaps, a current one and a next one, and hands the same object back on
 * every call. Each is rebuilt only when a request exceeds its width or height, so a returned
 * bitmap can be larger than the size asked for. Both getters are synchronized on the object, so
 * the check and the rebuild happen as one step.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import android.graphics.Bitmap

import com.garvebex.read.book.cafe.novel.ApplicationContext
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.widget.statusbar.StatusBarUtil

object BitmapPool {


    private var index: Int = 0

    /**
     * bitmap池
     */
    private val bitmapsPool: ArrayList<Bitmap> = ArrayList(4)

    /**
     * 创建bitmap
     */
    private fun createBitmap(width: Int, height: Int = 0): Bitmap {
        // ARGB_8888 takes 4 bytes per pixel, e.g. 1080x2340 is about 10 MB. Width and height must
        // be positive or Bitmap.createBitmap throws.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    private var curBitmap: Bitmap? = null
    @JvmStatic
    @Synchronized
    fun getCurBitmap(width: Int, height: Int): Bitmap {
        if (curBitmap != null) {
            // For a cached 1080x1920 bitmap, a request for 1080x2000 rebuilds it at 1080x2000,
            // while a request for 720x1280 returns it unchanged. The old bitmap is recycled first,
            // so any reference held to it must not be drawn after that.
            if (curBitmap!!.getHeight() < height || curBitmap!!.getWidth() < width) {
                curBitmap!!.recycle()
                LogUtils.loge("重建bitmap")
                curBitmap = createBitmap(width, height)
            }
        } else {
            curBitmap = createBitmap(width, height)
        }

        return curBitmap!!
    }

    private var nextBitmap: Bitmap? = null
    @JvmStatic
    @Synchronized
    fun getNextBitmap(width: Int, height: Int): Bitmap {
        if (nextBitmap != null) {
            // The same growth rule applies to the next bitmap, independent of the current one.
            if (nextBitmap!!.getHeight() < height || nextBitmap!!.getWidth() < width) {
                nextBitmap!!.recycle()
                LogUtils.loge("重建bitmap")
                nextBitmap = createBitmap(width, height)
            }
        } else {
            nextBitmap = createBitmap(width, height)
        }

        return nextBitmap!!
    }

    /**
     * 状态栏高度+屏幕高度
     * @return int
     */
    private val screenHeight: Int
        get() {
            // Screen height plus status bar height, both measured with the application context.
            return DisplayUtils.getScreenHeight(ApplicationContext.context()) + StatusBarUtil.getStatusBarHeight(ApplicationContext.context())
        }


}
