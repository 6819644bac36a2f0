/*
 * Holds a content channel's id, name, company name and creation time, all nullable and null by
 * default.
 */
package com.garvebex.read.book.cafe.novel.reading

import com.garvebex.read.book.cafe.novel.resources.BaseBean

class BookChannelResponseBean : BaseBean() {

    val channelId: String? = null
    val channelName: String? = null
    val companyName: String? = null
    var createTime: Long? = null
}
