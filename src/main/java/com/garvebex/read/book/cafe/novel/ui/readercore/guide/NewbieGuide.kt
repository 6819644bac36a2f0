package com.garvebex.read.book.cafe.novel.ui.readercore.guide

import android.app.Activity

import com.garvebex.read.book.cafe.novel.ui.readercore.guide.core.Controller
import com.garvebex.read.book.cafe.novel.ui.readercore.guide.guidemodel.GuidePage
import com.garvebex.read.book.cafe.novel.ui.readercore.guide.listener.OnGuideChangedListener

/**
 * Entry point of the onboarding overlays: NewbieGuide.with(activity) collects the pages and
 * listeners, show() puts the overlay on the activity's content view.
 */
object NewbieGuide {

    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)

    class Builder internal constructor(private val activity: Activity) {
        private var label: String = ""
        private var alwaysShow = false
        private val pages = ArrayList<GuidePage>()
        private var onGuideChangedListener: OnGuideChangedListener? = null
        private var onPageChangedListener: ((Int) -> Unit)? = null

        /**
         * Names the guide. Without alwaysShow, a guide is shown once per label.
         */
        fun setLabel(label: String): Builder {
            this.label = label
            return this
        }

        fun alwaysShow(alwaysShow: Boolean): Builder {
            this.alwaysShow = alwaysShow
            return this
        }

        fun addGuidePage(page: GuidePage): Builder {
            pages.add(page)
            return this
        }

        fun setOnGuideChangedListener(listener: OnGuideChangedListener): Builder {
            onGuideChangedListener = listener
            return this
        }

        /**
         * Receives the index of each page as it is shown, starting at 0.
         */
        fun setOnPageChangedListener(listener: (Int) -> Unit): Builder {
            onPageChangedListener = listener
            return this
        }

        fun show(): Controller {
            val controller = Controller(activity, label, alwaysShow, pages, onGuideChangedListener, onPageChangedListener)
            controller.show()
            return controller
        }
    }
}
