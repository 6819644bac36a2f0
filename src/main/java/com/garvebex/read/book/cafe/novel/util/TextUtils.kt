/*
 * Colours the first occurrence of spanString inside longText with a colour resource, and returns
 * longText unstyled if there is no match.
 */
package com.garvebex.read.book.cafe.novel.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

fun setSpan(context:Context, spanString:CharSequence, longText:String, textColor: Int): SpannableString {
    val spannableString =SpannableString( longText)
    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, textColor))
    val start =longText.indexOf(spanString.toString())
    if (start >= 0) {
        // The exclusive flags keep the colour from spreading to text inserted at either edge.
        spannableString.setSpan(colorSpan, start, start+spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableString
}
