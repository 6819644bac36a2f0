/*
 * Wraps one nullable Long, surplusTime, which stays null until it is assigned.
 */
package com.garvebex.read.book.cafe.novel.resources.user

import java.io.Serializable

class UserCountdownPreferentialBean : Serializable {
    var surplusTime: Long? = null
}
