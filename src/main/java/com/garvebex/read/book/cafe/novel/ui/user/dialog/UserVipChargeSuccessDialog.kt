/*
 * Builds a payment-success popup from one inflated layout that holds two alternative views: a
 * title with a close button, and a not-logged-in variant with a title, two content lines and two
 * buttons. The constructor inflates the layout, wires the buttons and creates the Dialog once.
 * Callers then call setDialogViewData to fill the title and pick which variant is visible, and
 * then call show. The login button only forwards to loginBtnClick, which the caller sets.
 */
package com.garvebex.read.book.cafe.novel.ui.user.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils

/**
 * Each instance owns at most one Dialog, created during construction and reused by show and
 * cancel.
 */
class UserVipChargeSuccessDialog(private val mContext: Context) {
    /**
     * Stays null if inflation yields no view, in which case show and cancel do nothing.
     */
    private var mDialog: Dialog? = null
    var mView: View? = null
    var textView_dialogTitle: TextView? = null
    var imageView_dialogBg: ImageView? = null
    var textView_dialogBtn: TextView? = null

    //未登录弹框的view
    private var textView_dialogNoLoginTitle: TextView? = null
    private var textView_dialogNoLoginContent1: TextView? = null
    private var textView_dialogNoLoginContent2: TextView? = null
    private var textView_dialogNoLoginBtn1: TextView? = null
    private var textView_dialogNoLoginBtn2: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        // No parent is passed, so the view is attached only when setContentView gives it to the
        // Dialog.
        mView = View.inflate(mContext, R.layout.user_vip_charge_success_dialog, null)

        if(mView != null){
            textView_dialogTitle = mView!!.findViewById(R.id.textView_dialogTitle)
            imageView_dialogBg = mView!!.findViewById(R.id.imageView_dialogBg)
            textView_dialogBtn = mView!!.findViewById(R.id.textView_dialogBtn)

            //未登录的view
            textView_dialogNoLoginTitle = mView!!.findViewById(R.id.textView_dialogNoLoginTitle)
            textView_dialogNoLoginContent1 = mView!!.findViewById(R.id.textView_dialogNoLoginContent1)
            textView_dialogNoLoginContent2 = mView!!.findViewById(R.id.textView_dialogNoLoginContent2)
            textView_dialogNoLoginBtn1 = mView!!.findViewById(R.id.textView_dialogNoLoginBtn1)
            textView_dialogNoLoginBtn2 = mView!!.findViewById(R.id.textView_dialogNoLoginBtn2)

            textView_dialogBtn?.setOnClickListener {
                cancel()
            }

            mDialog = Dialog(mContext, R.style.dialogStyle)
            mDialog!!.setContentView(mView!!)
            // The dialog can also be closed by touching outside it, not only through the close
            // buttons.
            mDialog!!.setCanceledOnTouchOutside(true)


            textView_dialogNoLoginBtn1?.setOnClickListener {
                cancel()
            }
            // The callback is read at click time, so it may be assigned after construction. The
            // dialog is not cancelled here, so a caller that wants it closed must call cancel
            // itself.
            textView_dialogNoLoginBtn2?.setOnClickListener {
                loginBtnClick?.invoke()
            }
        }

    }

    fun cancel() {
        mDialog?.cancel()
    }

    fun show() {
        mDialog?.show()
    }

    //登录按钮点击回调
    var loginBtnClick: (() -> Unit)? = null

    /**
     * The title goes into both variants so whichever one is visible shows it. The background
     * image, title colour and button background are the same fixed resources whatever the argument
     * is.
     */
    fun setDialogViewData(dialogTitle: String?) {
        textView_dialogTitle?.text = dialogTitle
        textView_dialogNoLoginTitle?.text = dialogTitle
        imageView_dialogBg?.setImageResource(R.drawable.user_vip_premium_dialog_bg)
        textView_dialogTitle?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_ECC780
            )
        )
        textView_dialogBtn?.setBackgroundResource(R.drawable.user_premium_check60_btn)

        //只在允许游客支付且未登录的情况下显示未登录样式
        if (UserUtils.isLogin() || !UserInfoManager.getUserInfo().allowNoLoginPay) {
            textView_dialogTitle?.visibility = View.VISIBLE
            textView_dialogBtn?.visibility = View.VISIBLE

            textView_dialogNoLoginTitle?.visibility = View.GONE
            textView_dialogNoLoginContent1?.visibility = View.GONE
            textView_dialogNoLoginContent2?.visibility = View.GONE
            textView_dialogNoLoginBtn1?.visibility = View.GONE
            textView_dialogNoLoginBtn2?.visibility = View.GONE
        } else {
            textView_dialogTitle?.visibility = View.GONE
            textView_dialogBtn?.visibility = View.GONE

            textView_dialogNoLoginTitle?.visibility = View.VISIBLE
            textView_dialogNoLoginContent1?.visibility = View.VISIBLE
            textView_dialogNoLoginContent2?.visibility = View.VISIBLE
            textView_dialogNoLoginBtn1?.visibility = View.VISIBLE
            textView_dialogNoLoginBtn2?.visibility = View.VISIBLE
        }
    }
}
