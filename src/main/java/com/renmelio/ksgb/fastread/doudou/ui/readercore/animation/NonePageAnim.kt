/*
 * Page turn with no motion: startAnim only invalidates, and drawPage paints the current page when
 * cancelled or the next page otherwise. The constructor throws NullPointerException if the context
 * or listener is null.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.content.Context
import android.graphics.Canvas
import android.view.View

import com.garvebex.read.book.cafe.novel.ui.readercore.animation.PageAnimation

internal class NonePageAnim(w: Int, h: Int,
                            view: Context?,
                            listener: PageAnimation.OnPageChangeListener?) : HorizonPageAnim(w, h, view!!, listener!!) {
    override fun drawPage(canvas: Canvas) {
        if (isCancel()) {
            curTextPage.draw(canvas)
        } else {
            nextTextPage.draw(canvas)
        }
    }

    /**
     * Exactly one of the two pages is left visible, chosen by the cancel flag.
     */
    override fun updateVisibility() {
        curTextPage.visibility = if (isCancel()) View.VISIBLE else View.INVISIBLE
        nextTextPage.visibility = if (isCancel()) View.INVISIBLE else View.VISIBLE
    }

    override fun startAnim(duration: Int) {
        invalidate()
    }
}
