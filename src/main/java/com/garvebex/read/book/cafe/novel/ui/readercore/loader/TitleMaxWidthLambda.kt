/*
 * Returns 186 dp converted to pixels, recomputed on every call.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.loader

import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils

/**
 * 章节标题最大宽度
 */
internal object TitleMaxWidthLambda:() -> Int{
    override fun invoke(): Int = DisplayUtils.dpToPx(186)
}
