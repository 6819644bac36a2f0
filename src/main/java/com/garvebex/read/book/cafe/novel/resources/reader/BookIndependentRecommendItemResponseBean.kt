/*
 * Serializable item whose book fields all start as null, with its score held in a nested bean.
 */
package com.garvebex.read.book.cafe.novel.resources.reader

import java.io.Serializable

class BookIndependentRecommendItemResponseBean : Serializable {

    var coverUrl: String? = null
    var isCollect: Int? = null           //收藏情况：0：未收藏  1：已收藏
    var isSole: Int? = null              //独家情况：1：独家  0：非独家
    var isFree: Int? = null              //阅读收费情况：0：收费    1：免费
    var writingProcess: Int? = null      //1：已完结    0：未完结
    var bookTitle: String? = null
    var bookId: String? = null           //书籍固定id（作为服务器传给我们的bookid参数来使用）
    /**
     * This field's type is also Serializable, so the item and its score serialize together.
     */
    var bookScore: BookIndependentRecommendItemScoreResponseBean? = null    //评分（总体评分）

}
