package com.garvebex.read.book.cafe.novel.advertisement

import android.view.View

/**
 * 视频广告监听
 *
 */
abstract class VideoAdListener : AbstractAdListener() {
    /**
     * 视频广告加载失败
     */
    open fun onRewardAdLoadFailedEx(view: View?) {}
}
