/*
 * Serializable record of a local text book file, with its path, size, edit time, charset and
 * chapter flag.
 */
package com.garvebex.read.book.cafe.novel.bean

import java.io.Serializable

class TxtBookInfo : Serializable {
    //路径
    var path: String? = null
    var fileEditTime: Long = 0
    var fileLength: Long = 0
    var bookId: String? = null
    var bookTitle: String? = null
    var localFileName: String? = null
    var charset = "utf-8"
    var chapterCreated = false
    /**
     * Prints only the path, edit time, length and id.
     */
    override fun toString(): String {
        return "TxtBookInfo(path=$path, fileEditTime=$fileEditTime, fileLength=$fileLength, bookId=$bookId)"
    }
}
