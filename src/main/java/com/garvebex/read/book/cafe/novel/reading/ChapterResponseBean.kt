/*
 * Carries one chapter's listing; ChapterBean's constructor maps its fields, using empty or zero
 * for null.
 */
package com.garvebex.read.book.cafe.novel.reading

import com.garvebex.read.book.cafe.novel.resources.BaseBean

class ChapterResponseBean : BaseBean() {
    val bookId: Int? = null;

    val cpContentId: String? = null;

    val editTime: Long? = null;

    val sort: Int? = null;

    val title: String? = null;

    val wordsCount: Int? = null;
}
