/*
 * Abstract loader whose load defaults to defaultConfig() and no listeners; every read of
 * glideInstance constructs a new GlideLoader.
 */
package com.garvebex.read.book.cafe.novel.config.tool.image

import android.widget.ImageView

abstract class ImageLoader {
    abstract fun load(imageView: ImageView, loadData: Any, config: ImageLoadConfig = defaultConfig(), listener: ImageLoadingListener? = null, bitmapListener: BitmapLoadingListener? = null)

    abstract fun clearCache()

    companion object {
        val glideInstance: ImageLoader
            get() = GlideLoader()
    }
}
