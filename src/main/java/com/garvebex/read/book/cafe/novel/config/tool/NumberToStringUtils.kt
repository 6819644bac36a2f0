/*
 * Formats the current user's two account balances for display, reading each from the account
 * manager singleton at call time. Amounts under 1000 print as plain integers; larger ones are
 * divided by 1000, cut to at most two decimals and given a k suffix.
 */
package com.garvebex.read.book.cafe.novel.config.tool

import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberToStringUtils {
     fun getUserSbNum(): String {
        val userSbBalance = UserAccountManager.getInstance().userAccountInfo.coinBalance
        return if (userSbBalance<1000){
            "${userSbBalance}"
        }else {
            val decimalFormat = DecimalFormat()
            decimalFormat.maximumFractionDigits = 2
            decimalFormat.groupingSize = 0
            // FLOOR truncates instead of rounding, and groupingSize 0 drops thousands separators,
            // so 12349 becomes 12.34k rather than 12.35k.
            decimalFormat.roundingMode = RoundingMode.FLOOR

            "${decimalFormat.format(userSbBalance.toDouble() / 1000)}k"
        }
    }

    fun getUserYbbNum(): String {
        val userYbbBalance = UserAccountManager.getInstance().userAccountInfo.archBalance
        return if (userYbbBalance<1000){
            "${userYbbBalance}"
        }else {
            val decimalFormat = DecimalFormat()
            decimalFormat.maximumFractionDigits = 2
            decimalFormat.groupingSize = 0
            decimalFormat.roundingMode = RoundingMode.FLOOR

            "${decimalFormat.format(BigDecimal.valueOf(userYbbBalance.toDouble()).movePointLeft(3))}k"
        }
    }

    /**
     * This rounds half-up to one decimal with no suffix, using the default locale's decimal
     * separator, so 1250 gives 1.3.
     */
    fun intToDouble(count: Int): String{
        val d: Double = count.toDouble() / 1000
        return String.format("%.1f", d)
    }
}
