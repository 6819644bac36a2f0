package com.garvebex.read.book.cafe.novel.advertisement

import android.view.View

/**
 * 通用广告监听类，包含多种广告必要的通用回调方法。
 *
 */
interface BaseAdListener {
    /**
     *
     * @param ad 广告
     */
    fun onBackAd(ad: Any)

    /**
     * 广告加载成功
     * @param view 广告视图
     */
    fun onAdLoadSucceeded(view: View?)

    /**
     * 广告加载失败
     */
    fun onAdLoadFailed()

    /**
     * 广告关闭
     */
    fun onADClosed()

    /**
     * 广告点击
     */
    fun onAdClicked()
}
