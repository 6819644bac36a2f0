/*
 * Shows a bottom-anchored dialog with one text field and one button. The class extends Dialog but
 * displays a second Dialog, mDialog, which initView builds from init. The overridden show and
 * cancel act on mDialog rather than on this outer dialog. show clears the field, asks for the
 * keyboard through mHandler and pins the window to the bottom, and the button closes it through
 * cancel.
 */
package com.garvebex.read.book.cafe.novel.ui.user.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.SoftKeyboardUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils

class UserChargeBottomDialog(private val mContext: Context?) :Dialog(mContext!!){

    var textViewPublishBtn: TextView?=null
    var editTextInputUserName: EditText? = null
    var mDialog:Dialog?=null
    /**
     * Bound to the looper of the thread that constructs the dialog; only show posts to it.
     */
    var mHandler:Handler?=Handler()

    init {
        initView()
    }


    /**
     * Closes mDialog, not this outer dialog, and does nothing when mDialog is null.
     */
    override fun cancel() {
        if(mDialog!=null){
            mDialog?.cancel()
            SoftKeyboardUtils.hideDialogSoftKeyboard(mContext,this)
        }
    }

    /**
     * After this call mHandler is null, so show skips the delayed keyboard request.
     */
    fun clearView(){
        if(mHandler!=null){
            mHandler?.removeCallbacksAndMessages(null)
            mHandler=null
        }
    }

    override fun dismiss() {
        // Uses the focus of this outer dialog's window, not that of mDialog.
        var currentFocusTarget: View? = getCurrentFocus()
        if (currentFocusTarget is TextView) {
            var imm: InputMethodManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
            imm.hideSoftInputFromWindow(currentFocusTarget.getWindowToken(),0)
        }
        super.dismiss()
    }

    fun initView(){
        var currentView:View= View.inflate(mContext, R.layout.user_charge_bottom_dialog,null)
        mDialog= Dialog(mContext!!,R.style.BottommDialogStyle).apply {
            setContentView(currentView)
        }

        mDialog?.apply {
            setCanceledOnTouchOutside(true)
        }
        editTextInputUserName=currentView.findViewById(R.id.editText_input_userName)
        textViewPublishBtn=currentView.findViewById(R.id.textView_publishBtn);

        editTextInputUserName?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // The label follows the input: confirm text when Utils.isNotBlank accepts it,
                // cancel text otherwise.
                textViewPublishBtn?.text= if(Utils.isNotBlank(editTextInputUserName?.text.toString())){
                    context.getString(R.string.main_confirm_txt)
                }else{
                    context.getString(R.string.main_cancel_txt)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        textViewPublishBtn?.setOnClickListener {
            cancel()
        }


    }

    override fun show() {
        if(mDialog!=null){
            // Clears text left over from an earlier show, and the watcher then resets the label.
            if(Utils.isNotBlank(editTextInputUserName?.text.toString())){
                editTextInputUserName?.setText("")
            }
            // The 100 ms delay lets mDialog, shown just below, come up before the keyboard is
            // requested.
            mHandler?.postDelayed({
                editTextInputUserName?.apply {
                    SoftKeyboardUtils.showSoftKeyboard(this)
                }
            },100)
            mDialog?.show()

            // Set after show on every call: no decor padding, full width and bottom gravity.
            mDialog?.window?.apply {
                decorView.setPadding(0,0,0,0)
                val lp=attributes
                lp.width=ViewGroup.LayoutParams.MATCH_PARENT
                lp.gravity=(Gravity.BOTTOM)
                attributes=lp

            }
        }
    }

}
