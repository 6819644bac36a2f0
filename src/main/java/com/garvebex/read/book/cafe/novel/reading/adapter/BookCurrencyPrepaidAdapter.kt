/*
 * Binds prepaid coin packages (UserAccountChargeBean) into recharge rows and registers one row
 * layout, for the inapp type. For each row, convert first sets the selected state from flag. It
 * then shows either a retry label wired to the reload callback or a price. Last come the base and
 * bonus coin counts, with singular or plural wording, and an optional corner tag.
 */
package com.garvebex.read.book.cafe.novel.reading.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.pay.google.FailPriceReloadCallback
import com.garvebex.read.book.cafe.novel.resources.type.GoogleSkuType
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountChargeBean

class BookCurrencyPrepaidAdapter(data: MutableList<UserAccountChargeBean>,private val failPriceReloadCallback: FailPriceReloadCallback) :
    BaseMultiItemQuickAdapter<UserAccountChargeBean, BaseViewHolder>(data) {

    init {
        addItemType(GoogleSkuType.inapp.id, R.layout.reading_charge_money_item)
    }

    /**
     * Rows are filled only when the item type is GoogleSkuType.inapp.id, the single type
     * registered in init.
     */
    override fun convert(helper: BaseViewHolder, item: UserAccountChargeBean) {
        // A flag of 1 marks the chosen package, and any other value shows the row as unselected.
        helper.getView<View>(R.id.constraintLayout_chargeView).isSelected = item.flag == 1
        when (helper.itemViewType) {
            GoogleSkuType.inapp.id -> {
                // Price could not be loaded: any tap on the item retries loading it
                if ("tag_paypoint_retry" == item.formattedPrice) {
                    helper.setText(R.id.textView_nowPrice, R.string.paypoint_retry)
                    val listener = View.OnClickListener {
                        failPriceReloadCallback.reloadFormattedPrice()

                    }
                    helper.getView<View>(R.id.textView_nowPrice).setOnClickListener(listener)
                    helper.getView<View>(R.id.constraintLayout_chargeView).setOnClickListener(listener)
                    helper.getView<View>(R.id.newPriceLl).setOnClickListener(listener)
                    helper.getView<View>(R.id.textView_giveMb).setOnClickListener(listener)
                    helper.getView<View>(R.id.textView_chargeMb).setOnClickListener(listener)
                    helper.getView<View>(R.id.tv_type_text).setOnClickListener(listener)

                } else {
                    if (Utils.isBlank(item.formattedPrice)) {
                        // With no store-formatted price, the raw price gets a fixed US$ prefix, so
                        // a price of 4.99 shows as US$4.99.
                        helper.setText(R.id.textView_nowPrice, "US$" + item.price)
                    } else {
                        helper.setText(R.id.textView_nowPrice, item.formattedPrice)
                    }
                }
                // Any count below 2, including 0 and 1, takes the singular string, so 1 reads
                // singular and 5 reads plural.
                var conversionCoin: String = if (item.conversionCoin < 2) {
                    context.getString(R.string.main_book_coin_txt)
                } else {
                    context.getString(R.string.main_book_coin_txt_plural)
                }

                helper.setText(R.id.textView_chargeMb, item.conversionCoin.toString() + " " + conversionCoin)

                // No space goes between the bonus number and its word, so a giveCoin of 3 shows +3
                // followed directly by the plural text.
                helper.setText(
                    R.id.textView_giveMb,
                    "+" + item.giveCoin +
                            if (item.giveCoin < 2) context.getString(R.string.main_book_coin_txt) else context.getString(
                                R.string.main_book_coin_txt_plural
                            )
                )
                // INVISIBLE rather than GONE keeps the bonus line's space in the layout when the
                // bonus is zero or negative.
                helper.getView<View>(R.id.textView_giveMb).visibility = if (item.giveCoin > 0) View.VISIBLE else View.INVISIBLE
                // The text is replaced only when characterCorner is non-null, and a null or empty
                // tag is hidden by the setGone call below.
                item.characterCorner?.let {
                    helper.setText(R.id.tv_type_text, item.characterCorner)
                }
                helper.setGone(R.id.tv_type_text,
                    TextUtils.isEmpty(item.characterCorner)
                )

            }
        }
    }

}
