/*
 * Shows a two-button confirm dialog whose texts come from fragment arguments and are passed
 * through Koin to a view model bound to the layout. A button click reports true or false through
 * select and then dismisses the dialog; close runs on destroy.
 */
package com.garvebex.read.book.cafe.novel.config.dialog

import android.view.View

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.fragment.ShadowDialogFragment
import com.garvebex.read.book.cafe.novel.config.tool.AppTool
import com.garvebex.read.book.cafe.novel.config.tool.argument
import com.garvebex.read.book.cafe.novel.databinding.DialogFragmentSelectBinding
import com.garvebex.read.book.cafe.novel.viewmodel.SelectDialogViewModel

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectDialogFragment : ShadowDialogFragment<DialogFragmentSelectBinding>() {

    /**
     * Called with true for the right button and false for the left, before dismissing.
     */
    var select: ((Boolean) -> Unit)? = null

    private val title by lazy { argument(key = "title", default = "") as String }
    private val content by lazy { argument(key = "content") as String? }
    /**
     * The default is chosen when this lazy is first read, so showConfirmBtn and showCancelBtn must
     * be set before the view model is created.
     */
    private val confirm by lazy { argument(key = "confirm", default = if (showConfirmBtn) resources.getString(R.string.main_confirm_txt) else null) as String? }
    private val cancel by lazy { argument(key = "cancel", default = if (showCancelBtn) resources.getString(R.string.main_cancel_txt) else null) as String? }

    var showConfirmBtn: Boolean = true
    var showCancelBtn: Boolean = true

    /**
     * Resolved lazily, so its first access in initView forces all four argument lazies.
     */
    private val mViewModel: SelectDialogViewModel by viewModel { parametersOf(title, content, confirm, cancel) }

    /**
     * A 1080 px screen gives 861 px, since toInt truncates 861.9.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.7981f).toInt()

    override fun getLayoutId(): Int = R.layout.dialog_fragment_select

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.run {
            AppTool.singleClick(this) {
                when (id) {
                    R.id.textView_dialogLeftBtn -> {
                        select?.invoke(false)
                        dismiss()
                    }

                    R.id.textView_dialogRightBtn -> {
                        select?.invoke(true)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        close?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Taps outside the dialog do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
