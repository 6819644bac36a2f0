/*
 * Binds the reading-reward timeline. Each row shows a reward amount, the reading minutes that earn
 * it, and a left line, centre circle and right line that join into one progress track across rows.
 * convert first sets the amount's background from rewardState, then picks track drawables by the
 * row's position: the first and last rows use end-cap drawables, and middle rows use plain
 * colours. notGetCurrencyPosition, set through getNotGetCurrencyPosition and read inside convert,
 * marks one middle row that is drawn half-reached; it affects only rows bound after it is set.
 */
package com.garvebex.read.book.cafe.novel.adapter.libraries.signin

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserReadReward

class SignInReadingRewardAdapter(layoutResId: Int) : BaseQuickAdapter<UserReadReward, BaseViewHolder>(layoutResId, null) {
    /**
     * Adapter position of the middle row drawn as the point where progress stops. Its default of 0
     * never matches a middle row, because position 0 always takes the first-row branch.
     */
    var notGetCurrencyPosition = 0

    @SuppressLint("ResourceAsColor")
    public override fun convert(holder: BaseViewHolder, item: UserReadReward) {
        // readTime is followed directly by the minutes suffix with no space, so readTime 10 gives
        // "10" followed by the mins text.
        holder.setText(R.id.tv_currency_number, "+" + item.rewardCount)
        holder.setText(R.id.tv_get_currency_minute, "${item.readTime}${context.getString(R.string.mins)}")
        // rewardState 3 gets the second currency background; 2 and every other value get the
        // first.
        if (item.rewardState == 3) {
            holder.setBackgroundResource(R.id.tv_currency_number, R.drawable.sign_in_bottom_currency_type_bg2)
        } else if (item.rewardState == 2) {
            holder.setBackgroundResource(R.id.tv_currency_number, R.drawable.sign_in_bottom_currency_type_bg)
        } else {
            holder.setBackgroundResource(R.id.tv_currency_number, R.drawable.sign_in_bottom_currency_type_bg)
        }
        // In every track branch below, states 2 and 3 count as reached and are drawn red; all
        // other states draw the faded 1A000000 track.
        val pos = holder.adapterPosition
        // In the first row the left side uses the left end-cap drawable instead of a plain colour,
        // and the right line turns red when the row is reached.
        if (pos == 0) {
            if (item.rewardState == 2 || item.rewardState == 3) {
                holder.setBackgroundResource(R.id.v_left_line, R.drawable.sign_in_line_left_1)
                holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_2)
                holder.setBackgroundColor(R.id.v_right_line, context.resources.getColor(R.color.color_FFFF605E))
            } else {
                holder.setBackgroundResource(R.id.v_left_line, R.drawable.sign_in_line_left_1a000000)
                holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60)
                holder.setBackgroundColor(R.id.v_right_line, context.resources.getColor(R.color.color_1A000000))
            }
        } else if (pos == data.size - 1) {
            if (item.rewardState == 2 || item.rewardState == 3) {
                holder.setBackgroundColor(R.id.v_left_line, context.resources.getColor(R.color.color_FFFF605E))
                holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_2)
                holder.setBackgroundResource(R.id.v_right_line, R.drawable.sign_in_line_right_1)
            } else {
                holder.setBackgroundColor(R.id.v_left_line, context.resources.getColor(R.color.color_1A000000))
                holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60)
                holder.setBackgroundResource(R.id.v_right_line, R.drawable.sign_in_line_right_1a000000)
            }
        } else {
            // The marked row draws a red left line, an empty centre and a faded right line
            // whatever its own rewardState, then returns. For example, with notGetCurrencyPosition
            // 2, row 2 joins the red track coming from row 1 but shows an unfilled circle.
            if (pos == notGetCurrencyPosition) {
                holder.setBackgroundColor(R.id.v_left_line, context.resources.getColor(R.color.color_FFFF605E))
                holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60)
                holder.setBackgroundColor(R.id.v_right_line, context.resources.getColor(R.color.color_1A000000))
                return
            }
            if (item.rewardState == 2 || item.rewardState == 3) {
                holder.setBackgroundColor(R.id.v_left_line, context.resources.getColor(R.color.color_FFFF605E))
                holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_2)
                holder.setBackgroundColor(R.id.v_right_line, context.resources.getColor(R.color.color_FFFF605E))
            } else {
                holder.setBackgroundColor(R.id.v_left_line, context.resources.getColor(R.color.color_1A000000))
                holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60)
                holder.setBackgroundColor(R.id.v_right_line, context.resources.getColor(R.color.color_1A000000))
            }
        }
    }

    /**
     * Only stores position for later binds; rows already on screen are not redrawn by this call.
     */
    fun getNotGetCurrencyPosition(position: Int) {
        notGetCurrencyPosition = position
    }
}
