/*
 * Shows a centered two-button confirmation dialog and reports the confirming choice to a
 * HomeContract.BaseDialogTwoBtnView. The constructor inflates the layout, wires both buttons to
 * onClick and sizes the window once. After that, show and cancel only open and close it.
 */
package com.garvebex.read.book.cafe.novel.ui.user.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.view.HomeContract

class UserLoginOutDialog(private val mContext:Context,private val mView: HomeContract.BaseDialogTwoBtnView) :View.OnClickListener{

    private var mDialog:Dialog?=null
    /**
     * Holds the textView_dialogConfirm view despite the left name; the field below holds
     * textView_dialogCancel.
     */
    var textViewDialogLeftBtn: TextView?=null
    var textViewDialogRightBtn: TextView?=null

    init {
        initView()
    }

    private fun initView(){
        var currentView= View.inflate(mContext, R.layout.user_login_out_dialog,null)

        textViewDialogLeftBtn=currentView?.findViewById(R.id.textView_dialogConfirm)
        textViewDialogRightBtn=currentView?.findViewById(R.id.textView_dialogCancel)

        textViewDialogLeftBtn?.setOnClickListener(this)
        textViewDialogRightBtn?.setOnClickListener(this)

        mDialog= Dialog(mContext,R.style.dialogStyle).apply {
            setContentView(currentView)
        }

        mDialog?.apply {
            setCanceledOnTouchOutside(true)
        }

        mDialog?.window?.apply {
            val lp=attributes

            lp.gravity=(Gravity.CENTER)
            // Width comes from the px_862 dimension resource, and the height wraps the content.
            lp.width=mContext.resources.getDimensionPixelOffset(R.dimen.px_862)
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT

            attributes=lp
        }
    }

    fun cancel(){
        mDialog?.cancel()
    }



    override fun onClick(v: View?) {
        when(v?.id){
            R.id.textView_dialogConfirm->{
                // Confirm reports code 2 through rightBtnClick before closing. The cancel button
                // closes with no callback, as does a touch outside.
                mView.rightBtnClick(2)
                cancel()
            }

            R.id.textView_dialogCancel->{
                cancel()
            }
        }

    }

    fun show(){
        mDialog?.show()
    }




}
