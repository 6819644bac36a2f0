/*
 * Holds shared ad constants: integer position ids that tag where an ad is placed, and string event
 * keys used for ad request, show, actual display and click statistics.
 */
package com.garvebex.read.book.cafe.novel.advertisement

/**
 * 广告相关统计的常量
 *
 */
interface AdConstantConfig { // 阅读界面独立广告
    companion object {
        const val POSITION_READER_PAGE_INDEPENDENT_AD = 1 /* 启动页广告 */
        const val POSITION_SPLASH_AD = 2 /**二翻广告 */
        const val POSITION_READER_TWO_PAGE = 17 /**穿插广告*/
        const val POSITION_READER_BETWEEN_CHAPTER = 111 /**穿插广告*/
        const val POSITION_READER_BETWEEN_CHAPTER_5 = 109

        /* 广告请求 */
        const val AD_REQUEST = "ad_request" /* 广告展示 */
        const val AD_SHOW = "ad_show" /* 广告累计展示次数 */
        const val AD_ACTUAL_DISPLAY = "ad_actual_display" /* 广告点击 */
        const val AD_CLICK = "ad_click"
    }
}
