package com.garvebex.read.book.cafe.novel.config.base

// 无操作的可复用单例 (用于 launch 默认回调)
internal object NoOpAction : () -> Unit {
    /**
     * One shared no-op object, so no new lambda is built per launch.
     */
    override fun invoke() = Unit
}
