/*
 * Builds a measured text view for one block of reader text. It also adds Layout helpers that read
 * the pixel height of a line range or of a single line.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.page

import android.content.Context
import android.text.Layout
import android.util.TypedValue
import android.view.View.MeasureSpec

import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyle

fun createLayoutTextView(
    context: Context,
    disPlayParams: DisPlayParams,
    textSize: Float,
    text: CharSequence
): Texts {
    return Texts.obtain(context, 0, 0, PageStyle.def).apply {
        includeFontPadding = false
        setLineSpacing(
            disPlayParams.lineSpacingExtra,
            disPlayParams.lineSpacingMultiplier
        )
       setPadding((disPlayParams.contentLeftEdge).toInt(),15,(disPlayParams.contentLeftEdge).toInt(),15)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setText(text)
        // Width is fixed at displayWidth, but the height spec is UNSPECIFIED, so the view grows to
        // fit all its text.
        measure(
            MeasureSpec.makeMeasureSpec(
                disPlayParams.displayWidth,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(disPlayParams.contentHeight, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }
}

fun Layout.getHeight(start: Int, end: Int): Int {
    return getLineBottom(end) - getLineTop(start)
}

fun Layout.getLineHeight(line: Int): Int {
    return when {
        line >= lineCount -> getLineBottom(lineCount - 1) - getLineTop(lineCount - 1)
        line <= 0 -> getLineBottom(0)
        else -> getLineBottom(line) - getLineTop(line)
    }
}
