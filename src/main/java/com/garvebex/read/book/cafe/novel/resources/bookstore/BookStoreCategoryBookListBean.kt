/*
 * Serializable group of bookstore books under one category, with a nullable flag for whether the
 * group is selected.
 */
package com.garvebex.read.book.cafe.novel.resources.bookstore

import java.io.Serializable

class BookStoreCategoryBookListBean : Serializable {
    //所有书籍列表
    var bookList: ArrayList<BookStoreBookListBean>?=null
    //书籍分类id
    var categoryId: Int = 0
    //书籍分类名称
    var categoryName:String?=null
    //是否被选中
    var isCheck:Boolean?=false
}
