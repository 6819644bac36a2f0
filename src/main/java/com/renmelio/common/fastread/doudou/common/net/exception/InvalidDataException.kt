/*
 * Exception that carries an integer code beside its message and optional cause, and appends that
 * code to the localized message.
 */
package com.renmelio.common.fastread.doudou.common.net.exception

class InvalidDataException : Exception {
    val code: Int

    constructor(code: Int, message: String?) : this(code, message, null)

    constructor(code: Int, message: String?, cause: Throwable?) : super(message, cause) {
        this.code = code
    }

    override fun getLocalizedMessage(): String {
        // For example, message "bad data" with code 5 gives "bad data code:5".
        return super.getLocalizedMessage() + " code:" + code
    }
}
