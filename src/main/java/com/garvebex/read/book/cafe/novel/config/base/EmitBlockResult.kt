/*
 * Emits the block's result; if the block throws, nothing is emitted.
 */
package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.flow.FlowCollector

// 协程流程发送结果
internal suspend fun <T> FlowCollector<T>.emitBlockResult(block: suspend () -> T) {
    emit(block())
}
