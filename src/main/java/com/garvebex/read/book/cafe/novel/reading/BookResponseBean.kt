/*
 * Carries a book as returned by the server: categories, channel, author, title, cover, purchase
 * and shelf status, latest and next chapter, site, word count and writing state. Every field is a
 * val that starts as null, so each read must handle absence. bookId is a String here while
 * BookRecordResponseBean carries it as a Long, so matching the two needs a conversion.
 */
package com.garvebex.read.book.cafe.novel.reading

import com.garvebex.read.book.cafe.novel.resources.BaseBean

class BookResponseBean : BaseBean() {
    /**
     * 一级分类id
     */
    val categoryId1: Int? = null

    /**
     * 二级分类id
     */
    val categoryId2: Int? = null

    /**
     * 内容渠道ID
     */
    val channelId: Int? = null

    /**
     * 作者名
     */
    val authorName: String? = null

    /**
     * 书籍标题
     */
    val bookTitle: String? = null

    /**
     * 简介
     */
    val bookIntro: String? = null

    /**
     * 一级分类名字
     */
    val bookCategory1Name: String? = null

    /**
     * 二级分类名字
     */
    val bookCategory2Name: String? = null

    /**
     * 书籍ID
     */
    val bookId: String? = null

    /**
     * 内容渠道
     */
    val bookChannel: BookChannelResponseBean? = null

    /**
     * 章节总数
     */
    val chapterCount: Int? = null

    /**
     * 内容ID
     */
    val contentId: String? = null

    /**
     * 封面
     */
    val coverUrl: String? = null

    /**
     * 是否购买 0 isUnBuy 1 isBuy
     */
    val isBuy: Int? = null

    /**
     * 是否上线 0、未上架 1、已上架
     */
    val isOnline: Int? = null

    /**
     * 最后阅读章节ID
     */
    val lastChapterId: String? = null

    /**
     * 最后更新时间
     */
    val lastChapterTime: Long? = null

    /**
     * 最新章节标题
     */
    val lastChapterTitle: String? = null

    /**
     * 下一章节内容ID
     */
    val nextContentId: String? = null

    /**
     * 下一章节序号
     */
    val nextOrder: Int? = null

    /**
     * site
     */
    val site: Int? = null

    /**
     * 原始标题
     */
    val title: String? = null

    /**
     * 总字数
     */
    val wordCount: Long? = null

    /**
     * 0连载，1完本
     */
    val writingProcess: Int? = null
    /**
     * sort has no description; like the rest it is a nullable val, so callers must treat it as
     * possibly absent.
     */
    val sort: Int? = null

}
