/*
 * Serializable holder for one ad configuration: position, ids, type codes, close and jump flags,
 * extra text, and a list of per-type entries, all defaulting to empty or zero.
 */
package com.garvebex.read.book.cafe.novel.bean

import java.io.Serializable

class ADConfigBean : Serializable {
    /**
     * Only POSITION_SPLASH is a plain static field on the JVM; the other two go through companion
     * accessors, and the last cannot be reassigned.
     */
    companion object{
        var POSITION_INDEPENCE  = 1
        @JvmField
        var POSITION_SPLASH = 2
        val POSITION_SPACE_TIME_SPLASH = 3
    }
    var adTypeLists: List<AdTypeLists> = emptyList()

    var adAppId: String = ""
    var adImageJump: String =""
    var adImageUrl: String = ""

    var adPosition: Int = 0

    var adPositionId: String = ""
    var adStyle: Int = 0
    var adTypeName: String = ""
    var ad_type: Int = 0

    var adExtra: String = ""

    var appId: String = ""
    var appName: String = ""
    var channelId: String = ""
    var createtime: String = ""
    var description: String = ""
    var id: Int = 0
    var isClose: Int = 0
    var isJumpWxClient: Int = 0
    var secondAdType: Int = 0
    var secondAdPositionId: String = ""
    var thirdAdPositionId: String = ""

    var thirdAdType: Int = 0
    var title: String = ""
}
