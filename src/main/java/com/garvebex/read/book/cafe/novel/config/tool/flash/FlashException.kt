/*
 * Carries a numeric code alongside the message, and optionally a cause or an integer result, so
 * callers can branch on the code. The companion constants give codes 1 to 11 meanings such as init
 * failure, denied call, user cancel or another login route. The code is fixed at construction.
 */
package com.garvebex.read.book.cafe.novel.config.tool.flash

/**
 * 功能　: 包装异常
 */
class FlashException : Exception {
    val code: Int
    /**
     * result stays 0 unless the three-argument (code, result, msg) constructor sets it, and
     * outside code can only read it.
     */
    var result = 0
        private set

    constructor(code: Int, msg: String) : super(msg) {
        this.code = code
    }
    constructor(
        code: Int, msg: String,
        exception: Exception?
    ) : super(msg, exception) {
        this.code = code
    }

    constructor(code: Int, result: Int, msg: String) : super(msg) {
        this.code = code
        this.result = result
    }

    companion object {
        /**
         * 初始化失败
         */
        const val CODE_INIT_FAILED = 1

        /**
         * 接口调用被拒绝
         */
        const val CODE_API_DENIED = 2

        /**
         * 用户取消
         */
        const val CODE_USER_CANCEL = 3

        /**
         * 权限不足
         */
        const val CODE_PERMISSION_DENIED = 4

        /**
         * 数据解析错误
         */
        const val CODE_DATA_PARSE_ERROR = 5

        /**
         * 其他登录方式
         */
        const val CODE_OTHER_LOGIN = 6

        /**
         * 返回
         */
        const val CODE_USER_CLICK_BACK = 7

        /**
         * 用户操作
         */
        const val CODE_USER_OTHER = 8

        /**
         * 其他手机登录
         */
        const val CODE_OTHER_PHONE = 11
        /**
         * 其他登录方式-微信
         */
        const val CODE_OTHER_LOGIN_WX = 9

        /**
         * 其他登录方式-qq
         */
        const val CODE_OTHER_LOGIN_QQ = 10
    }
}
