/*
 * Renders one row of a wallet history list, where mAction fixes the record type of every item: 0
 * for UserRewardDetailsBean, 1 for UserConsumeRecord, 2 for UserWalletRecordBean. For each item,
 * convert casts it to that type, builds the top line from localized format strings and the item's
 * amounts, and writes the creation time into the bottom line. Coin and voucher amounts follow one
 * pattern: a zero amount is left out, one takes the singular word and more take the plural.
 */
package com.garvebex.read.book.cafe.novel.adapter.user

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.resources.type.OrderType
import com.garvebex.read.book.cafe.novel.resources.type.RewardReceiveType
import com.garvebex.read.book.cafe.novel.resources.type.VipType
import com.garvebex.read.book.cafe.novel.resources.user.UserConsumeRecord
import com.garvebex.read.book.cafe.novel.resources.user.UserRewardDetailsBean
import com.garvebex.read.book.cafe.novel.resources.user.UserWalletRecordBean
import java.io.Serializable
import java.util.Date

/**
 * mAction is fixed for each adapter, so the data list must hold only the bean type its branch
 * casts to; any other item makes the as cast throw ClassCastException.
 */
class UserWalletRecordQuickAdapter(layoutResId: Int, data: MutableList<Serializable>?, private val mAction: Int)
    : BaseQuickAdapter<Serializable, BaseViewHolder>(layoutResId, data){

    public override fun convert(helper: BaseViewHolder, item: Serializable) {
        var record: Serializable
        var result = ""
        // An mAction other than 0, 1 or 2 matches no branch, so convert sets no text for the row.
        when(mAction){
            0->{
                record = item as UserRewardDetailsBean
                val rewardReceiveType = RewardReceiveType.getById(record.receiveType)
                val stringBuilder = StringBuilder()
                // Builds ", N word" pieces; for example 1 coin and 3 vouchers give ", 1 <singular
                // coin>, 3 <plural voucher>".
                if (record.receiveCoinNum > 0) {
                    val coinStringId = if(record.receiveCoinNum < 2) context.getString(R.string.main_book_coin_txt)
                      else context.getString(R.string.main_book_coin_txt_plural)
                    stringBuilder.append(", ").append(record.receiveCoinNum)
                        .append(" ")
                        .append(coinStringId)
                }
                if (record.receiveVoucherNum > 0) {
                    val voucherStringId = if(record.receiveVoucherNum < 2) context.getString(R.string.main_book_voucher_txt)
                      else context.getString(R.string.main_book_voucher_txt_plural)
                    stringBuilder.append(", ").append(record.receiveVoucherNum)
                        .append(" ")
                        .append(voucherStringId)
                }
                // substring(1) drops only the leading comma of the first piece, so the text handed
                // to the format string starts with a space; with no coins and no vouchers it is
                // empty.
                var subTitle = if(stringBuilder.isNotEmpty()) stringBuilder.substring(1) else ""
                // When getById returns null, result stays empty and the top line is set to an
                // empty string.
                if (rewardReceiveType != null) {
                    result = when (rewardReceiveType) {
                        RewardReceiveType.Signin -> {
                            val text = context.getString(R.string.record_reward_signin)
                            java.lang.String.format(text, subTitle)
                        }
                        RewardReceiveType.ReadTime -> {
                            val text = context.getString(R.string.record_reward_read)
                            java.lang.String.format(text, subTitle)
                        }
                        RewardReceiveType.VipGift -> {
                            val text = context.getString(R.string.record_reward_vip_gift)
                            java.lang.String.format(text, subTitle)
                        }
                        RewardReceiveType.FirstChargeGift -> {
                            val text = context.getString(R.string.record_reward_firstcharge_gift)
                            java.lang.String.format(text, subTitle)
                        }
                        RewardReceiveType.JoinActivity -> {
                            val text = context.getString(R.string.record_reward_join_activity)
                            java.lang.String.format(text, subTitle)
                        }
                        else -> {
                            val text = context.getString(R.string.record_reward_default)
                            java.lang.String.format(text, subTitle)
                        }
                    }
                }
                helper.setText(R.id.textView_recordTop, result)
                // The time is shown only when createTime is non-blank and all digits, then read as
                // epoch milliseconds and formatted in the device locale; isDigitsOnly alone
                // accepts an empty string, so the blank check comes first.
                if (Utils.isNotBlank(record.createTime) && TextUtils.isDigitsOnly(record.createTime)) {
                    helper.setText(R.id.textView_recordBottom, Date(record.createTime.toLong()).toLocaleString())
                }
            }
            1 -> {
                record = item as UserConsumeRecord
                val showResult = StringBuilder()
                // Zero threshold: an amount must be positive to appear, the same rule as in the
                // reward branch.
                val isShowAppellationFlag = 0
                var consumeString = ""
                if (record.consumeCoinNum > isShowAppellationFlag) {
                    consumeString = if(record.consumeCoinNum < 2) context.getString(R.string.main_book_coin_txt)
                        else context.getString(R.string.main_book_coin_txt_plural)
                    showResult.append(", ").append(record.consumeCoinNum)
                        .append(" ").append(consumeString)
                }
                if (record.consumeVoucherNum > isShowAppellationFlag) {
                    consumeString = if(record.consumeVoucherNum < 2) context.getString(R.string.main_book_voucher_txt)
                        else context.getString(R.string.main_book_voucher_txt_plural)
                    showResult.append(", ").append(record.consumeVoucherNum)
                        .append(" ").append(consumeString)
                }
                // consumeString is reused: it first holds the unit word and is finally overwritten
                // with the joined amounts text, passed as the first format argument with
                // consumeTitle as the second.
                consumeString = if (showResult.isNotEmpty()) showResult.substring(1) else ""
                val text = context.getString(R.string.record_consume_read)
                var title = java.lang.String.format(text, consumeString, record.consumeTitle)
                // A non-blank subtitle is appended after " : ", so title "X" with subtitle "Y"
                // becomes "X : Y".
                if (Utils.isNotBlank(record.consumeSubtitle)) {
                    title = "$title : ${record.consumeSubtitle}"
                }
                helper.setText(R.id.textView_recordTop, title)
                if (Utils.isNotBlank(record.createTime) && TextUtils.isDigitsOnly(record.createTime)) {
                    helper.setText(R.id.textView_recordBottom, Date(record.createTime.toLong()).toLocaleString())
                }
            }
            2 -> {
                record = item as UserWalletRecordBean
                // Only the COIN and VIP_PREMIUM business types set a top line; any other type sets
                // only the date.
                if (record.businessType == OrderType.COIN.id) {
                    val text = context.getString(R.string.record_pay_coin)
                    // The coin count shown adds the bonus to the bought coins, e.g. coin 100 and
                    // giveCoin 20 give 120, passed after totalFee.
                    val rechargeCoin = record.coin + record.giveCoin
                    val title = java.lang.String.format(text, record.totalFee, rechargeCoin)
                    helper.setText(R.id.textView_recordTop, title)
                } else if (record.businessType == OrderType.VIP_PREMIUM.id) {
                    // A null vipType, or one matching none of the four VipType ids, sets no top
                    // text.
                    if (record.vipType != null) {
                        when (record.vipType) {
                            VipType.weekly.id -> {
                                val text = context.getString(R.string.record_pay_subscribe_weekly)
                                val title = java.lang.String.format(text, record.totalFee)
                                helper.setText(R.id.textView_recordTop, title)
                            }
                            VipType.monthly.id -> {
                                val text = context.getString(R.string.record_pay_subscribe_monthly)
                                val title = java.lang.String.format(text, record.totalFee)
                                helper.setText(R.id.textView_recordTop, title)
                            }
                            VipType.quarterly.id -> {
                                val text = context.getString(R.string.record_pay_subscribe_quarterly)
                                val title = java.lang.String.format(text, record.totalFee)
                                helper.setText(R.id.textView_recordTop, title)
                            }
                            VipType.yearly.id -> {
                                val text = context.getString(R.string.record_pay_subscribe_yearly)
                                val title = java.lang.String.format(text, record.totalFee)
                                helper.setText(R.id.textView_recordTop, title)
                            }
                        }
                    }
                }
                if (Utils.isNotBlank(record.createTime) && TextUtils.isDigitsOnly(record.createTime)) {
                    helper.setText(R.id.textView_recordBottom, Date(record.createTime.toLong()).toLocaleString())
                }
            }
        }
    }
}
