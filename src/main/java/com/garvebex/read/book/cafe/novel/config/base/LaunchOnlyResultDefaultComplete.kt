/*
 * A completion callback that does nothing and returns Unit.
 */
package com.garvebex.read.book.cafe.novel.config.base

object LaunchOnlyResultDefaultComplete : () -> Unit {
    override fun invoke() {

    }
}
