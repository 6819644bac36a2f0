package com.garvebex.read.book.cafe.novel.ui.readercore.utils

/**
 * Function form of the shared counter, for callers that reset or query it. It always returns the
 * one process-wide instance held by recommendedBookChapterCount.
 */
fun getRecommendedBookChapterCount(): RecommendedBookChapterCount = recommendedBookChapterCount
