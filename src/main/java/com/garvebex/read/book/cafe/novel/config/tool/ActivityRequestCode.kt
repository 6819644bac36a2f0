/*
 * Holds request codes that let a result callback tell which started screen is answering.
 */
package com.garvebex.read.book.cafe.novel.config.tool

/**
 * 通用类 区分请求状态码
 */
class ActivityRequestCode {
    /**
     * All seven values are distinct, so a callback can match on the code without ambiguity.
     */
    companion object {

        // 进入用户相册页面
        const val PIC_CHOOSE = 0x2010

        // 进入裁剪页面
        const val PIC_CROP = 0x2020

        // 拍照
        const val USE_CAMERA = 0x1010

        // 添加地址
        const val ADD_ADDRESS = 0x2030

        // 选择订单地址
        const val ORDER_CHOOSE_ADDRESS = 0x3010

        // 账户绑定
        const val BINDING_ACCOUNT = 0x2040

        // GOOGLE绑定
        const val BINDING_GOOGLE = 0x2050
    }
}
