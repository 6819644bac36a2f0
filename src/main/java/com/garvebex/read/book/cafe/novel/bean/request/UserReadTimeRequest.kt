/*
 * Request parameters carrying one Long read time, defaulting to 0.
 */
package com.garvebex.read.book.cafe.novel.bean.request

class UserReadTimeRequest : BaseRequestParams() {

    var readTime: Long = 0
}
