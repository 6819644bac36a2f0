package com.garvebex.read.book.cafe.novel.ui.readercore.text

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Marks the selected range of a page's text. It changes nothing in the text paint: the page's
 * Texts view finds these spans in onDraw and paints the rectangles behind the lines itself, with
 * its own line height, so the selection looks the same at every line spacing.
 */
class BgColorSpan(val color: Int) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
    }
}
