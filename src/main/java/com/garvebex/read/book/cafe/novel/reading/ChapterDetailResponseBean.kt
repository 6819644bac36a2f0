/*
 * Carries a chapter's text; setContentInfo reads only content, treating null as empty.
 */
package com.garvebex.read.book.cafe.novel.reading

import com.garvebex.read.book.cafe.novel.resources.BaseBean

class ChapterDetailResponseBean : BaseBean() {
    val bookId: Int? = null;

    val cpContentId: String? = null;

    val content: String? = null;

    val wordsCount: Int? = null
}
