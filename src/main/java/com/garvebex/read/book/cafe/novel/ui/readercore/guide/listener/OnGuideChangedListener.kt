package com.garvebex.read.book.cafe.novel.ui.readercore.guide.listener

import com.garvebex.read.book.cafe.novel.ui.readercore.guide.core.Controller

/**
 * onShowed runs once the overlay is on screen, onRemoved once it has been taken off after the
 * last page.
 */
interface OnGuideChangedListener {
    fun onShowed(controller: Controller?)

    fun onRemoved(controller: Controller?)
}
