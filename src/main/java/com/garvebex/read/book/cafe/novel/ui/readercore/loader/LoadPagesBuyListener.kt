/*
 * Purchase-view callback that forwards auto-buy and buy requests to the loader's page change
 * listener, together with the chapter's contentId and sort.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.loader

import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean
import com.garvebex.read.book.cafe.novel.ui.readercore.view.PurchaseSectionView

internal class LoadPagesBuyListener(val info: SimpleChapterBean?, val loader: PageLoader): PurchaseSectionView.BuyChapterInterface{
    override fun setAutoBuy(userSettingOpenType: Int) {
        loader.onPageChangeListener?.setAutoBuy(userSettingOpenType)
    }

    override fun buyThisChapter() {
        // Nothing is sent when the chapter info or its contentId is null, whereas setAutoBuy
        // forwards regardless.
        info?.let {
            it.contentId?.also {
                id -> loader.onPageChangeListener?.buyThisChapter(id, it.sort)
            }
        }
    }
    override fun buyAllChapter() {
        info?.let {
            it.contentId?.also {
                id -> loader.onPageChangeListener?.buyAllChapter(id, it.sort)
            }
        }
    }
}
