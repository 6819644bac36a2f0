/*
 * Serializable entry for one ad type at a position, with a sort order and an exposure value held
 * as text.
 */
package com.garvebex.read.book.cafe.novel.bean

import java.io.Serializable

class AdTypeLists : Serializable {
    var adPosition: String = ""
    var adPositionId: String?=""
    var adType: String = ""
    var exposure :String = ""
    var sort: Int = 0

    /**
     * 已经曝光了多少此
     */
    var alreadyExposure = 0
}
