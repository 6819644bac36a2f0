/*
 * A data class whose equality and hashing come from isSign, which defaults to 0.
 */
package com.garvebex.read.book.cafe.novel.resources.user

data class UserCycleSignInfoBean(
    val isSign: Int = 0
)
