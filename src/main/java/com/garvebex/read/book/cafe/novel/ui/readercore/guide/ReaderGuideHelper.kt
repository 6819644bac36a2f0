/*
 * Builds first-run guide overlays over the given activity with the NewbieGuide builder, one chain
 * per show method. Each chain sets a label, adds pages that use an empty RectF highlight and a
 * guide layout, adjusts the guide image once the layout is inflated, and then calls show.
 * checkingGuide is true from the start of either show method until the guide's onRemoved fires, so
 * other code can tell that an overlay is up. The two guides save different SettingManager flags:
 * the first on removal, the second as pages change.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.guide

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity
import com.garvebex.read.book.cafe.novel.ui.readercore.guide.core.Controller
import com.garvebex.read.book.cafe.novel.ui.readercore.guide.guidemodel.GuidePage
import com.garvebex.read.book.cafe.novel.ui.readercore.guide.guidemodel.HighLight
import com.garvebex.read.book.cafe.novel.ui.readercore.guide.listener.OnGuideChangedListener

class ReaderGuideHelper(val activity: Activity) {

    var mController: Controller? = null
    /**
     * Set true by both show methods and cleared only in their onRemoved callbacks.
     */
    var checkingGuide: Boolean = false

    fun showNewGuideOne() {
        checkingGuide = true
        // Single page on a dark background using the reader_core_view_guide_simple_1 layout. The
        // zero-size rectangle highlight leaves no region cut out.
        NewbieGuide.with(activity)
            .setLabel("guide_title")
            .alwaysShow(false)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        RectF(), HighLight.Shape.RECTANGLE, 0,
                        null
                    )
                    .setLayoutRes(R.layout.reader_core_view_guide_simple_1)
                    .setBackgroundColor(activity.resources.getColor(R.color.color_99000000))
                    .setOnLayoutInflatedListener { view, _ ->
                        val imageView =
                            view?.findViewById<ImageView>(R.id.iv_stepTwoContent)
                        imageView?.setImageResource(R.drawable.ic_guide_reader_menu1)
                        // Copies the image's current params so its size is kept. It then adds
                        // vertical centring and clears margins, which centres the image within its
                        // RelativeLayout parent.
                        val layoutParams =
                            RelativeLayout.LayoutParams(imageView?.layoutParams)
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                        layoutParams.setMargins(0, 0, 0, 0)
                        imageView?.layoutParams = layoutParams
                    }
            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller?) {
                }

                override fun onRemoved(controller: Controller?) {
                    checkingGuide = false
                    // The reader guide counts as seen only when the overlay is removed, not when
                    // it is shown.
                    SettingManager.getInstance().saveReaderGuide(true)
                }
            }).show()
    }

    fun showNewGuideTwo() {
        checkingGuide = true
        // Two pages with the same layout and the same inflate handler. The label differs from the
        // first guide's.
        NewbieGuide.with(activity)
            .setLabel("guideTwo")
            .alwaysShow(false)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        RectF(), HighLight.Shape.RECTANGLE, 0,
                        null
                    )
                    .setLayoutRes(R.layout.reader_core_view_guide_simple)
                    .setOnLayoutInflatedListener { view, controller ->
                        val imageView = view.findViewById<ImageView>(R.id.iv)!!
                        // FIT_START scales the image to fit and pins it to the top-left of its
                        // bounds.
                        imageView.scaleType = ImageView.ScaleType.FIT_START
                        val layoutParams =
                            RelativeLayout.LayoutParams(imageView.layoutParams)
                        val global = Rect()
                        view.findViewById<View>(R.id.relativeLayout_guideContener)!!
                            .getGlobalVisibleRect(global)
                        // Zeroing margins overrides any margins the layout XML gave the image.
                        layoutParams.setMargins(0, 0, 0, 0)
                        imageView.layoutParams = layoutParams
                    }
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        RectF(), HighLight.Shape.RECTANGLE, 0,
                        null
                    )
                    .setLayoutRes(R.layout.reader_core_view_guide_simple)
                    .setOnLayoutInflatedListener { view, controller ->
                        val imageView = view.findViewById<ImageView>(R.id.iv)!!
                        imageView.scaleType = ImageView.ScaleType.FIT_START
                        val layoutParams =
                            RelativeLayout.LayoutParams(imageView.layoutParams)
                        val global = Rect()
                        view.findViewById<View>(R.id.relativeLayout_guideContener)!!
                            .getGlobalVisibleRect(global)
                        layoutParams.setMargins(0, 0, 0, 0)
                        imageView.layoutParams = layoutParams
                    }
            )
            .setOnPageChangedListener { page ->
                when (page) {
                    // Only hosts that are ReaderBookActivity act on page changes. Index 0 does
                    // nothing, while indexes 1 and 2 both save the reward guide flag.
                    0 -> if (activity is ReaderBookActivity) {
                    }

                    1 -> if (activity is ReaderBookActivity) {
                        // The flag is saved as soon as this page is reached, before the guide is
                        // dismissed.
                        SettingManager.getInstance().saveRewardGuideReader(true)
                    }

                    2 -> if (activity is ReaderBookActivity) {
                        SettingManager.getInstance().saveRewardGuideReader(true)
                    }
                }
            }
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller?) {
                }

                override fun onRemoved(controller: Controller?) {
                    // Removal only clears the flag here; this guide's persisted setting is written
                    // in the page-change listener instead.
                    checkingGuide = false
                }
            }).show()
    }

    fun showReward() {}
}
