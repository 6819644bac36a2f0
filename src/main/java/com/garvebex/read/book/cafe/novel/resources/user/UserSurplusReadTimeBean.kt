/*
 * Three nullable Int fields with no logic, each null until assigned.
 */
package com.garvebex.read.book.cafe.novel.resources.user

import java.io.Serializable

class UserSurplusReadTimeBean : Serializable {
    var surplusReadTime: Int? = null
    var isFinish: Int? = null

    //第几轮的奖励
    var rewardCount: Int? = null
}
