/*
 * Adapts the banner library's ImageLoader to Glide. Each displayImage call starts a plain Glide
 * load of the path into the view. It then passes the same path, cast to String, to the load
 * extension with a centre-cropped config that has corner radius 10 and falls back to ic_icon. Both
 * context and imageView must be non-null.
 */
package com.garvebex.read.book.cafe.novel.config.tool.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.garvebex.read.book.cafe.novel.R

/**
 * Description: 图片加载框架 - Glide
 */
class BannerImageLoad :
    com.youth.banner.loader.ImageLoader() {

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        val config = ImageLoadConfig.Builder()
            .setLoadType(ImageLoadConfig.LoadType.CORNER)
            .setCropType(ImageLoadConfig.CropType.CENTER_CROP)
            .setPriority(ImageLoadConfig.Priority.NORMAL)
            .errorImage(R.drawable.ic_icon)
            .setCorner(10)
            .build()
        val glide: RequestBuilder<Drawable> =  Glide.with(context!!)
                .load(path)
        glide.into(imageView!!)
        imageView.load(path as String, config)
    }


}
