/*
 * Shows a dialog sized to its layout, with a transparent window background and one button that
 * closes it. newInstance stores an integer in arguments, and onViewCreated reads it back. initView
 * then finds the button before initClickListener attaches the dismiss handler, which is why those
 * two calls run in that order.
 */
package com.garvebex.read.book.cafe.novel.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.garvebex.read.book.cafe.novel.R

/**
 * 新手福利弹窗
 */
class GetNewBenefitsDialogFragment : DialogFragment() {

    private var newPeopleGiftType = 0

    private var v_get_benefits_btn: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.get_new_benefits_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // The transparent background lets only the inflated layout's own drawing show, and
            // WRAP_CONTENT sizes the window to that layout instead of to the default dialog width.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            newPeopleGiftType = it.getInt("newPeopleGiftType")
        }
        initView()
        initClickListener()

    }

    private fun initView() {
        v_get_benefits_btn = requireView().findViewById(R.id.v_get_benefits_btn)
    }

    private fun initClickListener() {
        v_get_benefits_btn?.setOnClickListener {
            // Closing the dialog is the button's only effect; nothing is reported back to the
            // caller.
            dismiss()
        }
    }

    companion object {
        fun newInstance(newPeopleGiftType: Int): GetNewBenefitsDialogFragment {
            val bundle = Bundle()
            bundle.putInt("newPeopleGiftType", newPeopleGiftType)
            val fragment = GetNewBenefitsDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
