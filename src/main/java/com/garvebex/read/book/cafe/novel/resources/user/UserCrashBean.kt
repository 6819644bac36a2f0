/*
 * Holds plain Serializable values: state starts at 100, and every other field, including the
 * nested account, starts null.
 */
package com.garvebex.read.book.cafe.novel.resources.user

import java.io.Serializable

class UserCrashBean : Serializable {
    var state: Int = 100
    var activityLeftTimes: Int? = null
    var isFirstRecharge: Int? = null
    var coin: Int? = null
    var totalFee: Double? = null
    var orderNo: String? = null
    var message: String? = null
    var userAccount: UserAccountInfoBean? = null
}
