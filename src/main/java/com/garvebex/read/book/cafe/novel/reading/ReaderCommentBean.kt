/*
 * Identifies one paragraph by chapter and paragraph indices and ids, with its text and the
 * chapter's paragraph count.
 */
package com.garvebex.read.book.cafe.novel.reading

import com.garvebex.read.book.cafe.novel.resources.BaseBean

class ReaderCommentBean : BaseBean() {

    //章节的序号
    var chapterIndex: Int = 0

    //段落的序号
    var paragraphIndex: Int = 0

    //章节的段落数量
    var paragraphTotalNum: Int = 0
    var bookId: String = ""
    var chapterId: String = ""
    var paragraphContent: String = ""
}
