/*
 * Calls action on every child with its index, last to first, so action may remove the child it is
 * given without skipping others.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import android.view.View
import android.view.ViewGroup

inline fun ViewGroup.foreach(action: (view: View, index: Int) -> Unit) {
    for (i in childCount - 1 downTo 0) {
        action(getChildAt(i), i)
    }
}
