/*
 * Converts a ChapterContentBean into the flatter SimpleChapterBean. It copies the chapter's own
 * fields and lifts the nested last-chapter, next-chapter and book info into top-level fields.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import com.garvebex.read.book.cafe.novel.resources.reader.ChapterContentBean;
import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean;

public class SimpleChapterAdapter {
    /**
     * Returns null for null input. bookId and contentId become strings by concatenation with an
     * empty string, so a numeric id 305 becomes "305".
     */
    public static SimpleChapterBean changeToSimpleChapter(ChapterContentBean contentBean) {
        SimpleChapterBean simpleChapterBean = null;
        if (contentBean != null) {
            simpleChapterBean = new SimpleChapterBean();
            simpleChapterBean.bookId = contentBean.bookId + "";
            simpleChapterBean.contentId = contentBean.contentId + "";
            simpleChapterBean.content = contentBean.content;
            simpleChapterBean.contentHash = contentBean.contentHash;
            simpleChapterBean.title = contentBean.title;
            // sort, price, priceVoucher and the isBuy and isFree flags are copied as they are,
            // without conversion.
            simpleChapterBean.sort = contentBean.sort;
            simpleChapterBean.price = contentBean.price;
            simpleChapterBean.priceVoucher = contentBean.priceVoucher;
            simpleChapterBean.isBuy = contentBean.isBuy;
            simpleChapterBean.isFree = contentBean.isFree;

            // fill last and next chapter info
            final ChapterContentBean.RelateChapterBean lastChapter = contentBean.lastChapter;
            // When lastChapter is null, last_content_id, last_order and lastContentHash keep the
            // new bean's defaults, and nextChapter is handled the same way below.
            if (lastChapter != null) {
                simpleChapterBean.last_content_id = lastChapter.contentId;
                simpleChapterBean.last_order = lastChapter.sort;
                simpleChapterBean.lastContentHash = lastChapter.contentHash;
            }

            final ChapterContentBean.RelateChapterBean nextChapter = contentBean.nextChapter;
            if (nextChapter != null) {
                simpleChapterBean.nextContentId = nextChapter.contentId;
                simpleChapterBean.nextOrder = nextChapter.sort;
                simpleChapterBean.nextContentHash = nextChapter.contentHash;
            }

            // fill book info
            final ChapterContentBean.BookInfoBean bookInfo = contentBean.bookInfo;
            // bookTitle and chapterCount come only from the nested book info; without it, they
            // keep SimpleChapterBean's defaults.
            if (bookInfo != null) {
                simpleChapterBean.bookTitle = bookInfo.bookTitle;
                simpleChapterBean.chapterCount = bookInfo.chapterCount;
            }
        }
        return simpleChapterBean;
    }
}
