/*
 * Serializable bookstore tab settings: id, display order, type, optional jump URL, and separate
 * names and colors for the selected and unselected states.
 */
package com.garvebex.read.book.cafe.novel.resources.bookstore

import java.io.Serializable

class BookStoreTabBean: Serializable {
   var id = 0
   var selectColor:String? = null

    var jumpUrl:String? = null

    var isDefault = 0
    @JvmField
    var selectTabName:String?=null

    var showOrder = 0

    var tabType = 0

    var unselectColor:String? = null

    var tabNameType = 0

    var unselectTabName:String? = null
}
