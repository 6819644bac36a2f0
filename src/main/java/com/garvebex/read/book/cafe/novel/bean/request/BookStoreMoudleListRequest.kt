/*
 * Request parameters for a module list; page number and size start null, the other IDs at 0.
 */
package com.garvebex.read.book.cafe.novel.bean.request

class BookStoreMoudleListRequest : BaseRequestParams() {
    var pageNum: Int? = null
    var pageSize: Int? = null
    var preferenceId: Int? = 0
    var moduleId: Int? = 0
    var tabId: Int? = 0
    var mid: Int? = 0
    var page: Int? = 0
}
