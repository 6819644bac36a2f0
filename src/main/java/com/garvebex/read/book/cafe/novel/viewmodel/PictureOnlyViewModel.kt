/*
 * Holds a nullable srcPath integer and a nullable url string, and defines no behaviour.
 */
package com.garvebex.read.book.cafe.novel.viewmodel

import com.garvebex.read.book.cafe.novel.config.base.BaseViewMode

class PictureOnlyViewModel(val srcPath: Int?, val url: String?) : BaseViewMode() {

}
