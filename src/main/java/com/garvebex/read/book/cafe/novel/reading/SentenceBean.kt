/*
 * One sentence's range in the chapter text, with its text, from splitContent.
 */
package com.garvebex.read.book.cafe.novel.reading

import com.garvebex.read.book.cafe.novel.resources.BaseBean

class SentenceBean : BaseBean() {
    var start: Int = 0
    var end: Int = 0
    var content: String = ""
}
