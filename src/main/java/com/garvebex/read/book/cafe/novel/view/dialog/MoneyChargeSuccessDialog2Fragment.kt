/*
 * Shows a data-bound dialog with two buttons: the first dismisses it, and the second runs the
 * caller-supplied loginBtnClick without dismissing. Both cancel flags are overridden to false.
 */
package com.garvebex.read.book.cafe.novel.view.dialog

import android.view.View

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.fragment.ShadowDialogFragment
import com.garvebex.read.book.cafe.novel.config.tool.AppTool.singleClick
import com.garvebex.read.book.cafe.novel.databinding.DialogFragmentMoneyChargeSuccess2Binding

class MoneyChargeSuccessDialog2Fragment : ShadowDialogFragment<DialogFragmentMoneyChargeSuccess2Binding>() {

    var loginBtnClick: (() -> Unit)? = null

    override var cancelAble: Boolean = false

    override fun getLayoutId(): Int =
        R.layout.dialog_fragment_money_charge_success2

    override var outsideCancelAble: Boolean = false

    override fun initView() {
        // These lines expose this fragment to the layout as its lifecycle owner and as its
        // presenter binding variable.
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.singleClick {

            when (v.id) {
                R.id.textView_dialogNoLoginBtn1 -> dismiss()

                // If loginBtnClick is null, this tap does nothing and the dialog stays open.
                R.id.textView_dialogNoLoginBtn2 -> loginBtnClick?.invoke()
            }
        }
    }
}
