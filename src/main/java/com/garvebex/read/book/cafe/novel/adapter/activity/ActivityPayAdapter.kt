/*
 * Turns each UserAccountChargeBean into a recharge card in a RecyclerView, showing the price, the
 * total coins, the voucher bonus and a corner label. An optional ActivityInfo can restyle the
 * card's backgrounds and text colors. convert applies those colors to every row first, but only
 * fills in text for rows of type GoogleSkuType.inapp.id. When a price is the retry tag, every part
 * of the card calls FailPriceReloadCallback.reloadFormattedPrice. setActivityInfo only stores the
 * value, so rows already on screen change only when they are bound again.
 */
package com.garvebex.read.book.cafe.novel.adapter.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.pay.google.FailPriceReloadCallback
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityInfo
import com.garvebex.read.book.cafe.novel.resources.type.GoogleSkuType
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountChargeBean

class ActivityPayAdapter(
    data: MutableList<UserAccountChargeBean>?,
    private val failPriceReloadCallback: FailPriceReloadCallback
) :
    BaseMultiItemQuickAdapter<UserAccountChargeBean, BaseViewHolder>(data) {

    /**
     * Stays null until setActivityInfo is called; while it is null the layout's own colors are
     * kept.
     */
    private var activityInfo: ActivityInfo? = null

    init {
        // Only the in-app item type is mapped to a layout, so rows are expected to report
        // GoogleSkuType.inapp.id as their type.
        addItemType(GoogleSkuType.inapp.id, R.layout.reading_charge_money_item)
    }

    /**
     * Already bound rows keep their old colors until they are rebound, for example after
     * notifyDataSetChanged.
     */
    fun setActivityInfo(activityInfo: ActivityInfo) {
        this.activityInfo = activityInfo
    }

    override fun convert(helper: BaseViewHolder, item: UserAccountChargeBean) {

        // Each color field is applied only when it is not blank. A non-blank value must be a
        // string that Color.parseColor accepts, such as #RRGGBB, or the bind throws
        // IllegalArgumentException.
        activityInfo?.let {
            if (Utils.isNotBlank(it.payBgColor)) {

                // The card gets 8dp rounded corners, converted to pixels before use as the corner
                // radius.
                val radius = DisplayUtils.dpToPx(8f)
                val shape = GradientDrawable()
                shape.cornerRadius = radius.toFloat()
                shape.shape = GradientDrawable.RECTANGLE
                shape.setColor(Color.parseColor(it.payBgColor))
                helper.getView<View>(R.id.constraintLayout_chargeView).background = shape
            }

            if (Utils.isNotBlank(it.payCornerBgColor)) {
                // The corner badge gets a smaller 4dp rounding, and its text color is set from a
                // separate field just below.
                val radius = DisplayUtils.dpToPx(4f)
                val shape = GradientDrawable()
                shape.cornerRadius = radius.toFloat()
                shape.shape = GradientDrawable.RECTANGLE
                shape.setColor(Color.parseColor(it.payCornerBgColor))
                helper.getView<View>(R.id.tv_type_text).background = shape
            }

            if (Utils.isNotBlank(it.payCornerTextColor)) {
                val tv_type_text = helper.getView<View>(R.id.tv_type_text) as TextView
                tv_type_text.setTextColor(Color.parseColor(it.payCornerTextColor))
            }

            if (Utils.isNotBlank(it.payPriceTextColor)) {
                val tv_type_text = helper.getView<View>(R.id.textView_nowPrice) as TextView
                tv_type_text.setTextColor(Color.parseColor(it.payPriceTextColor))
            }

            if (Utils.isNotBlank(it.payCoinTextColor)) {
                val tv_type_text = helper.getView<View>(R.id.textView_chargeMb) as TextView
                tv_type_text.setTextColor(Color.parseColor(it.payCoinTextColor))
            }

            if (Utils.isNotBlank(it.payGiftTextColor)) {
                val tv_type_text = helper.getView<View>(R.id.textView_giveMb) as TextView
                tv_type_text.setTextColor(Color.parseColor(it.payGiftTextColor))
            }

        }

        // All text binding below runs only for in-app rows; styling above is applied to every row.
        if (helper.itemViewType == GoogleSkuType.inapp.id) {
            //当前价格
            if ("tag_paypoint_retry" == item.formattedPrice) {
                // The sentinel price shows retry text instead of a price, and the same listener
                // goes on six views, so a tap anywhere on the card reloads prices.
                helper.setText(R.id.textView_nowPrice, R.string.paypoint_retry)

                val click =
                    View.OnClickListener { failPriceReloadCallback.reloadFormattedPrice() }
                helper.getView<View>(R.id.textView_nowPrice).setOnClickListener(click)
                helper.getView<View>(R.id.constraintLayout_chargeView).setOnClickListener(click)
                helper.getView<View>(R.id.newPriceLl).setOnClickListener(click)
                helper.getView<View>(R.id.textView_giveMb).setOnClickListener(click)
                helper.getView<View>(R.id.textView_chargeMb).setOnClickListener(click)
                helper.getView<View>(R.id.tv_type_text).setOnClickListener(click)
            } else if (Utils.isBlank(item.formattedPrice)) {
                // A blank formattedPrice falls back to the raw price with a fixed prefix, so a
                // price of 4.99 shows "US$4.99".
                helper.setText(R.id.textView_nowPrice, "US$" + item.price)
            } else {
                helper.setText(R.id.textView_nowPrice, item.formattedPrice)
            }

            //书币数量：充值加赠送
            val num = item.conversionCoin + item.giveCoin
            //单位
            var unit = if (num < 2) context.getString(R.string.main_book_coin_txt) else context.getString(
                R.string.main_book_coin_txt_plural
            )
            //书币数量
            helper.setText(R.id.textView_chargeMb, num.toString() + " " + unit)

            //赠送代金券5        单位
            val giveCouponNum = item.giveVoucher
            // As with the coin line above, where 100 bought plus 20 given shows "120" and the
            // plural unit, a count below 2 takes the singular string: 1 voucher is singular, 5 is
            // plural.
            unit =
                if (item.giveVoucher < 2) context.getString(R.string.main_book_voucher_txt) else context.getString(
                    R.string.main_book_voucher_txt_plural
                )
            // There is no space between the count and the unit here. The text is set even for
            // zero, but the next step makes it INVISIBLE so it still keeps its space.
            helper.setText(R.id.textView_giveMb, "+" + giveCouponNum + unit)

            //没有代金券的时候给它隐藏掉
            helper.getView<View>(R.id.textView_giveMb).visibility =
                if (item.giveVoucher <= 0) View.INVISIBLE else View.VISIBLE

            //- 特殊字符
            if (item.characterCorner != null) {
                // The text is set only when the label is non-null, while setGone hides it for both
                // null and empty labels, so an empty label takes up no space.
                helper.setText(R.id.tv_type_text, item.characterCorner)
            }
            helper.setGone(R.id.tv_type_text, TextUtils.isEmpty(item.characterCorner))
        }
    }

}
