/*
 * Single-method callback passing a Boolean scroll flag to mainScroll implementers.
 */
package com.garvebex.read.book.cafe.novel.commonlib.interfacebehavior

interface MainScrollListener {
    fun mainScroll(scroll: Boolean)
}
