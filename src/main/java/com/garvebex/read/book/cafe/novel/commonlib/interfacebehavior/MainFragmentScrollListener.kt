/*
 * Single-method callback passing a Boolean scroll flag to mainFragmentScroll implementers.
 */
package com.garvebex.read.book.cafe.novel.commonlib.interfacebehavior

interface MainFragmentScrollListener {
    fun mainFragmentScroll(scroll: Boolean)
}
