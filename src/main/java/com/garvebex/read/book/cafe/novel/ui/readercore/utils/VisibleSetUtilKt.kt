package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.garvebex.read.book.cafe.novel.R

fun View.visibleSet(): VisibleSet {
    // Other views get an empty VisibleSet, where the View overloads still work.
    if (this !is ConstraintLayout) {
        return VisibleSet(null, null)
    }
    // reuse the ConstraintSet cached on the view, creating it on first use
    val find = (getTag(R.id.constraint_set) as? ConstraintSet) ?: ConstraintSet().also {
        setTag(R.id.constraint_set, it)
    }
    // Cloning on every call starts the set from the current layout, dropping earlier unapplied
    // changes.
    find.clone(this)
    return VisibleSet(find, this)
}
