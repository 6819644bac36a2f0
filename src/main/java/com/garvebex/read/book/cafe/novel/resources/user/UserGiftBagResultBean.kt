/*
 * Two nullable Int fields, states and isPopup, both null until assigned.
 */
package com.garvebex.read.book.cafe.novel.resources.user

import java.io.Serializable

class UserGiftBagResultBean : Serializable {
    var states: Int? = null
    var isPopup: Int? = null
}
