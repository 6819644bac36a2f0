/*
 * Exposes a nullable book's cover, title and collect flag for a dialog, and adds that book to a
 * rack through the repository.
 */
package com.garvebex.read.book.cafe.novel.viewmodel

import com.garvebex.read.book.cafe.novel.config.base.BaseViewMode
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.reading.model.ReadingRepository

class UserReadRecordItemDialogViewModel(private val bookInfo: BookBean?,
                                        val repository: ReadingRepository
) :
    BaseViewMode() {
    val cover: String? = bookInfo?.cover
    val bookTitle: String? = bookInfo?.title
    val isCollect: Int? = bookInfo?.isCollect

    fun getBookInfo() {

    }

    fun addBookToBookSelf(onResult: (Boolean) -> Unit) {
        // Without a book, onResult(false) runs at once; otherwise the second or third block given
        // to launchOnlyResult sends true or false.
        bookInfo?.let { book ->
            launchOnlyResult(
                {
                    repository.addRack(book.bookId)
                }, {
                    onResult(true)
                }, {
                    onResult(false)
                }
            )
        } ?: onResult(false)
    }
}
