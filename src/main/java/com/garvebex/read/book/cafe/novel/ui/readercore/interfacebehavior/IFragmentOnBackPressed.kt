/*
 * Contract pairing a back-press handler that returns a Boolean with an optional tag string.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.interfacebehavior

/**
 * 将点击返回键的事件转发给子fragment
 */
interface IFragmentOnBackPressed {
    fun onBackPressed():Boolean
    val fragmentTag:String?
}
