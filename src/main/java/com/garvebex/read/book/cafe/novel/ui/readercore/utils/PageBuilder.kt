package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import com.garvebex.read.book.cafe.novel.ui.readercore.page.AdViewGroup
import com.garvebex.read.book.cafe.novel.ui.readercore.page.Texts
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtChapter
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtPage

/**
 * Closes the blocks collected so far into one page of the chapter and appends it to pages. The
 * page takes the next position, the chapter's index and title, and the given content type. The
 * collected text blocks and lines move into the page, so both lists are empty afterwards and the
 * caller can start collecting the next page at once. An ad view, when given, is attached to the
 * page. The previous page links to the new one through nextPage.
 */
fun addPage(
    pages: MutableList<TxtPage>,
    chapter: TxtChapter,
    textsViewList: MutableList<(TxtPage) -> Texts>? = null,
    textList: MutableList<CharSequence>? = null,
    adView: AdViewGroup? = null,
    type: Int = TxtPage.CONTENT_TYPE_COMMON,
): TxtPage {
    val page = TxtPage.obtain()
    page.position = pages.size
    page.chapterIndex = chapter.chapterIndex
    page.title = chapter.title
    page.contentType = type
    if (textsViewList != null) {
        page.textViews.addAll(textsViewList)
        textsViewList.clear()
    }
    if (textList != null) {
        page.textList.addAll(textList)
        textList.clear()
    }
    if (adView != null) {
        page.adView.add(adView)
    }
    pages.lastOrNull()?.nextPage = page
    pages.add(page)
    return page
}
