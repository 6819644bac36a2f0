/*
 * A completion callback that does nothing, for callers that need no completion step.
 */
package com.garvebex.read.book.cafe.novel.config.base

internal object LaunchPageResultComplete : () -> Unit {
    override fun invoke() {
    }
}
