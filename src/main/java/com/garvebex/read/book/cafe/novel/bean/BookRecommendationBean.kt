/*
 * Serializable record of a recommended book; every field is nullable and starts null, including
 * the score object.
 */
package com.garvebex.read.book.cafe.novel.bean

import com.garvebex.read.book.cafe.novel.resources.bookstore.BookScoreBean
import java.io.Serializable

class BookRecommendationBean : Serializable {
    var bookId: String?=null
    var bookTitle: String?=null
    var coverUrl: String?=null
    var bookIntro: String?=null
    var bookScore: BookScoreBean?=null
    var writingProcess: Int?=null
    var authorName: String?=null
}
