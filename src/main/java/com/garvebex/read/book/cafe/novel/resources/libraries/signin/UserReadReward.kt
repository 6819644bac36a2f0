/*
 * Serializable holder of four integer fields, each zero until assigned.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.signin

import java.io.Serializable

class UserReadReward : Serializable {
    /**
     * readTime : 300
     * sort : 1
     * rewardCount : 1
     * rewardState : 0
     */
    var readTime: Int = 0
    var sort: Int = 0
    var rewardCount: Int = 0
    var rewardState: Int = 0
}
