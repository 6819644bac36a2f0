/*
 * One paragraph's [start, end) range in the chapter text with a drawing position; commentsIcon is
 * created on first access.
 */
package com.garvebex.read.book.cafe.novel.reading

import android.graphics.RectF
import com.garvebex.read.book.cafe.novel.resources.BaseBean

class ParagraphBean : BaseBean() {
    var index: Int = 0

    var start: Int = 0
    var end: Int = 0
    var drawX: Float = 0f
    var drawY: Float = 0f
    var content: String = ""

    val commentsIcon by lazy {
        RectF()
    }


}
