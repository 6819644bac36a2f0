package com.garvebex.read.book.cafe.novel.ui.readercore.guide.guidemodel

import android.graphics.RectF
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

import com.garvebex.read.book.cafe.novel.ui.readercore.guide.core.Controller

/**
 * One screen of a guide: the layout drawn over the dimmed page, its highlights and the callback
 * run once the layout is inflated.
 */
class GuidePage private constructor() {
    val highLights: MutableList<HighLight> = ArrayList()

    @LayoutRes
    var layoutResId: Int = 0
        private set

    /**
     * Colour of the overlay around the highlights. 0 means the default dim.
     */
    @ColorInt
    var backgroundColor: Int = 0
        private set

    var onLayoutInflatedListener: ((View, Controller) -> Unit)? = null
        private set

    fun addHighLight(rectF: RectF, shape: HighLight.Shape, round: Int, onClickListener: View.OnClickListener?): GuidePage {
        highLights.add(HighLight(rectF, shape, round, onClickListener))
        return this
    }

    fun setLayoutRes(@LayoutRes resId: Int): GuidePage {
        layoutResId = resId
        return this
    }

    fun setBackgroundColor(@ColorInt color: Int): GuidePage {
        backgroundColor = color
        return this
    }

    fun setOnLayoutInflatedListener(listener: (View, Controller) -> Unit): GuidePage {
        onLayoutInflatedListener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(): GuidePage = GuidePage()
    }
}
