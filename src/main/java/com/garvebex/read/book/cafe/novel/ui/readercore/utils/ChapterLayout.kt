/*
 * Holds one chapter's laid-out result: an optional title text and layout, the content text and
 * layout, the source chapter, and the paragraphs collected during typesetting. Both title fields
 * are null when the chapter has no title.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import android.text.SpannableStringBuilder

import com.garvebex.read.book.cafe.novel.ui.readercore.page.Texts
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtChapter

class ChapterLayout (val titleLayout: Texts?,
                     val title: SpannableStringBuilder?,
                     val contentLayout: Texts,
                     val content: SpannableStringBuilder,
                     val txtChapter: TxtChapter,
                     val contentParagraphIndex : MutableList<Paragraph>)
