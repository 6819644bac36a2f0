/*
 * Gives the reader its catalog by reading the cached chapter list for the current book id, looked
 * up again on each call.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore

import com.garvebex.read.book.cafe.novel.resources.reader.CatalogBean
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager

class ParseIntentCatalogProvider(val activity: ReaderBookActivity): Function0<List<CatalogBean>> {


    override fun invoke(): List<CatalogBean> {
        val catalogBeans = ChapterCacheManager.getInstance().getBookCatelog(activity.runtimeBean.bookId)
        return catalogBeans
    }
}
