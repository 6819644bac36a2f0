package com.garvebex.read.book.cafe.novel.ui.readercore.text

/**
 * Told the text of each new selection, after it is shown and after each handle drag.
 */
fun interface OnSelectListener {
    fun onTextSelected(content: CharSequence)
}
