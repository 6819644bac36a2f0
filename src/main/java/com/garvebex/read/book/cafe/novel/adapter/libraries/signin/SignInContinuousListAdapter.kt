/*
 * Binds the three continuous sign-in reward rows. For each row, convert picks a day-count label
 * from the row's adapter position, setData fills the icon, label, reward text and button
 * background, and isget sets the button caption from isGet. Only positions 0, 1 and 2 are filled;
 * a row at any other position keeps whatever its recycled views last showed.
 */
package com.garvebex.read.book.cafe.novel.adapter.libraries.signin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserSigninDto

class SignInContinuousListAdapter(layoutResId: Int) : BaseQuickAdapter<UserSigninDto.ContinueSignsBean, BaseViewHolder>(layoutResId, null) {
    /**
     * Maps isGet 0, 1 and 2 to the not-yet, get-it-now and received captions; any other value
     * leaves tv_confirm's text unchanged, so a recycled holder keeps the previous row's caption.
     */
    private fun isget(baseViewHolder: BaseViewHolder, s: UserSigninDto.ContinueSignsBean) {
        when (s.isGet) {
            0 -> baseViewHolder.setText(R.id.tv_confirm, context.getString(R.string.not_yet_text))
            1 -> baseViewHolder.setText(R.id.tv_confirm, context.getString(R.string.get_it_now_text))
            2 -> baseViewHolder.setText(R.id.tv_confirm, context.getString(R.string.received_text))
        }
    }

    /**
     * p is a drawable resource id and dayNum an already-resolved label. The reward line is award
     * text, space, rewardNum, space, voucher text, so rewardNum 5 gives award text + " 5 " +
     * voucher text. Only isGet == 1 gets sign_in_btn_shape; 0, 2 and every other value get
     * sign_in_btn_shape2.
     */
    private fun setData(baseViewHolder: BaseViewHolder, s: UserSigninDto.ContinueSignsBean, p: Int, dayNum: String) {
        baseViewHolder
                .setImageResource(R.id.item_img, p)
                .setText(R.id.ContinuousSignInDay, dayNum)
                .setText(R.id.tv_award, context.getString(R.string.award_text) + " " + s.rewardNum + " " + context.getString(R.string.main_book_voucher_txt))
                .setBackgroundResource(R.id.tv_confirm, if (s.isGet == 1) R.drawable.sign_in_btn_shape else R.drawable.sign_in_btn_shape2)
    }

    public override fun convert(holder: BaseViewHolder, item: UserSigninDto.ContinueSignsBean) {
        // The label comes from where the row sits, not from any item field, so labels match
        // rewards only if the list arrives in three-, five-, seven-day order.
        val ipos: Int = holder.adapterPosition
        when (ipos) {
            0 -> {
                val string = context.getString(R.string.sign_in_three_day_hint)
                setData(holder, item, R.drawable.ic_calendar, string)
                isget(holder, item)
            }
            1 -> {
                val string = context.getString(R.string.sign_in_five_day_hint)
                setData(holder, item, R.drawable.ic_calendar, string)
                isget(holder, item)
            }
            2 -> {
                val string = context.getString(R.string.sign_in_seven_day_hint)
                setData(holder, item, R.drawable.ic_calendar, string)
                isget(holder, item)
            }
        }
    }
}
