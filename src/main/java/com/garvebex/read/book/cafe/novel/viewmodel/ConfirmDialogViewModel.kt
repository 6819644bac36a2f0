/*
 * Holds nullable srcPath, title, content and confirm values as read-only properties, with no
 * behaviour.
 */
package com.garvebex.read.book.cafe.novel.viewmodel

import com.garvebex.read.book.cafe.novel.config.base.BaseViewMode

class ConfirmDialogViewModel(val srcPath:Int?, val title: String?, val content: String?, val confirm:String?) :BaseViewMode() {


}
