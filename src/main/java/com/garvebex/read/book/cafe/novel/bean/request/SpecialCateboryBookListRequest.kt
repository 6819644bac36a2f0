/*
 * Non-null parameters for a category's book list, defaulting to page 1, size 10.
 */
package com.garvebex.read.book.cafe.novel.bean.request

class SpecialCateboryBookListRequest : BaseRequestParams() {
    var pageNum: Int = 1
    var pageSize: Int = 10
    var category: Int = 0
}
