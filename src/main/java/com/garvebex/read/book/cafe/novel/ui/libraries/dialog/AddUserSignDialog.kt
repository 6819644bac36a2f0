/*
 * Shows a check-in success dialog built from a UserAddUserSignBean, with the reward amount and the
 * count of consecutive sign-in days. onCreateView inflates the layout, finds both text views and
 * fills them from the bean in one pass. The reward line goes through setSpan with the reward
 * number, the full sentence and a color resource.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserAddUserSignBean
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseDialog
import com.garvebex.read.book.cafe.novel.ui.main.dialog.DoubleSelectAnimation
import com.garvebex.read.book.cafe.novel.ui.main.dialog.ViewFindUtils
import com.garvebex.read.book.cafe.novel.util.setSpan

class AddUserSignDialog(context: Context, private val userAddUserSignBean: UserAddUserSignBean) :
    BaseDialog<AddUserSignDialog>(context) {
    private var continuousSign: TextView? = null
    private var continuous_sign_reward: TextView? = null
    var dialogListener: DialogListener? = null
    @SuppressLint("SetTextI18n")
    override fun onCreateView(): View {
        showAnim(DoubleSelectAnimation())
        // The user cannot dismiss the dialog with the back key or an outside tap, so closing it is
        // left to the dialog's own controls.
        setCancelable(false)
        val inflate = View.inflate(mContext, R.layout.checkin_success_dialog, null)
        continuousSign = ViewFindUtils.find(inflate, R.id.continuous_sign) as TextView?
        continuous_sign_reward = ViewFindUtils.find(
            inflate,
            R.id.continuous_sign_reward
        ) as TextView?
        continuous_sign_reward?.text = setSpan(
            context,userAddUserSignBean.rewardNum.toString(),
            context.getString(R.string.get_text) + " " + userAddUserSignBean.rewardNum + " " + context.getString(R.string.main_book_voucher_txt),
            R.color.color_FFB89D6D
        )
        // For signDayNum 3 this reads the sign-in string, a space, 3, a space, then the day unit
        // string.
        continuousSign?.text = context.getString(R.string.continuous_sign_in_text)+ " " +
                userAddUserSignBean.signDayNum + " " + context.getString(R.string.main_unit_day)
        return inflate
    }

    /**
     * Nothing is prepared here because all text is set in onCreateView.
     */
    override fun setUiBeforShow() {}

    interface DialogListener {
        fun close()
    }
}
