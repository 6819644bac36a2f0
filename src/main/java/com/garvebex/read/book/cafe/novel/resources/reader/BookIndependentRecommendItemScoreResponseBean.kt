/*
 * Serializable wrapper for one nullable score kept as text.
 */
package com.garvebex.read.book.cafe.novel.resources.reader

import java.io.Serializable

class BookIndependentRecommendItemScoreResponseBean : Serializable {

    var whole: String? = null    //总体评分

}
