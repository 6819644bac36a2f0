/*
 * Serves reader pages from chapters cached in ChapterCacheManager. After each parent parse of the
 * current, next or previous chapter, it asks the page-change listener to fetch the current chapter
 * whenever pageStatus is 1. The parent sets pageStatus and mCurrentChapterSort, and this class
 * only reads them afterwards.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.page

import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean
import com.garvebex.read.book.cafe.novel.ui.readercore.loader.PageLoader
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager

/**
 * 在线 PageLoader
 */
class NetPageLoader(pageView: PageView, bookId: String) : PageLoader(pageView, bookId) {
    /**
     * A chapter counts as present when its cache entry exists, even if that entry's content is
     * null.
     */
    override fun hasChapterData(bookId: String, chapterIndex: Int): Boolean {
        return ChapterCacheManager.getInstance().getSimpleChapterInfo(bookId, chapterIndex) != null
    }

    override fun refreshChapterList() {
        // do nothing
    }

    override fun getChapterReader(chapter: TxtChapter): String {
        val simpleChapterInfo: SimpleChapterBean? = ChapterCacheManager.getInstance()
            .getSimpleChapterInfo(chapter.bookId, chapter.chapterIndex)
        // A missing entry and an entry with null content both give an empty string, so this never
        // returns null.
        return if (simpleChapterInfo == null) "" else simpleChapterInfo.content ?: ""
    }

    override fun parseCurChapter(fromUserFlipPage: Boolean): Boolean {
        // The parent's result is returned unchanged, and the request below is only a side effect.
        val isCurLoading: Boolean = super.parseCurChapter(fromUserFlipPage)
        val isLoading: Boolean = pageStatus == 1
        LogUtils.logd("是否需要加载当前章节2 loading: $isLoading")
        if (isLoading) {
            // This is the only call that passes true; the next and previous paths pass false.
            loadCurrentChapter(true)
        }
        return isCurLoading
    }

    override fun parseNextChapter(fromUserFlipPage: Boolean): Boolean {
        val isNextLoading: Boolean = super.parseNextChapter(fromUserFlipPage)
        val nextChaterStatus: Int = pageStatus
        if (nextChaterStatus == 2) {
            LogUtils.logi("当前章节已加载，加载下2章")
        } else if (nextChaterStatus == 1) {
            LogUtils.logi("当前当前章节")
            //动态加载当前章内容
            loadCurrentChapter(false)
        }
        return isNextLoading
    }

    override fun parsePrevChapter(fromUserFlipPage: Boolean): Boolean {
        val isPrevLoading: Boolean = super.parsePrevChapter(fromUserFlipPage)
        val prevChapterStatus: Int = pageStatus
        if (prevChapterStatus == 2) {
        } else if (prevChapterStatus == 1) {
            loadCurrentChapter(false)
        }
        return isPrevLoading
    }

    /**
     * 请求加载当前章节
     */
    private fun loadCurrentChapter(isCurrent: Boolean) {
        // Without a listener, no request is made.
        val onPageChangeListener: PageLoader.OnPageChangeListener? = onPageChangeListener
        if (onPageChangeListener != null) {
            // Only positions strictly above the count are dropped: with mChapterCount 10, position
            // 10 is still requested and 11 is not.
            if (mCurrentChapterSort > mChapterCount) {
                LogUtils.logd(
                    "当前章节超过章节总数 chapterPos:" + mCurrentChapterSort
                            + " mChapterCount:" + mChapterCount
                )
                return
            }
            onPageChangeListener.requestChapter(mCurrentChapterSort, isCurrent)
        }
    }
}
