/*
 * Runs the block and returns its value; being inline, it adds no call.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

inline fun <T> time(run: () -> T): T = run()
