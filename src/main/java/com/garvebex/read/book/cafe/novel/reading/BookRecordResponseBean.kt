/*
 * Carries one reading-history entry: the book, the chapter's order and content id, last read time,
 * a title and a user id, all nullable.
 */
package com.garvebex.read.book.cafe.novel.reading

import com.garvebex.read.book.cafe.novel.resources.BaseBean

class BookRecordResponseBean : BaseBean() {

    /**
     * 书籍ID
     */
    val bookId: Long? = null

    /**
     * 章节序号
     */
    val cOrder: Int? = null

    /**
     * 章节ID
     */
    val contentId: String? = null

    /**
     * 最近阅读时间
     */
    var readTime: Long? = null
    /**
     * 标题
     */
    var title: String? = null
    var userId: String? = null


}
