package com.garvebex.read.book.cafe.novel.viewmodel

import com.garvebex.read.book.cafe.novel.config.base.BaseViewMode

/**
 * Plain holder of constructor values for the two-button dialog; every one may be null.
 */
class SelectDialogViewModel(val title: String?, val content: String?, val confirm: String?, val cancel: String?) :
    BaseViewMode() {

}
