/*
 * Contract for a reader's book source. It parses an Intent, loads book info and the chapter list,
 * and fetches or checks cached chapters by index. It also reports read progress and handles
 * bookshelf state. As a CoroutineScope, it can launch its own suspend work.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.data

import android.content.Intent
import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean
import kotlinx.coroutines.CoroutineScope

/**
 * 描述　：书籍数据interface
 */
interface BookData: CoroutineScope {
    var bookTitle:String
    val bookId:String
    fun parseIntent(intent: Intent)
    suspend fun initBookInfo()
    suspend fun getChapterList():List<SimpleChapterBean>
    val chapterCount:Int
    var chapterList:List<SimpleChapterBean>
    var targetChapterIndex:Int
    var continueRead:Boolean
    var isInBookShelf:Boolean
    var initBookSuccess:Boolean
    var bookType:String
    suspend fun requestChapter(chapterIndex: Int, otherCallback: Int = 0)
    suspend fun reportReadProgress(chapterIndex: Int)
    fun destroy()
    suspend fun addBookShelf()
    suspend fun checkChapterCache(chapterIndex: Int)
}
