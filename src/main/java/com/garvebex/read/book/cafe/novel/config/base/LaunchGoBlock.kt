/*
 * Wraps a suspend block with a CoroutineScope receiver so that invoking this object returns the
 * block for the caller to run.
 */
package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.CoroutineScope

class LaunchGoBlock(
    private val block:suspend CoroutineScope.() -> Unit
) :suspend (CoroutineScope) -> (suspend CoroutineScope.() -> Unit) {
    // Hands the block back without running it
    override suspend fun invoke(p1: CoroutineScope): suspend CoroutineScope.() -> Unit {
       return block
    }
}
