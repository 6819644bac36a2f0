/*
 * Builds a ChapterLayout for a chapter index through PageLoader. It fetches the chapter, lays out
 * the title if there is one, and reads the chapter HTML. It then turns newlines into line breaks,
 * parses the HTML into styled text and typesets it while collecting paragraph entries. Finally it
 * lays out the content. Nothing is cached, so every getChapterLayout call builds a fresh layout.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils

import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.ui.readercore.loader.PageLoader
import com.garvebex.read.book.cafe.novel.ui.readercore.page.DisPlayParams
import com.garvebex.read.book.cafe.novel.ui.readercore.page.createLayoutTextView
import com.garvebex.read.book.cafe.novel.ui.readercore.page.Texts

class ChapterLayouts(val pageLoader: PageLoader) {

    /**
    书籍id，书籍章节Index*/
    fun getChapterLayout(bookId: String, chapterIndex: Int): ChapterLayout?
    {
        return createChapterLayout(bookId, chapterIndex)
    }


    fun createChapterLayout(bookId: String, chapterIndex: Int): ChapterLayout? {
        //章节数据
        LogUtils.logd("获取章节内容 chapterPos:" + chapterIndex)
        // Returns null when the loader has no chapter at this index, so callers must handle a null
        // layout.
        var txtChapter = pageLoader.getTxtChapter(chapterIndex) ?: return null
        //文本章节
        LogUtils.logd("获取章节的文本流 chapterPos:" + chapterIndex)

        //标题
        var title: SpannableStringBuilder? = null
        var titleLayout: Texts? = null
        // The title is laid out only when it is non-empty; otherwise title and titleLayout stay
        // null.
        if (!txtChapter.title.isNullOrEmpty()) {
            title = SpannableStringBuilder(txtChapter.title)
            titleLayout = createLayoutTextView(
                pageLoader.context,
                DisPlayParams, pageLoader.getTitleTextSize(), title
            )
        }

        //文章内容，paragraphIndex 收集排版得到的段落
        var html: String = pageLoader.getChapterReader(txtChapter) ?: ""
        // An empty chapter text is reported to the loader, but the method still goes on and builds
        // a layout from empty text.
        if (TextUtils.isEmpty(html)) {
            pageLoader.onParseTextChapterError(chapterIndex)
        }
        // typesetting fills this list, and it is then stored in the ChapterLayout.
        val paragraphIndex: MutableList<Paragraph> = mutableListOf<Paragraph>()
        // The raw newlines are replaced with <br/> because HTML parsing folds them into spaces,
        // e.g. "a\nb" would otherwise become "a b" on one line.
        var text = pageLoader.typesetting(
            txtChapter,
            SpannableStringBuilder(
                Html.fromHtml(
                    html.replace("\n", "<br/>")
                )
            ), paragraphIndex
        )
        // The content uses the content text size, separate from the title's text size.
        var contentLayout = createLayoutTextView(
            pageLoader.context,
            DisPlayParams, pageLoader.getContentTextSize(), text
        )

        return ChapterLayout(titleLayout, title, contentLayout, text, txtChapter, paragraphIndex)
    }
}
