/*
 * Holds a book's display fields, each a non-null string defaulting to empty: id, title,
 * introduction, author, author id and cover.
 */
package com.garvebex.read.book.cafe.novel.reading

import androidx.databinding.BaseObservable

import java.io.Serializable

/*
* 用来表示书籍数据 不包含书籍的site 和bookId
* */
class BookInfoBean : BaseObservable(), Serializable {

    var id: String = ""
    var title: String = ""
    var introduce: String = ""
    var author: String = ""
    var authorId: String = ""

    var cover: String = ""
}
