/*
 * Serializable category record: id, display name and owning channel; name is a plain Java field
 * through @JvmField.
 */
package com.garvebex.read.book.cafe.novel.resources.bookstore

import java.io.Serializable

class BookStoreCategoryBean : Serializable {
    //分类id
    var categoryId: Int? = 0
    //分类名称
    @JvmField
    var name: String? = null
    //分类属于哪个频道
    var site: Int? = 0
}
