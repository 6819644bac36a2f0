/*
 * Wraps another page-to-text function and changes the padding of the returned object in place:
 * left and right both become contentLeftEdge, the top is kept, and the bottom becomes
 * bottomPadding.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.loader

import com.garvebex.read.book.cafe.novel.ui.readercore.page.Texts
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtPage

// 章节末尾设置对称等边距
internal class LoadPagesTextLambda (val lastTextFun: (TxtPage)->Texts,
                                   val loader: PageLoader,
                                   val bottomPadding:Int):(TxtPage)->Texts{
    override fun invoke(page: TxtPage): Texts {
        val text = lastTextFun.invoke(page)
        //使文本左右对称
        text.setPadding( loader.disPlayParams.contentLeftEdge,  text.paddingTop,
            loader.disPlayParams.contentLeftEdge,
            bottomPadding)
        return text
    }
}
