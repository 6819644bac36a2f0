/*
 * Runs the given suspend block in the receiver scope and adds nothing.
 */
package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchUIBody(block: suspend CoroutineScope.() -> Unit) {
    block()
}
