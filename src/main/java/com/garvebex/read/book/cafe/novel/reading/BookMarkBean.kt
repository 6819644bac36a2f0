/*
 * Describes one bookmark: the book, chapter index and name, offset inside the chapter, creation
 * time and label.
 */
package com.garvebex.read.book.cafe.novel.reading

import androidx.room.PrimaryKey

import com.garvebex.read.book.cafe.novel.resources.BaseBean

class BookMarkBean : BaseBean() {
    /**
     * With autoGenerate, a 0 id lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var bookId: String = ""
    var chapterIndex: Int = 0
    var chapterName: String = ""
    var markIndexInChapter: Long = 0

    /**
     * 从书籍开头到当前章节的内容字符长度
     */
    var chapterBeforeSize: Long = 0
    var generateTime: Long = 0
    var markName: String = ""

}
