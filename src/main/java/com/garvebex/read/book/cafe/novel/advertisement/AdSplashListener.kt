package com.garvebex.read.book.cafe.novel.advertisement

import java.util.Timer

/**
 * 闪屏广告监听，传递跳过控件相关的回调
 *
 */
interface AdSplashListener : BaseAdListener {
    /** 闪屏加载 跳过控件 */
    fun onSplashHolder(isShow: Boolean)

    /** 闪屏 跳过控件的倒计时 */
    fun onADTick(millisUntilFinished: Long)

    /** 闪屏 是否显示跳过控件 */
    fun isShowSkipView(isShow: Boolean)

    /** 闪屏 点击跳过 */
    fun onJump(isJump: Boolean)

    /** 闪屏 */
    fun onFastADClosed(timer: Timer?)
}
