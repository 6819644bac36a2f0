/*
 * Serializable bookstore entry that can nest itself. bookList and bookPage hold further
 * BookStoreBookListBean items, and categoryBookList groups books by category. Fields default to
 * zero, null or "0", so a partly filled object can still be read.
 */
package com.garvebex.read.book.cafe.novel.resources.bookstore

import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean
import java.io.Serializable

class BookStoreBookListBean : Serializable {
    var authorName: String? = null
    var bookIntro: String? = null    //书籍简介
    var bookList: ArrayList<BookStoreBookListBean>? = null    //所有的书籍列表
    var bookPage: MainListDataBean<BookStoreBookListBean>? = null    //所有的书籍列表
    var bookScore: BookScoreBean? = null    //书籍评分
    var bookTitle: String? = null    //书籍标题
    var cardType: Int = 0
    var category: BookStoreCategoryBean? = null
    var categoryBookList: ArrayList<BookStoreCategoryBookListBean>? = null
    var categoryId1: Int = 0
    var categoryId2: Int = 0
    var channelId: Int = 0
    var chapterCount: Int = 0    //总章节
    var coverUrl: String? = null    //书籍封面图
    var createTime: String? = null    //上架时间
    var fromSpecialCategoryId: Int = 0
    var isCheck: Boolean = false
    /**
     * isCollect and isContract use 0 and 1, but isOnline uses 1 for online and 2 for offline, so
     * its default of 0 is neither state.
     */
    var isCollect: Int = 0    //是否已添加到书架 0 false|1 true
    var isContract: Int = 0    //是否签约(0：未签约 | 1：已签约)
    var isOnline: Int = 0    //是否上线 1=上线 2=下线
    var lastChapterTime: String? = null
    var mId: Int = 0    //书籍id
    var mName: String? = null    //书籍名称
    var plotlabel: String? = null
    var promoteFinishTime: Long? = null
    var promoteLabel: String? = null    // 荐标签
    var readChapter: Int = 0
    var readChapterTitle: String? = null
    var sold: Int = 0    //书籍销量
    var specialTag: Int = 0
    var wordCount: Int = 0    //总字数
    /**
     * bookId is a String defaulting to "0", kept apart from the Int mId.
     */
    var bookId: String?        ="0"
    var writingProcess: Int? = 0    //书籍进度（0：未完结 | 1：已完结）
    var isFree: Int? = 0    // 是否免费 0 不免费 1 免费
    var isSole: Int? = 0  //是否独家 0非独家 1独家
    var userId: String?        ="0"

}
