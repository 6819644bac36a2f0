/*
 * Exception that carries a numeric code and text message, built from an ERROR constant, raw values
 * or a failed BaseResponse.
 */
package com.garvebex.read.book.cafe.novel.net.network

import com.garvebex.read.book.cafe.novel.config.base.BaseResponse

open class ResponseThrowable : Exception {
    var code = 0
    var errMsg: String = ""

    /**
     * errMsg takes the constant's name, not a human-readable message.
     */
    constructor(error: ERROR, e: Throwable? = null): super(e) {
        code = error.code
        errMsg = error.name
    }

    constructor(code: Int, msg: String?, e: Throwable? = null): super(e) {
        this.code = code
        errMsg = msg ?: ""
    }

    /**
     * Copies code and message from a server reply, for example when isSuccess is false.
     */
    constructor(base: BaseResponse<*>, e: Throwable? = null) : super(e){
        code = base.code()
        errMsg = base.msg() ?: ""
    }
}
