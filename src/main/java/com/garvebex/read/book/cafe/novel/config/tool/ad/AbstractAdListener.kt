/*
 * Gives every BaseAdListener callback an empty body, so a subclass can override only the ad events
 * it cares about.
 */
package com.garvebex.read.book.cafe.novel.config.tool.ad

import android.view.View

/**
 * 功能　: 广告监听的抽象类
 */
abstract class AbstractAdListener : BaseAdListener {
    /**
     * 广告加载失败
     */
    override fun onAdLoadFailed() {}

    /**
     * 广告加载成功
     */
    override fun onAdLoadSucceeded(view: View?) {}


    /**
     * 广告点击了
     */
    override fun onAdClicked() {}

    /**
     * 广告关闭了
     */
    override fun onADClosed() {}
    override fun onBackAd(ad: Any) {}
}
