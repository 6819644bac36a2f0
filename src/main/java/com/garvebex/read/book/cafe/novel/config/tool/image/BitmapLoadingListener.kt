/*
 * A callback pair reporting either a decoded Bitmap or a failure.
 */
package com.garvebex.read.book.cafe.novel.config.tool.image

import android.graphics.Bitmap

/**
 * Description: 加载监听器，用于当图片加载完成时回调
 */
interface BitmapLoadingListener {

    fun onSuccess(bitmap: Bitmap)

    fun onError()
}
