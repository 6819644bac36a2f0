/*
 * Gives every BaseAdListener callback a default body that only logs the event with logi, adding
 * this listener's toString to tell instances apart; subclasses override just the callbacks they
 * need.
 */
package com.garvebex.read.book.cafe.novel.advertisement

import android.view.View
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils.Companion.logi

/**
 * 广告回调接口实现，带有打印日志的功能
 *
 */
abstract class AbstractAdListener : BaseAdListener {
    override fun onBackAd(ad: Any) {
        logi("AdListener $ad $this")
    }

    override fun onAdLoadSucceeded(view: View?) {
        logi("AdListener $view $this")
    }

    override fun onAdLoadFailed() {
        logi("AdListener $this")
    }

    override fun onADClosed() {
        logi("AdListener $this")
    }

    override fun onAdClicked() {
        logi("AdListener $this")
    }
}
