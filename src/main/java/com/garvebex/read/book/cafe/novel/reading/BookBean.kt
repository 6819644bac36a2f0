/*
 * Represents a book as one mutable, serializable object, built empty or copied from a book-details
 * response, a bookstore list item or a library book-info object. None of the copy constructors set
 * id, yet equals and hashCode depend only on id.
 */
package com.garvebex.read.book.cafe.novel.reading

import androidx.databinding.BaseObservable
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookScoreBean
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.GetBookDetailsBean

import java.io.Serializable

class BookBean() : BaseObservable(), Serializable {
    /**
     * Room primary key; stays empty until assigned, since no constructor sets it.
     */
    @PrimaryKey()
    var id: String = ""
    var title: String = ""

    /**
     * 简介
     */
    var introduce: String = ""
    var cover: String = ""
    var bookId: String = ""

    /**
     * 作者
     */
    var author: String = ""
    var category1Name: String = ""

    @Ignore
    var from: String = ""

    /** 排序(1.最近阅读 2.最近更新 3.最近上架  默认为1)  */
    @Ignore
    var sort: Int = 1

    @Ignore
    var chapterId: String = ""
    /**
     * Every copy constructor resets this to 0.
     */
    var updateTime: Long = 0

    /** 章节总数  */
    var chapterCount: Int = 0

    /**
     * 书籍文件大小
     */
    var size: Int = 0

    /**
     * 已读取文件大小 字符数
     */
    var wordCount: Int = 0

    /**
     * 当前读取章节index
     */
    var chapterIndexRecord: Int = 0

    /**
     * 当前读取位置的wordIndex
     */
    var wordIndexRecord: Int = 0

    /**
     * 0连载，1完本
     */
    var writingProcess: Int = 0
    var sold: Int = 0

    @Ignore
    var bookScore: BookScoreBean? = null
    /**
     * categoryId1, read_chapter, isCollect and the promotion fields are filled only by the
     * book-details constructor; the other two leave their defaults.
     */
    var categoryId1: Int = 0
    var read_chapter: Int = 0

    @Ignore
    var isCollect: Int = COLLECT_NO

    var userId: String? = null

    var promoteLabel: String? = null // 推广标签
    var promoteFinishTime: Long? = null // 推广结束时间

    companion object {
        const val COLLECT_NO = 0
        const val COLLECT_YES = 1
    }

    /**
     * Null strings fall back to "", and a missing bookId becomes "0", while 1024 becomes "1024".
     */
    constructor(responseBean: GetBookDetailsBean) : this() {
        val bookInfo = responseBean.bookInfo
        title = bookInfo.bookTitle ?: ""
        introduce = bookInfo.bookIntro ?: ""
        cover = bookInfo.coverUrl ?: ""
        sold = bookInfo.sold
        bookId = (bookInfo.bookId ?: 0).toString()
        author = bookInfo.authorName ?: ""
        updateTime = 0
        chapterCount = bookInfo.chapterCount
        // size and wordCount both get the total word count, in all three constructors.
        size = bookInfo.wordCount
        wordCount = bookInfo.wordCount
        categoryId1 = bookInfo.category?.categoryId ?: 0
        category1Name = bookInfo.category?.name ?: ""
        read_chapter = bookInfo.read_chapter
        isCollect = bookInfo.isCollect
        writingProcess = bookInfo.writingProcess
        bookScore = bookInfo.bookScore
        promoteLabel = bookInfo.promoteLabel
        promoteFinishTime = bookInfo.promoteFinishTime
    }

    constructor(from: BookStoreBookListBean) : this() {
        // Throws NullPointerException when the list item has no bookId.
        this.bookId = from.bookId!!
        this.updateTime = 0
        this.chapterCount = from.chapterCount
        this.size = from.wordCount
        this.wordCount = from.wordCount
        // Optional fields are copied only when present, and title and category name only when not
        // blank; otherwise the empty defaults remain.
        if (from.category != null && Utils.isNotBlank(from.category?.name)) {
            this.category1Name = from.category?.name!!
        }
        if (Utils.isNotBlank(from.bookTitle)) {
            this.title = from.bookTitle!!
        }
        if (from.writingProcess != null) {
            this.writingProcess = from.writingProcess!!
        }
        if (from.coverUrl != null) {
            this.cover = from.coverUrl!!
        }
        this.sold = from.sold
        if (from.bookIntro != null) {
            this.introduce = from.bookIntro!!
        }

        if (from.bookScore != null) {
            this.bookScore = from.bookScore
        }

        if (from.authorName != null) {
            this.author = from.authorName!!
        }

    }

    /**
     * Same mapping as the bookstore constructor, but writingProcess is a plain Int here and is
     * copied unconditionally.
     */
    constructor(from: com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookInfoBean) : this() {
        this.bookId = from.bookId!!
        this.updateTime = 0
        this.chapterCount = from.chapterCount
        this.size = from.wordCount
        this.wordCount = from.wordCount
        if (from.category != null && Utils.isNotBlank(from.category?.name)) {
            this.category1Name = from.category?.name!!
        }
        if (Utils.isNotBlank(from.bookTitle)) {
            this.title = from.bookTitle!!
        }
        this.writingProcess = from.writingProcess
        if (from.coverUrl != null) {
            this.cover = from.coverUrl!!
        }
        this.sold = from.sold
        if (from.bookIntro != null) {
            this.introduce = from.bookIntro!!
        }

        if (from.bookScore != null) {
            this.bookScore = from.bookScore
        }

        if (from.authorName != null) {
            this.author = from.authorName!!
        }

    }


    // region [equals & hashCode]
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class match: a subclass never equals a BookBean, even with the same id.
        if (BookBean::class.java != other?.javaClass) {
            return false
        }
        other as BookBean
        // An empty id equals only itself, so two fresh beans are unequal and a HashSet keeps both.
        if (this.id.isEmpty()) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        return true
    }

    /**
     * Consistent with equals, since equal beans always share id.
     */
    override fun hashCode(): Int {
        return this.id.hashCode()
    }
    // endregion

}
