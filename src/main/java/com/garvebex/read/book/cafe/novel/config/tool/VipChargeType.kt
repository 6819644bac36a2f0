/*
 * Integer codes for VIP charge plans, held as compile-time constants in a companion object: single
 * cards use 0 to 2, and the continuous plans use 3 to 5.
 */
package com.garvebex.read.book.cafe.novel.config.tool

class VipChargeType {
    companion object{
        //月卡
        const val TYPE_MONTH_CARD = 0
        //季卡
        const val TYPE_SEASON_CARD = 1
        //年卡
        const val TYPE_YEAR_CARD = 2
        //连续包月
        const val TYPE_CONTINUOUS_MONTH_CARD = 3
        //连续包季
        const val TYPE_CONTINUOUS_SEASON_CARD = 4
        //连续包年
        const val TYPE_CONTINUOUS_YEAR_CARD = 5
    }
}
