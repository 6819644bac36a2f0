/*
 * Shows a dialog anchored to the bottom of the screen whose title and two button labels depend on
 * an isFinish flag passed through arguments by newInstance. onViewCreated reads that flag before
 * calling initView and initClickListener, because both branch on it. initView finds the three
 * TextViews and sets their texts. The click listeners then dismiss the dialog and report the
 * choice through GetCompleteInterface as the string "cancel" or "jump". The caller must set
 * getCompleteInterface before a tap, or the choice is not reported to anyone.
 */
package com.garvebex.read.book.cafe.novel.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.ui.readercore.base.BaseFragment

/**
 * 点击完成app赚币记录弹窗
 */
class FinishAppDialogFragment : BaseFragment() {
    private val currencyFinish = 1
    private val currencyNotFinish = 0

    /**
     * Compared against currencyFinish and currencyNotFinish; any other value leaves the layout's
     * own texts in place and makes the jump button only dismiss.
     */
    private var isFinish = 0 // 0:未完成 1:已完成

    var getCompleteInterface: GetCompleteInterface? = null

    private var tv_cancel: TextView? = null
    private var tv_jump: TextView? = null
    private var tv_finish_app_get_currency_title: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.finish_app_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            val params = window?.attributes
            if (params != null) {
                // The animation style and the bottom gravity are applied in onStart, when the
                // dialog's window exists, instead of while the view is inflated.
                params.windowAnimations = R.style.AnimBottom
            }
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a fragment created without
            // newInstance behaves as not finished.
            isFinish = it.getInt("isFinish")
        }
        initView()
        initClickListener()

    }

    private fun initClickListener() {
        tv_cancel?.setOnClickListener {
            dismiss()
            // "cancel" is reported whatever isFinish is, after dismiss has been called.
            getCompleteInterface?.getCompleteString("cancel")
        }
        tv_jump?.setOnClickListener {
            dismiss()
            // In the finished state this button only closes the dialog, so the caller receives
            // "jump" only when isFinish is 0.
            if (isFinish == currencyNotFinish) {
                //跳转
                getCompleteInterface?.getCompleteString("jump")
            }
        }
    }

    private fun initView() {
        tv_finish_app_get_currency_title = requireView().findViewById(R.id.tv_finish_app_get_currency_title)
        tv_cancel = requireView().findViewById(R.id.tv_cancel)
        tv_jump = requireView().findViewById(R.id.tv_jump)

        // For example, newInstance(0) shows the finish_get_currency texts, and newInstance(1)
        // takes the next branch and shows the finish_finish_currency texts.
        if (isFinish == currencyNotFinish) {
            tv_finish_app_get_currency_title?.text = getString(R.string.finish_get_currency_title)
            tv_cancel?.text = getString(R.string.finish_get_currency_cancel)
            tv_jump?.text = getString(R.string.finish_get_currency_jump)
        } else if (isFinish == currencyFinish) {
            tv_finish_app_get_currency_title?.text = getString(R.string.finish_finish_currency_title)
            tv_cancel?.text = getString(R.string.finish_finish_currency_cancel)
            tv_jump?.text = getString(R.string.finish_finish_currency_dismiss)
        }
    }


    companion object {
        /**
         * Keeping isFinish in arguments rather than in a constructor parameter lets it survive
         * when the system recreates the fragment.
         */
        fun newInstance(isFinish: Int): FinishAppDialogFragment {
            val bundle = Bundle()
            bundle.putInt("isFinish", isFinish)
            val fragment = FinishAppDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A single callback that receives a string key from the click listeners, either "cancel" or
     * "jump".
     */
    interface GetCompleteInterface {
        fun getCompleteString(callBack: String)
    }

}
