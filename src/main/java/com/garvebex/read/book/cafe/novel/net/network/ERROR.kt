package com.garvebex.read.book.cafe.novel.net.network

/**
 * Client-side failure kinds. Their codes (1000-1005) lie outside the server's result codes, so
 * callers can tell a local failure from a server answer by the code alone.
 */
enum class ERROR(val code: Int) {
    UNKNOWN(1000),
    PARSE_ERROR(1001),
    NETWORD_ERROR(1002),
    HTTP_ERROR(1003),
    SSL_ERROR(1004),
    TIMEOUT_ERROR(1005)
}
