/*
 * Carries a set of nullable Int flags with no logic; null means the value was never set, which is
 * different from any number.
 */
package com.garvebex.read.book.cafe.novel.resources.user

import java.io.Serializable

class UserConductBean : Serializable {
    var isRegTimeOver: Int? = null

    var isShowRecharge: Int? = null

    var isShowVip: Int? = null

    var isBuyVip: Int? = null

    var isShowCoinVip: Int? = null
    var isShowPay: Int? = null

    //0正常 1折扣
    var isCoinDiscount: Int? = null
    var isReadPayChapter: Int? = null
    var isPaid: Int? = null

    var isMemberSign: Int? = null // 是否签到
}
