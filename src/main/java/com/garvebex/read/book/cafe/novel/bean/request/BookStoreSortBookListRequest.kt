/*
 * Filter and paging parameters for a sorted book list; most filters start null, page size starts
 * at 10.
 */
package com.garvebex.read.book.cafe.novel.bean.request

class BookStoreSortBookListRequest : BaseRequestParams() {
    var pageNum: Int? = null
    var pageSize: Int? = 10
    var level: Int? = null
    var category1: Int? = null
    var mId: Int? = null
    var writingProcess: Int? = null
    var site: Int? = null
    var startWordCount: Int? = null
    var endWordCount: Int? = null
    @JvmField
    var preferenceId: Int = 1
    var title: String? = null
    var isCheck: Boolean? = false
    var name: String? = null

}
