/*
 * Holds a chapter's stored fields without its text; ChapterBean's second constructor copies each
 * of them.
 */
package com.garvebex.read.book.cafe.novel.reading

import java.io.Serializable

class ChapterBriefBean : Serializable {
    var id: String = ""
    var netId: String = ""
    var bookId: String = ""
    var bookNetId: String = ""
    var sort: Int = 1
    var title: String = ""

    var beforeSize: Long = 0L
    var size: Long = 0L
    var editTime: Long = 0L
    var contentLoadComplete: Boolean = false

}
