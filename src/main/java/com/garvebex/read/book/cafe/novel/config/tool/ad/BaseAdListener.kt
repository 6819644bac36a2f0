/*
 * Declares the callbacks for an ad's load result, click and close, plus onBackAd, which hands back
 * the ad object untyped.
 */
package com.garvebex.read.book.cafe.novel.config.tool.ad

import android.view.View

interface BaseAdListener {
    /**
     * 广告加载失败
     */
    fun onAdLoadFailed()

    /**
     * 广告加载成功
     */
    fun onAdLoadSucceeded(view: View?)


    /**
     * 广告点击了
     */
    fun onAdClicked()

    /**
     * 广告关闭了
     */
    fun onADClosed()
    fun onBackAd(ad: Any)
}
