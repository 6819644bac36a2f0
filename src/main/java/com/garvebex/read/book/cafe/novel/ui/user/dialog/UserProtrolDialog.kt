/*
 * Shows a centered, non-cancelable agreement dialog whose message embeds two tappable links.
 * initView inflates the layout, wires the two buttons and sizes the window. It then builds the
 * message from string resources, with a CustomeClickableSpan over the privacy text and another
 * over the user agreement text. A button press reports code 1 to HomeContract.BaseDialogTwoBtnView
 * and closes the dialog.
 */
package com.garvebex.read.book.cafe.novel.ui.user.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.view.CustomeClickableSpan
import com.garvebex.read.book.cafe.novel.view.HomeContract

class UserProtrolDialog(private val mContext:Context, private val mView: HomeContract.BaseDialogTwoBtnView) :View.OnClickListener{

    private var mDialog:Dialog?=null
    var textViewDialogContent2: TextView?=null

    init {
        initView()
    }

    private fun initView(){
        var currentView= View.inflate(mContext, R.layout.user_protrol_dialog,null)

        textViewDialogContent2=currentView?.findViewById(R.id.textView_dialogContent2)
        currentView?.findViewById<TextView>(R.id.textView_dialogLeftBtn)?.setOnClickListener(this)
        currentView?.findViewById<TextView>(R.id.textView_dialogRightBtn)?.setOnClickListener(this)

        mDialog= Dialog(mContext,R.style.dialogStyle).apply {
            setContentView(currentView)
        }

        // With back presses and outside touches disabled, the dialog stays open until a button is
        // pressed or cancel is called.
        mDialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }

        mDialog?.window?.apply {
            val lp=attributes

            lp.gravity=(Gravity.CENTER)
            lp.width=mContext.resources.getDimensionPixelOffset(R.dimen.px_862)
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT

            attributes=lp
        }

        var privacy = mContext.getString(R.string.main_permission_login_yszc)

        val privacyClickabelSpan= CustomeClickableSpan(mContext,3,privacy)
        val privacySpannable = SpannableStringBuilder(privacy)
        // The span runs from 0 to the string's length, so every character of the link text is
        // tappable.
        privacySpannable.setSpan(privacyClickabelSpan,0,privacy.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        var userAgreement = mContext.getString(R.string.main_permission_login_yhxy)

        val userAgreementClickabelSpan= CustomeClickableSpan(mContext,4,userAgreement)
        val userAgreementSpannable = SpannableStringBuilder(userAgreement)
        userAgreementSpannable.setSpan(userAgreementClickabelSpan,0,userAgreement.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The message order is txt1, the privacy link, txt2, the agreement link, then the tips.
        // setText starts the message, and append keeps the spans of the two builders.
        textViewDialogContent2?.text=mContext.getString(R.string.main_protrol_txt1)
        textViewDialogContent2?.append(privacySpannable)
        textViewDialogContent2?.append(mContext.getString(R.string.main_protrol_txt2))
        textViewDialogContent2?.append(userAgreementSpannable)
        textViewDialogContent2?.append(mContext.getString(R.string.user_protrol_tips))

        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        textViewDialogContent2?.movementMethod = LinkMovementMethod.getInstance()
        // A fully transparent highlight hides the selection color that a link shows when tapped.
        textViewDialogContent2?.highlightColor = Color.parseColor("#00000000")

    }

    fun cancel(){
        mDialog?.cancel()
    }



    override fun onClick(v: View?) {
        when(v?.id){
            R.id.textView_dialogRightBtn->{
                // Both buttons report the fixed code 1, and the callback runs before the dialog
                // closes.
                mView.rightBtnClick(1)
                cancel()
            }

            R.id.textView_dialogLeftBtn->{
                mView.leftClick(1)
                cancel()
            }
        }

    }

    fun show(){
        mDialog?.show()
    }




}
