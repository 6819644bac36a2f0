/*
 * Shared string constants for the livedatabus package, each a lowercase name with no class suffix.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.livedatabus

interface LiveDataBusConstants {
    companion object {
        const val TASK_LIST = "task_list"
        const val WEB_DOWNLOADED ="web_downloaded"
        const val SIGN_IN ="signin"
    }
}
