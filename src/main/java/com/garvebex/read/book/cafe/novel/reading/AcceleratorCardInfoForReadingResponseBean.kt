/*
 * Reports an accelerator card's start time, today's total and current reading time in seconds, and
 * card count; every field may be null.
 */
package com.garvebex.read.book.cafe.novel.reading

import java.io.Serializable

class AcceleratorCardInfoForReadingResponseBean : Serializable {

    /**
     * 加速卡开始时间
     */
    val startTime: Long? = null

    /**
     * 当前日总阅读时间(秒)
     */
    val dayReadTime: Int? = null

    /**
     * 当前已阅读时间(秒)
     */
    val currentReadTime: Int? = null

    /**
     * 加速卡数量
     */
    val propNum: Int? = null

}
