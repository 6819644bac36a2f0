/*
 * Shows a one-button notice dialog whose title, content and button text come from fragment
 * arguments and are passed through Koin to a view model bound to the layout. Tapping the bottom
 * button runs select and then dismisses the dialog; close runs on destroy.
 */
package com.garvebex.read.book.cafe.novel.config.dialog

import android.view.View

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.fragment.ShadowDialogFragment
import com.garvebex.read.book.cafe.novel.config.tool.AppTool
import com.garvebex.read.book.cafe.novel.config.tool.argument
import com.garvebex.read.book.cafe.novel.databinding.DialogFragmentSingleBinding
import com.garvebex.read.book.cafe.novel.viewmodel.SingleDialogViewModel

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SingleDialogFragment : ShadowDialogFragment<DialogFragmentSingleBinding>() {

    /**
     * Runs only on a bottom-button tap, not when the dialog is dismissed another way.
     */
    var select: (() -> Unit)? = null

    private val title by lazy { argument(key = "title", default = "") as String }
    private val content by lazy { argument(key = "content", default = "") as String }
    /**
     * The resources lookup requires an attached fragment at the moment this lazy is first read.
     */
    private val confirm by lazy { argument(key = "confirm", default = resources.getString(R.string.main_know_txt)) as String }

    private val mViewModel: SingleDialogViewModel by viewModel { parametersOf(title, content, confirm) }

    /**
     * A 1080 px screen gives 861 px, since toInt truncates 861.9.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.7981f).toInt()

    override fun getLayoutId(): Int = R.layout.dialog_fragment_single

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.run {
            AppTool.singleClick(this) {
                when (id) {
                    R.id.textView_dialogBottomBtn -> {
                        select?.invoke()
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
        // Taps outside the dialog no longer dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
