/*
 * Holds three distinct integer codes that callers pass and compare to tell dialog types apart.
 */
package com.garvebex.read.book.cafe.novel.config.tool

class ChargeDialogType {

    companion object {
        //登录情况下触发的弹框类型
        const val TYPE_LOGIN = 0x1e8480

        //充值成功情况下触发的弹框类型
        const val TYPE_CHARGE = 0x1e8481

        //没有足够的钱可供打赏触发的弹框类型
        const val TYPE_WALLET = 0x1e8482
    }
}
