/*
 * UTF-8 URL encoding and decoding helpers on String, used by the form converter and interceptor.
 */
@file:JvmName("FormObjConverterFactoryKt")

package com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.factory

import java.net.URLDecoder
import java.net.URLEncoder

internal fun String.decode(): String = URLDecoder.decode(this, "utf-8")

internal fun String.encode(): String = URLEncoder.encode(this, "utf-8")
