/*
 * Exception carrying an integer code alongside its message; the constructors that take no code use
 * TIMEOUT.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.network

class InvalidDataException(val code: Int, message: String?, cause: Throwable?) :
    Exception(message, cause) {

    constructor(message: String?, cause: Throwable?) : this(TIMEOUT, message, cause)
    constructor(code: Int, message: String?) : this(code, message, null)
    constructor(message: String?) : this(message, null)

    /**
     * With a null message the text reads like "null code:-2".
     */
    override fun getLocalizedMessage(): String? {
        return super.getLocalizedMessage() + " code:" + code
    }
}
