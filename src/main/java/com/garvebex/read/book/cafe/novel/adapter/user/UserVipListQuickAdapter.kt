/*
 * Binds the VIP subscription options. Each row gets a price, a title and subtitle chosen by
 * rechargeType, a selected state from flag and an optional corner tag. The price comes from one of
 * three sources: a retry marker that turns the row into a button calling
 * failPriceReloadCallback.reloadFormattedPrice, a blank formatted price that falls back to the raw
 * price in US dollars, or the formatted price shown as given. The callback is the adapter's only
 * route back to its owner.
 */
package com.garvebex.read.book.cafe.novel.adapter.user

import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.pay.google.FailPriceReloadCallback
import com.garvebex.read.book.cafe.novel.resources.type.VipType
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountChargeBean

class UserVipListQuickAdapter(
    layoutResId: Int,
    data: List<UserAccountChargeBean>?,
    private val failPriceReloadCallback: FailPriceReloadCallback
) : BaseQuickAdapter<UserAccountChargeBean, BaseViewHolder>(layoutResId, data as MutableList<UserAccountChargeBean>?) {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public override fun convert(helper: BaseViewHolder, item: UserAccountChargeBean) {
        // The marker string tag_paypoint_retry in formattedPrice marks a price that failed to
        // load. One shared listener goes on the card and on its four text views, so a tap anywhere
        // on the row asks for a reload.
        if ("tag_paypoint_retry" == item.formattedPrice) {
            helper.setText(R.id.textView_price, R.string.paypoint_retry)
            val listener = View.OnClickListener { failPriceReloadCallback.reloadFormattedPrice() }
            helper.getView<View>(R.id.shadowLayout_vip_charge_item).setOnClickListener(listener)
            helper.getView<View>(R.id.textView_title).setOnClickListener(listener)
            helper.getView<View>(R.id.textView_subtitle).setOnClickListener(listener)
            helper.getView<View>(R.id.textView_price).setOnClickListener(listener)
            helper.getView<View>(R.id.textView_vipTag).setOnClickListener(listener)
        } else if (Utils.isBlank(item.formattedPrice)) {
            // Fallback for a blank formattedPrice, built by plain concatenation with no number
            // formatting: price 4.99 shows "US$4.99".
            helper.setText(R.id.textView_price, "US$" + item.price)
        } else {
            helper.setText(R.id.textView_price, item.formattedPrice)
        }

        item.rechargeId
        // Only the weekly, monthly, quarterly and yearly ids set text; any other rechargeType
        // leaves the title and subtitle as they were.
        if (item.rechargeType == VipType.weekly.id) {
            helper.setText(R.id.textView_title, context.getString(R.string.pay_subscribe_weekly))
            helper.setText(R.id.textView_subtitle, context.getString(R.string.pay_subscribe2_weekly))
        } else if (item.rechargeType == VipType.monthly.id) {
            helper.setText(R.id.textView_title, context.getString(R.string.pay_subscribe_monthly))
            helper.setText(R.id.textView_subtitle, context.getString(R.string.pay_subscribe2_monthly))
        } else if (item.rechargeType == VipType.quarterly.id) {
            helper.setText(R.id.textView_title, context.getString(R.string.pay_subscribe_quarterly))
            helper.setText(R.id.textView_subtitle, context.getString(R.string.pay_subscribe2_quarterly))
        } else if (item.rechargeType == VipType.yearly.id) {
            helper.setText(R.id.textView_title, context.getString(R.string.pay_subscribe_yearly))
            helper.setText(R.id.textView_subtitle, context.getString(R.string.pay_subscribe2_yearly))
        }
        // The card's selected state follows flag, and only 1 selects it.
        helper.getView<ConstraintLayout>(R.id.shadowLayout_vip_charge_item).isSelected = item.flag == 1
        // The corner tag is hidden when characterCorner is null or empty, and shown with its text
        // otherwise.
        helper.setText(R.id.textView_vipTag, item.characterCorner)
                .setGone(R.id.textView_vipTag, TextUtils.isEmpty(item.characterCorner))
    }
}
