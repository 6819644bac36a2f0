/*
 * Serializable holder of a single reward count.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.signin

import java.io.Serializable

class UserReadRewardReceive : Serializable {
    /**
     * Kept as text, so it starts as an empty string rather than zero.
     */
    var rewardCount: String = ""
}
