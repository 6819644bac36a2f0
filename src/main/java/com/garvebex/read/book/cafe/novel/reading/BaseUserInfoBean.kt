package com.garvebex.read.book.cafe.novel.reading

import java.io.Serializable

/**
 * userId starts as the string "0" rather than null, so an unset user still has a non-null id.
 */
class BaseUserInfoBean : Serializable {
    /**
     * 用户ID
     */
    var userId: String? = "0"

    /**
     * 用户昵称
     */
    var userName: String? = null

    /**
     * 头像url
     */
    var headimgurl: String? = null

    /**
     * VIP等级
     */
    var vipRank: Int = 0

    /**
     * 用户身份(1、作者 2、评论审核员 3、章节审核员 4、美编 5、运营编辑 6、系统消息)
     */
    var identity: Int = 0
}
