/*
 * Asks the reader whether to keep reading or leave, showing the book's cover from its arguments,
 * and hands the choice to onExit when the dialog closes. The buttons only set readOn and dismiss;
 * onDismiss then passes readOn to onExit before the base dismiss handling.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.fragment.ShadowDialogFragment
import com.garvebex.read.book.cafe.novel.config.tool.AppTool
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.databinding.ReadingDialogFragmentFinishReaderBinding
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager
import com.garvebex.read.book.cafe.novel.statistic.EventVo
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils

import java.util.HashMap

class FinishReaderDialogFragment : ShadowDialogFragment<ReadingDialogFragmentFinishReaderBinding>() {

    /**
     * Computed once when the fragment is created, for example 864 px on a 1080 px wide screen.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.8).toInt()

    override fun getLayoutId(): Int {
        return R.layout.reading_dialog_fragment_finish_reader
    }

    private var bookCover: String = ""
    private var bookName: String = ""
    /**
     * Starts true, so any dismissal that does not come from the exit button reports keep reading.
     */
    private var readOn = true
    /**
     * Set by the caller and called on each dismissal with the current readOn.
     */
    var onExit: ((on: Boolean) -> Unit)? = null

    companion object {
        /**
         * Argument keys the caller uses for the cover URL and book name; missing values become
         * empty strings.
         */
        const val key_bookCover = "bookCover"
        const val key_bookName = "bookName"
    }

    override fun initView() {
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        bookCover = arguments?.getString(key_bookCover) ?: ""
        bookName = arguments?.getString(key_bookName) ?: ""
        // The cover is loaded only for a non-blank URL.
        if (Utils.isNotBlank(bookCover)) {
            GlideLoadUtils.getInstance().glideLoad(context, bookCover, view?.findViewById<ImageView>(R.id.iv_bookcover), false)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {

                when (v.id) {

                    R.id.btn_read -> {
                        readOn = true
                        dismiss()
                    }
                    R.id.btn_exit -> {
                        // Only the exit choice reports the "ReadOn" event, carrying the book name.
                        readOn = false
                        val map = HashMap<String, Any>()
                        map["bookname"] = bookName
                        EventReportManager.getInstance()
                            .reportEvent(context, EventVo("ReadOn", map))
                        dismiss()
                    }
                }

            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onExit?.invoke(readOn)
        super.onDismiss(dialog)
    }
}
