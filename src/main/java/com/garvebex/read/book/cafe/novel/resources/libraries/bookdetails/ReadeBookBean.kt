package com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails

import java.io.Serializable

class ReadeBookBean : Serializable {

    var bookId: String = ""
    var bookTitle: String = ""
    /**
     * -1 means no origin was set, since the listed codes start at 1.
     */
    var from: Int = -1 // 1书籍详情 2书架 3阅读 4 排行榜 5 听书
    var sort: Int = 1
    var price: Int = 0
    var sold: Int = 0
    var isCollect: Int = 0 //0 未收藏 1已收藏
    var writingProcess: Int = 0 //1已完结  0连载中
    var contentId: String = ""//仅来自书籍详情的传递、和bookid一致
    var intro: String = ""
    var cover: String = ""

}
