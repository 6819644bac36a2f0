/*
 * Callable that inserts an independent ad page into a chapter's page list. It builds an ad view
 * whose height is the display height minus the notch, adds it as a page through addPage, then
 * moves the last page to the requested index.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.loader

import com.garvebex.read.book.cafe.novel.ui.readercore.page.AdViewGroup
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtChapter
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtPage
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.addPage

internal class AddAdPageLambda (val pages: MutableList<TxtPage>,
                               val loader: PageLoader,
                               val chapter: TxtChapter):(Int)->Unit{
    override fun invoke(adPosition: Int) {
        // An index equal to pages.size is accepted and leaves the ad last; larger indexes are
        // ignored.
        if (adPosition > pages.size) {
            return
        }
        //取出来，然后插入一个广告页
        val adPage = AdViewGroup.obtain(loader.disPlayParams.displayHeight - loader.disPlayParams.notchHeight,
            loader.disPlayParams.notchHeight)
        addPage(pages, chapter, adView = adPage, type = TxtPage.CONTENT_TYPE_INDEPENDENT_AD)
        // Example: with five pages and adPosition 2, the sixth page is removed from index 5 and
        // inserted at index 2, becoming the third page.
        val lastPage = pages.removeAt(pages.size - 1)
        pages.add(adPosition, lastPage)
    }
}
