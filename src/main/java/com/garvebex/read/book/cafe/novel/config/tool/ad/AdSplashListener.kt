/*
 * Adds splash-screen events to the base ad callbacks: countdown ticks, skip-button visibility,
 * no-ad fallback, fast close with a Timer, and jumping.
 */
package com.garvebex.read.book.cafe.novel.config.tool.ad

import java.util.Timer

interface AdSplashListener : BaseAdListener {
    /**
     * 开屏广告倒计时
     */
    fun onADTick(millisUntilFinished: Long)

    /**
     * 是否显示跳过按钮
     */
    fun isShowSkipView(isShow: Boolean)

    /**
     * 如无广告则直接跳转首页
     */
    fun onSplashHolder(isShow: Boolean)

    /**
     * 快速关闭
     */
    fun onFastADClosed(timer: Timer)
    fun onJump(isJump: Boolean)
}
