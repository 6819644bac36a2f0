/*
 * Single-method callback interface whose fromUserJumpLibraries takes no arguments and returns
 * nothing.
 */
package com.garvebex.read.book.cafe.novel.commonlib.interfacebehavior

interface FromUserJumpLibrariesListener {

    fun fromUserJumpLibraries()

}
