/*
 * Millisecond thresholds for the read-time tick, plus -1 for unset times.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

internal const val MAX_TIME: Long = 60 * 1000
internal const val MIN_TIME: Long = 3000
internal const val INVALID_TIME: Long = -1
