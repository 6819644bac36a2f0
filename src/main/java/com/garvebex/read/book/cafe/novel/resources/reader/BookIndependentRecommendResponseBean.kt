package com.garvebex.read.book.cafe.novel.resources.reader

import java.io.Serializable

class BookIndependentRecommendResponseBean : Serializable {

    var appBookList: List<BookIndependentRecommendItemResponseBean>? = null //书籍列表
    var recommendTitle: String? = null        //开启书籍推荐开关时候 书籍页的推荐标题
    var recommendText: String? = null         //开启书籍推荐开关时候 书籍页的推荐文本
    var recommendStyle: Int? = null           //书籍阅读模式   1--沉浸式阅读  2--普通式推荐  3--无敌式推荐
    /**
     * This bean only carries the code; nothing here counts how often the recommendation has been
     * shown.
     */
    var chapterDisplay: Int? = null           //显示方式: 		1：首次展示    0：每隔5次展示一次

}
