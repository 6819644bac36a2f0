/*
 * Shows a bottom-anchored two-button dialog whose message and button labels are filled in by
 * setContent. The type given at construction is passed unchanged to whichever
 * HomeContract.BaseDialogTwoBtnView callback the pressed button triggers, and the dialog then
 * closes. Back presses and outside touches are disabled, so a button press is the only way the
 * user can close it.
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

class UserPermissionDialog(private val mContext:Context,private val mView: HomeContract.BaseDialogTwoBtnView,type:Int) :View.OnClickListener{

    private var mDialog:Dialog?=null
    var textViewDialogLeftBtn: TextView?=null
    var textViewDialogRightBtn: TextView?=null
    var textViewDialogContent: TextView?=null
    private var mContent:String?=null
    private var mLeftBtn:String?=null
    private var mRightBtn:String?=null
    /**
     * The code handed to rightBtnClick or leftClick; the dialog itself does not interpret it.
     */
    private var mType:Int=type

    init {
        initView()
    }

    private fun initView(){
        var currentView= View.inflate(mContext, R.layout.user_permission_dialog,null)

        textViewDialogLeftBtn=currentView?.findViewById(R.id.textView_dialogLeftBtn)
        textViewDialogRightBtn=currentView?.findViewById(R.id.textView_dialogRightBtn)
        textViewDialogContent=currentView?.findViewById(R.id.textView_dialogContent)

        textViewDialogLeftBtn?.setOnClickListener(this)
        textViewDialogRightBtn?.setOnClickListener(this)

        mDialog= Dialog(mContext,R.style.dialogStyle).apply {
            setContentView(currentView)
        }

        mDialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }



    }

    fun cancel(){
        mDialog?.cancel()
    }



    override fun onClick(v: View?) {
        when(v?.id){
            R.id.textView_dialogRightBtn->{
                // The callback runs before cancel, so the view receives the choice while the
                // dialog is still open.
                mView.rightBtnClick(mType)
                cancel()
            }

            R.id.textView_dialogLeftBtn->{
                mView.leftClick(mType)
                cancel()
            }
        }

    }

    /**
     * The views exist from init, so this works before or after show. A null argument leaves that
     * view with empty text.
     */
    fun setContent(content:String?,leftBtn:String?,rightBtn:String?){
        mContent=content
        mLeftBtn=leftBtn
        mRightBtn=rightBtn

        textViewDialogContent?.text=mContent
        textViewDialogLeftBtn?.text=mLeftBtn
        textViewDialogRightBtn?.text=mRightBtn
    }

    fun show(){
        mDialog?.show()
        // The window layout is set after show on each call: no decor padding, full screen width,
        // anchored to the bottom.
        mDialog?.window?.apply {
            decorView.setPadding(0,0,0,0)
            val lp=attributes
            lp.width=ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity=(Gravity.BOTTOM)
            attributes=lp

        }
    }




}
