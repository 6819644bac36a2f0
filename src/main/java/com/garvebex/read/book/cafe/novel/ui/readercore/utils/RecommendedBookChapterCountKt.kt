/*
 * One shared tracker for the whole process, created on first use.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

val recommendedBookChapterCount by lazy { RecommendedBookChapterCount() }
