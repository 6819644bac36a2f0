/*
 * Helpers that read a code and a user-facing message from any Throwable, exposed to Java under the
 * InvalidDataExceptionKt class.
 */
@file:JvmName("InvalidDataExceptionKt")

package com.garvebex.read.book.cafe.novel.ui.readercore.network

const val TIMEOUT = -2

/**
 * Any throwable other than InvalidDataException reports TIMEOUT, so isNetErr is true for it too.
 */
val Throwable.code: Int
    get() = (this as? InvalidDataException)?.code ?:
            TIMEOUT

val Throwable.isNetErr: Boolean
    get() = code == TIMEOUT

@JvmOverloads
fun Throwable.message(def: String = "网络不给力，请检查网络设置"): String =
    (this as? InvalidDataException)?.message ?:
            def
