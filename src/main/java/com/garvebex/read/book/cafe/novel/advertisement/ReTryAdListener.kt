/*
 * Wraps a BaseAdListener: ad, success, close and click callbacks pass straight through, while load
 * failures are counted and passed on only once the retry limit is reached or failures come too far
 * apart.
 */
package com.garvebex.read.book.cafe.novel.advertisement

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils.Companion.logd

/**
 * 有重试功能的广告 失败监听接口
 *
 */
class ReTryAdListener(
    private val activity: Activity,
    private val adContainer: ViewGroup?,
    private val skipContainer: TextView?,
    private val position: Int,
    private val adStyle: Int,
    private val layout: Int,
    val listener: BaseAdListener,
    private val reTryCount: Int = 1,
    /**加载广告超时时间, 单位毫秒*/
    private val timeOut: Int = 5000,
) : BaseAdListener {
    /** 失败次数： */
    private var failedCount = 0 /**上次加载时间*/
    /**
     * Set at construction and reset on each failure below the retry limit, so the timeout check
     * measures the gap since the previous failure or since creation.
     */
    private var time = System.currentTimeMillis()

    override fun onBackAd(ad: Any) {
        listener.onBackAd(ad)
    }

    override fun onAdLoadSucceeded(view: View?) {
        listener.onAdLoadSucceeded(view)
    }

    override fun onAdLoadFailed() {
        failedCount++
        if (failedCount >= reTryCount) { /* 已经重试最大次数 则取消重新加载广告 */
            logd("广告加载失败，重试超过限制 failedCount：$failedCount reTryCount:$reTryCount position：$position")
            listener.onAdLoadFailed()
            return
        } /** 超过请求时间 取消重新加载  */
        val currentTimeMillis = System.currentTimeMillis()
        // A failure within timeOut ms of the last mark counts as reloadable; with 5000, a failure
        // 6000 ms after the previous one is forwarded.
        val isReload: Boolean = (currentTimeMillis - time) <= timeOut
        time = currentTimeMillis
        if (!isReload) {
            logd("广告加载失败，加载超时 ：timeOut:$timeOut position：$position")
            listener.onAdLoadFailed()
        } else {
            // On this path the wrapped listener hears nothing; the failure is only logged.
            logd("广告加载失败，重新加载  position：$position")
        }
    }

    override fun onADClosed() {
        listener.onADClosed()
    }

    override fun onAdClicked() {
        listener.onAdClicked()
    }
    /**
     * 重试机制的监听封装入口，目前直接返回传入的回调监听
     *
     * @param activity      当前使用的 Activity
     * @param adContainer   广告容器，用于添加 广告视图
     * @param skipContainer 跳过控件，如果没有可以传null
     * @param listener      回调监听
     * @param reTryCount    重试次数
     */
    companion object {
        fun wrap(
            activity: Activity, adContainer: ViewGroup?, skipContainer: TextView?,
            position: Int, adStyle: Int, layout: Int,
            listener: BaseAdListener, reTryCount: Int = 1, timeOut: Int = 5000
        ): BaseAdListener {
            return listener
        }
    }
}
