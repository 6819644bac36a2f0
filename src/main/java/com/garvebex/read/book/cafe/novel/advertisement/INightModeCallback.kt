package com.garvebex.read.book.cafe.novel.advertisement

/**
 * 带有夜间模式 回调接口，内部实现 refreshUi() 方法
 *
 */
interface INightModeCallback {
    /**
     * Implementers repaint their views to match the current night mode.
     */
    fun refreshUi()
}
