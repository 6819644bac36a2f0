/*
 * Holds shared string keys for passing book-reading data in bundles and extras, plus a few numeric
 * limits, as compile-time constants in a companion object so they are read without an instance.
 */
package com.garvebex.read.book.cafe.novel.consts

interface BookDataConst {

    companion object {
        const val BUNDLE_NAME = "BUNDLE_NAME"

        const val READ_BOOK_REPORT_BEAN = "read_book_report_bean"

        const val ForceChapter = "ForceChapter"//强制章节

        //本地文件的 bookID
        const val EXTRA_BOOK_LOCAL_ID = "book_local_id"
        const val EXTRA_BOOK_PATH = "book_path"
        /**
         * The two constants below are the type values defined for this key.
         */
        const val EXTRA_BOOK_TYPE = "book_type"
        const val EXTRA_BOOK_TYPE_TXT = "txt"
        const val EXTRA_BOOK_TYPE_NET = "net"
        //txt 小说：章节字数限制
        const val TXT_BOOK_CHAPTER_MAX_LENGTH = 20000

        const val EXTRA_CONTINUE_READ = "continue_read" // 是否继续阅读小说
        /**
         * -1 cannot be a real list position, so it marks that no chapter is chosen.
         */
        const val BOOK_INVALID_CHAPTER_INDEX = -1 // 无效的章节索引
        const val EXTRA_BOOK_AUTO_ADD_SHELF =
            "auto_add_shelf" // 是否自动加入书架
        const val EXTRA_BOOK_READ_SPEND = "book_read_spend" //阅读的花费
        const val IS_JOIN_SHELF = "isJoinShelf"//是否加入书架
    }
}
