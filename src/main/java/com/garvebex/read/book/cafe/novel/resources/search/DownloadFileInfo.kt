/*
 * Holds the state of one download as a Serializable record, with no logic of its own: an integer
 * status taken from the companion constants, byte counts, file paths and the source URL.
 */
package com.garvebex.read.book.cafe.novel.resources.search

import java.io.Serializable

class DownloadFileInfo : Serializable {

    companion object {
        const val DOWNLOAD_STATUS_PENDING: Int = 0
        const val DOWNLOAD_STATUS_DOWNLOADING: Int = 1
        const val DOWNLOAD_STATUS_DOWNLOADED: Int = 2
        const val DOWNLOAD_STATUS_ERROR: Int = 3
        const val DOWNLOAD_STATUS_PAUSE: Int = 4
    }

    var download_id: Int = 0
    /**
     * The default of 0 matches DOWNLOAD_STATUS_PENDING.
     */
    var download_status: Int = 0
    var enter_time: Long = 0
    var current_length: Long = 0
    var content_length: Long = 0

    var file_path: String? = null
    var file_tmp_path: String? = null
    var file_name: String? = null

    var url: String? = null
    var id: Int = 0
}
