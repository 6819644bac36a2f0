package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails

import java.io.Serializable

/**
 * Every field may stay null, so each reader must handle an unset value.
 */
class ShareBean : Serializable{

    /**
     * 1、分享到QQ空间 2、微信 3 朋友圈 4 微信收藏 5 易信朋友圈 6 易信好友 7 人人网 8 新浪微博 9 分享到腾讯微博
     */
    var platform: String? = null

    var bookId: String? = null

    /**
     * 分享文本，所有平台都需要
     */
    var text: String? = null
    /**
     * 网络图片路径，除QQ空间外的所有平台
     */
    var img_url: String? = null
    /**
     * 本地图片路径，微信平台使用
     */
    var titleUrl: String? = null

    /**
     * 微博分享的链接
     */
    var url: String? = null
    /**
     * 标题，人人网和QQ空间使用，否则可以不提供
     */
    var title: String? = null

    /**
     * Renaming shard_id or img_url changes the field names that Java serialization writes.
     */
    var shard_id: String? = null


    companion object {
        const val SHARE_TYPE_READING = 1
    }
}
