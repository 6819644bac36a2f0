/*
 * Holds a book's score: an overall whole value plus character-setting, plot and punchline scores,
 * each defaulting to zero.
 */
package com.garvebex.read.book.cafe.novel.resources.bookstore

import java.io.Serializable

class BookScoreBean : Serializable {
    var bookId: String = ""
    var id: String = ""
    var characterSetting: Double = 0.0
    var plot: Double = 0.0
    var punchline: Double = 0.0
    var scoreType: Int = 0
    var whole: Double = 0.0
}
