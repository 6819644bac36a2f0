/*
 * Plain Serializable values with no logic: rechargeId defaults to 0, while every other field
 * starts null.
 */
package com.garvebex.read.book.cafe.novel.resources.user

import java.io.Serializable

class UserGetFirstChargeBean : Serializable {
    var conversionCoin: Double? = null
    var rechargeSum: Double? = null
    var rechargeId: Int = 0
    var discountGoods: String? = null
    var nowGoogleProductId: String? = null
    var newRechargeSum: Double? = null
}
