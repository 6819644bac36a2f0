/*
 * Extension returning the receiver when it is non-null, otherwise the given default.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.ktutils

fun <T : Any> T?.ifNull(def: T) = this ?: def
