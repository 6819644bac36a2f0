/*
 * Callback reporting whether an image load succeeded or failed.
 */
package com.garvebex.read.book.cafe.novel.config.tool.image

interface ImageLoadingListener {
    /**
     * 图片加载成功
     */
    fun onSuccess()

    /**
     * 图片加载失败
     */
    fun onError()
}
