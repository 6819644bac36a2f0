/*
 * Adds the given book to the shelf through the repository and reports success or failure to a
 * callback.
 */
package com.garvebex.read.book.cafe.novel.viewmodel

import com.garvebex.read.book.cafe.novel.config.base.BaseViewMode
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.reading.model.ReadingRepository

class AddBookshelfDialogViewModel(private val bookInfo: BookBean?, val repository: ReadingRepository): BaseViewMode() {

    val cover = bookInfo?.cover

    fun getBookInfo() {

    }

    fun addBookToBookSelf(onResult: (Boolean) -> Unit) {
        // With no book there is nothing to add, so false is reported at once and the repository is
        // not called.
        if (bookInfo == null) {
            onResult(false)
            return
        }

        // launchOnlyResult receives the addRack request, plus one lambda that reports true and one
        // that reports false.
        launchOnlyResult({ repository.addRack(bookInfo.bookId) },
            {
                onResult(true)
            }, {
                onResult(false)
            })
    }
}
