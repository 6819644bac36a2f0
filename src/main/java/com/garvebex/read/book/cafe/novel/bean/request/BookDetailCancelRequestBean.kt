/*
 * Request parameters holding a book ID list, with paging defaulting to page 1, size 6.
 */
package com.garvebex.read.book.cafe.novel.bean.request

class BookDetailCancelRequestBean : BaseRequestParams() {
    var style: Int? = 17
    var pageNum: Int? = 1
    var pageSize: Int? = 6
    var bookIds: MutableList<String> = ArrayList()
    var preferenceId: Int? = 0
}
