/*
 * Callbacks for each stage of a DownloadTask; pending, progress and paused also pass the offset
 * and total counts.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.listener

import l0.DownloadTask

interface DownloadListener {
    fun pending(task: DownloadTask, offset: Int, total: Int)
    fun progress(task: DownloadTask, offset: Int, total: Int)
    fun paused(task: DownloadTask, offset: Int, total: Int)
    fun error(task: DownloadTask, throwable: Throwable)
    fun warn(task: DownloadTask)
    fun completed(task: DownloadTask)
}
