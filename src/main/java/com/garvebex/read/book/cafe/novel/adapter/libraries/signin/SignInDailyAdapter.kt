/*
 * Binds one row per day of the daily sign-in strip: convert shows the reward as a plus-prefixed
 * number, switches between the signed and unsigned views on isSign, and names the weekday from the
 * row's adapter position.
 */
package com.garvebex.read.book.cafe.novel.adapter.libraries.signin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserSigninDto

class SignInDailyAdapter(layoutResId: Int, val todayIndex: Int) : BaseQuickAdapter<UserSigninDto.DaySignsBean, BaseViewHolder>(layoutResId, null) {
    public override fun convert(holder: BaseViewHolder, item: UserSigninDto.DaySignsBean) {
        val ipos = holder.adapterPosition

        holder.setText(R.id.tv_sign_in_limit_icon, "+" + item.rewardNum)
        // Only isSign == 1 counts as signed; any other value shows ll_checkin_no. Both branches
        // set both views, so a recycled holder never keeps the previous day's state.
        if (item.isSign == 1) {
            holder.setGone(R.id.ll_checkin_no, true)
            holder.setVisible(R.id.ll_checkin_yes, true)
        } else {
            holder.setVisible(R.id.ll_checkin_no, true)
            holder.setGone(R.id.ll_checkin_yes, true)
        }
        // Position 0 is Monday through 6 Sunday, so the list has to start on Monday; rows at
        // position 7 or later get no weekday text.
        when (ipos) {
            0 -> holder.setText(R.id.tv_sign_in_weekend, context.getString(R.string.monday_text))
            1 -> holder.setText(R.id.tv_sign_in_weekend, context.getString(R.string.tuesday_text))
            2 -> holder.setText(R.id.tv_sign_in_weekend, context.getString(R.string.wednesday_text))
            3 -> holder.setText(R.id.tv_sign_in_weekend, context.getString(R.string.thursday_text))
            4 -> holder.setText(R.id.tv_sign_in_weekend, context.getString(R.string.friday_text))
            5 -> holder.setText(R.id.tv_sign_in_weekend, context.getString(R.string.saturday_text))
            6 -> holder.setText(R.id.tv_sign_in_weekend, context.getString(R.string.sunday_text))
            else -> {
            }
        }
    }
}
