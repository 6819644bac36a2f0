/*
 * Toasts a nullable string through ToastUtils, in short or long duration, and silently skips null,
 * empty or whitespace-only text.
 */
package com.garvebex.read.book.cafe.novel.config.tool

fun String?.showToast() {
    if (!this.isNullOrBlank()) {
        ToastUtils.showShort(this)
    }
}

fun String?.showToastLong() {
    if (!this.isNullOrBlank()) {
        ToastUtils.showLong(this)
    }
}
