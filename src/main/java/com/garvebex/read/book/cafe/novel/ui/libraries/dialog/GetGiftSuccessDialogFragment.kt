/*
 * Dialog fragment that shows how many vouchers a read reward gave and offers a button to the
 * wallet screen. The reward bean arrives as a Serializable argument under KeyUserReadRewardReceive
 * and is read lazily. onViewCreated binds the views and then wires the button. onStart makes the
 * dialog window transparent and sizes it to its content.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserReadRewardReceive

class GetGiftSuccessDialogFragment : DialogFragment() {
    companion object {
        /**
         * Callers store the reward bean in the fragment arguments under this key.
         */
        var KeyUserReadRewardReceive = "UserReadRewardReceive"
    }

    /**
     * Read once, on first access; it stays null when the arguments or the key are absent, and the
     * count text then keeps its layout default.
     */
    private val userReceiveBean: UserReadRewardReceive? by lazy {
        arguments?.getSerializable(KeyUserReadRewardReceive) as UserReadRewardReceive?
    }
    private var tv_get_gift_num: TextView? = null
    private var v_get_benefits_btn: View? = null


    private fun initClickListener() {
        v_get_benefits_btn?.setOnClickListener {
            val path = "/yueapp/MyWallet"
            val postcard = ARouter.getInstance().build(path)
            val bundle = Bundle()
            bundle.putString("from_page", "")
            // Opens the wallet route, then finishes the host activity and dismisses this dialog.
            postcard.with(bundle).navigation()
            activity?.finish()
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        tv_get_gift_num = requireView().findViewById(R.id.tv_get_gift_num)
        v_get_benefits_btn = requireView().findViewById(R.id.v_get_benefits_btn)
        userReceiveBean?.let {
            // A rewardCount of 5 shows "5" directly followed by the voucher string, with no space
            // between them.
            tv_get_gift_num?.text = "${it.rewardCount}${getString(R.string.main_book_voucher_txt)}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
        return inflater.inflate(R.layout.get_gift_success_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, after the dialog exists, so the window background and the
        // wrap-content size can be applied to it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClickListener()
    }
}
