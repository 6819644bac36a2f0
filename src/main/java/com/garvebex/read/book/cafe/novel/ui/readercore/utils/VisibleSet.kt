/*
 * Chains visibility changes for children of a ConstraintLayout and applies them through a
 * ConstraintSet. The View overloads change each view at once and also record the change in the
 * set. The id overloads only record it, so they take effect on apply(). With a null set, view
 * calls still change the views and id calls do nothing.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class VisibleSet(val constraintSet: ConstraintSet?, var constraintLayout: ConstraintLayout?) {
    private fun visibility(visibility: Int, vararg view: View) {
        view.forEach {
            it.visibility = visibility
            // Recording the value as well keeps applyTo from restoring the visibility the set held
            // before.
            constraintSet?.setVisibility(it.id, visibility)

        }
    }

    private fun visibility(visibility: Int, vararg viewId: Int) {
        viewId.forEach {
            constraintSet?.setVisibility(it, visibility)

        }
    }

    fun apply() {
        // With no set there is nothing to apply, and a null layout also skips applyTo.
        constraintSet ?: return
        constraintLayout?.apply {
            constraintSet.applyTo(this)
        }
    }

    fun gone(vararg view: View): VisibleSet {
        visibility(View.GONE, *view)
        return this
    }

    fun invisible(vararg view: View): VisibleSet {
        visibility(View.INVISIBLE, *view)
        return this
    }

    fun visible(vararg view: View): VisibleSet {
        visibility(View.VISIBLE, *view)
        return this
    }

    fun gone(vararg viewId: Int): VisibleSet {
        visibility(View.GONE, *viewId)
        return this
    }

    fun invisible(vararg viewId: Int): VisibleSet {
        visibility(View.INVISIBLE, *viewId)
        return this
    }

    fun visible(vararg viewId: Int): VisibleSet {
        visibility(View.VISIBLE, *viewId)
        return this
    }

}
