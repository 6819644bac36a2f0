/*
 * One row of chapter text: range, content, per-character widths, spacing values and paragraph
 * number, as kept in ChapterBean.rows.
 */
package com.garvebex.read.book.cafe.novel.reading

import com.garvebex.read.book.cafe.novel.resources.BaseBean

class RowBean : BaseBean() {
    var start: Int = 0
    var end: Int = 0
    var content: String = ""
    var isTitle: Boolean = false
    var extraSpace: Float = 0F
    var charsWidth: MutableList<Float> = mutableListOf()
    var lineSpaceMultiple: Int = 1
    var paragraph: Int = 0
}
