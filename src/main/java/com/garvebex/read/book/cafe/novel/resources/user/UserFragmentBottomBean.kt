/*
 * Holds a list of ListBean entries whose setter is private, so outside code can read the list but
 * not assign it.
 */
package com.garvebex.read.book.cafe.novel.resources.user

import java.io.Serializable

class UserFragmentBottomBean : Serializable {


    var list: List<ListBean>? = null
        private set

    class ListBean {
        /**
         * Sets only imageUrl and bottomTitle; tag stays "" and isRed stays 0.
         */
        constructor(imageUrl: String, title: String) : this() {
            this.imageUrl = imageUrl
            this.bottomTitle = title

        }

        constructor()
        //标识
        var tag: String? = ""

        //  获取图片路径
        var imageUrl: String? = ""

        // 标题名称
        var bottomTitle: String? = ""

        var isRed: Int? = 0

    }
}
