/*
 * Wraps URLEncoder and URLDecoder with a charset name chosen by the caller. Null or empty input
 * returns "" without calling the codec. An unknown charset name raises
 * UnsupportedEncodingException, which is declared for Java callers.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.utils

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * 描述　：编码转换
 */

class EncodeUtils {
    companion object {
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun urlEncode(input: String?, format: String): String {
            if (TextUtils.isEmpty(input)) {
                return ""
            }
            return URLEncoder.encode(input, format)
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun urlDecode(input: String?, format: String): String {
            if (TextUtils.isEmpty(input)) {
                return ""
            }
            return URLDecoder.decode(input, format)
        }
    }

}
