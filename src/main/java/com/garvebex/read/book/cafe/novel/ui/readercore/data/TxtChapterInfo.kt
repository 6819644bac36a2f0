/*
 * Plain-text chapter entry that adds start and end positions, both Long and 0 by default. Its
 * toString appends the base class's text.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.data

import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean

class TxtChapterInfo:SimpleChapterBean() {

    /** 章节起始位置  */
    var startPos: Long = 0

    /** 章节终止位置  */
    var endPos: Long = 0

    override fun toString(): String {
        return "TxtChapterInfo(startPos=$startPos, endPos=$endPos,${super.toString()})"
    }


}
