/*
 * Decides at which chapters a recommended book is shown. Shows are spaced by the stored
 * readPageRecommendedBookNum chapters, counted first from firstChapter and after that from the
 * last chapter shown.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils

import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager

import kotlin.math.abs

class RecommendedBookChapterCount {
    var firstChapter = -1
        set(value) {
            if (field == -1 || value == -1) {
                field = value
            }
        }
    private var lastShowChapter = -1

    fun isShouldShowBook(chapter: Int): Boolean {
        val readPageRecommendedBookNum =
            MMKVDefaultManager.getInstance().readPageRecommendedBookNum
        if (readPageRecommendedBookNum <= 0) {
            lastShowChapter = chapter
            return false
        }
        var shouldShow = false

        if (lastShowChapter == -1) {
            // The first show comes one chapter early: with N = 3 and firstChapter 10, chapter 12
            // shows, then 15.
            if (abs(chapter - firstChapter) >= readPageRecommendedBookNum - 1) {
                shouldShow = true
                lastShowChapter = chapter
            }
        } else {
            if (abs(chapter - lastShowChapter) >= readPageRecommendedBookNum) {
                shouldShow = true
                lastShowChapter = chapter
            }
        }

        // Asking again for the last shown chapter still returns true.
        if (lastShowChapter == chapter) {
            shouldShow = true
        }
        return shouldShow
    }

    fun reset() {
        lastShowChapter = -1
        firstChapter = -1
    }
}
