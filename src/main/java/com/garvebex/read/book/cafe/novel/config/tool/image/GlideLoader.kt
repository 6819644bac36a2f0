/*
 * Wraps Glide behind the ImageLoader contract. For each call, load builds one Glide request from
 * an ImageLoadConfig and targets the given ImageView, while generateRequestOptions turns that
 * config into RequestOptions. The asBitmap flag picks a Bitmap or a Drawable request, and both
 * take an optional thumbnail, optional listeners and the same generated options. Options are built
 * in a fixed order: priority, placeholder and error images, disk and memory caching, size,
 * signature, then a transformation list with the crop step placed first. clearCache empties
 * Glide's disk cache on a coroutine, using ActivityMgr.context.
 */
package com.garvebex.read.book.cafe.novel.config.tool.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr
import com.garvebex.read.book.cafe.novel.config.tool.dp2px

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Description: Glide图片加载框架封装
 */
class GlideLoader : ImageLoader() {

    /**
     * Glide's clearDiskCache must run off the main thread, so the call goes through
     * GlobalScope.launch. The function returns at once, before the cache is cleared, and the job
     * is tied to no lifecycle.
     */
    override fun clearCache() {
        GlobalScope.launch {
            Glide.get(ActivityMgr.context).clearDiskCache()
        }
    }

    /**
     * CheckResult is suppressed because calls such as thumbnail and listener discard the builders
     * they return.
     */
    @SuppressLint("CheckResult")
    override fun load(
        view: ImageView,
        loadData: Any,
        config: ImageLoadConfig,
        listener: ImageLoadingListener?,
        bitmapListener: BitmapLoadingListener?
    ) {
        // The view's own context is used when present; otherwise ActivityMgr.context is used.
        val context = view.context ?: ActivityMgr.context
        // Both branches choose a thumbnail the same way. A thumbnail ratio above 0 wins, so 0.25
        // first shows the same image loaded at a quarter of the target size. Only when the ratio
        // is 0 or below is thumbnailUrl loaded as a separate quick request, and with neither set
        // there is no thumbnail.
        if (config.asBitmap) {
            //加载Bitmap
            val glide: RequestBuilder<Bitmap> = Glide.with(context)
                .asBitmap()
                .load(loadData)
            //设置缩略图
            if (config.thumbnail > 0F) {
                //加入缩略图的比例
                glide.thumbnail(config.thumbnail)
            } else if (config.thumbnailUrl != null) {
                //加入缩略图的URl
                glide.thumbnail(
                    Glide.with(context)
                        .asBitmap()
                        .load(config.thumbnailUrl)
                )
            }
            //加载监听
            if (listener != null || bitmapListener != null) {
                // The listener is attached only when at least one callback exists, and it serves
                // both the ImageLoadingListener and the BitmapLoadingListener, either of which may
                // be null.
                glide.listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener?.onError()
                        bitmapListener?.onError()
                        // Returning false lets Glide carry on with its own failure handling, so
                        // the error image from the options is still shown.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A ready but null Bitmap is reported to both listeners as a failure, so
                        // onSuccess(bitmap) here receives only a non-null Bitmap.
                        if (resource == null) {
                            listener?.onError()
                            bitmapListener?.onError()
                        } else {
                            listener?.onSuccess()
                            bitmapListener?.onSuccess(resource)
                        }
                        // Returning false lets the target put the Bitmap on the view as usual; the
                        // listeners hear about it before it is displayed.
                        return false
                    }
                })
            }
            // Options are applied after the thumbnail and listener, and into(view) starts the
            // request. A later load into the same view replaces any earlier request on it.
            glide.apply(generateRequestOptions(context!!, config))
                .into(view)
        } else {
            //加载Drawable
            val glide: RequestBuilder<Drawable> = Glide.with(context)
                .load(loadData)
            //设置缩略图
            if (config.thumbnail > 0F) {
                //加入缩略图的比例
                glide.thumbnail(config.thumbnail)
            } else if (config.thumbnailUrl != null) {

                //加入缩略图的URl
                glide.thumbnail(
                    Glide.with(context)
                        .load(config.thumbnailUrl)
                )
            }
            //加载监听
            if (listener != null) {
                // In the Drawable branch only the ImageLoadingListener is notified; a
                // BitmapLoadingListener passed in gets no callback.
                glide.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener.onError()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Any ready resource counts as success here, including null, unlike the
                        // Bitmap branch.
                        listener.onSuccess()
                        return false
                    }
                })
            }
            // Without a placeholder, the request goes out with just the generated options.
            if (config.placeholder == null) {
                this.let {
                    glide.apply(generateRequestOptions(context!!, config))
                        .into(view)
                }
            } else {
                // With a placeholder, it is set in the options and also loaded as a thumbnail
                // request that carries the same options. The placeholder therefore gets the same
                // crop, corners and effects as the final image.
                glide.apply(generateRequestOptions(context!!, config))
                    .thumbnail(
                        Glide.with(context)
                                .load(config.placeholder)
                                .apply(generateRequestOptions(context, config))
                    )
                    .into(view)
            }
        }
    }

    /**
     * Turns an ImageLoadConfig into Glide RequestOptions. load calls it for each main request, and
     * again for the placeholder thumbnail, so both requests match.
     */
    @SuppressLint("CheckResult")
    private fun generateRequestOptions(
        context: Context,
        config: ImageLoadConfig
    ): RequestOptions {
        // A new RequestOptions is built on each call, so settings from one load never carry over
        // to another.
        val requestOptions = RequestOptions()
        //设置图片加载的优先级
        val priority = when (config.priority) {
            // Each config Priority maps onto Glide's Priority of the same name. The when is
            // exhaustive, so any new enum value must be added here before the code compiles.
            ImageLoadConfig.Priority.HIGH -> Priority.HIGH
            ImageLoadConfig.Priority.NORMAL -> Priority.NORMAL
            ImageLoadConfig.Priority.LOW -> Priority.LOW
        }
        requestOptions.priority(priority)

        //加载默认和错误时的占位图
        if (config.placeholder != null) {
            // placeholder and errorImage are set only when present; when null, the options keep
            // Glide's default of none.
            requestOptions.placeholder(config.placeholder!!)
        }

        if (config.errorImage != null) {
            requestOptions.error(config.errorImage!!)
        }

        //设置图片缓存策略
        val diskCache = when (config.diskCacheStrategy) {
            // RESULT maps to Glide's RESOURCE, which caches the decoded, transformed image, and
            // SOURCE maps to DATA, which caches the original fetched data. ALL caches both and
            // NONE caches neither.
            ImageLoadConfig.DiskCache.ALL -> {
                DiskCacheStrategy.ALL
            }
            ImageLoadConfig.DiskCache.RESULT -> {
                DiskCacheStrategy.RESOURCE
            }
            ImageLoadConfig.DiskCache.SOURCE -> {
                DiskCacheStrategy.DATA
            }
            ImageLoadConfig.DiskCache.NONE -> {
                DiskCacheStrategy.NONE
            }
        }
        requestOptions.diskCacheStrategy(diskCache)

        //是否使用内存缓存
        if (!config.useMemoryCache) {
            // Memory caching stays at Glide's default unless useMemoryCache is false.
            requestOptions.skipMemoryCache(true)
        }

        if (config.overrideSize != null) {
            // overrideSize makes Glide decode at exactly width by height pixels instead of the
            // target's measured size.
            requestOptions.override(
                config.overrideSize!!.width,
                config.overrideSize!!.height
            )
        }

        //设置签名，如果没有设置，那么图片有更新时，用户看到的还是旧图片，设置以后就会看到新图
        if (!(config.tag == null || config.tag!!.isEmpty())) {
            // The tag is wrapped in a GlideUrl and used as the cache signature, so a different tag
            // for the same loadData gives a new cache key. A null or empty tag adds no signature.
            requestOptions.signature(GlideUrl(config.tag))
        }


        // Transformations run in list order. Crop, blur and grayscale are each inserted at index 0
        // below, so the final order is crop, blur, grayscale, then the circle or corner shape.
        // Example: CORNER with blur, grayScale and CENTER_CROP gives CenterCrop, Blur, Grayscale,
        // RoundedCorners.
        val transforms = arrayListOf<Transformation<Bitmap>>()

        //设置图片的显示类型和圆角
        when (config.loadType) {
            ImageLoadConfig.LoadType.CIRCLE -> {
                // CIRCLE adds only CircleCrop; corner and cornerPosition are ignored.
                transforms.add(CircleCrop())
            }
            ImageLoadConfig.LoadType.CORNER -> {

                // corner is passed through dp2px with the context before being used as the radius.
                val corner: Int = config.corner.dp2px(context)
                // Maps the requested corners to one CornerType, testing larger sets first: all
                // four, then each three-corner set, then pairs, then single corners. Because
                // contains is used, order and duplicates do not matter. Example: TOP_LEFT with
                // BOTTOM_RIGHT fails the four- and three-corner tests, misses TOP and LEFT, and
                // matches DIAGONAL_FROM_TOP_LEFT.
                val cornerType =
                    if (config.cornerPosition == null || config.cornerPosition!!.isEmpty()) {
                        // A null or empty cornerPosition rounds all four corners.
                        RoundedCornersTransformation.CornerType.ALL
                    } else {
                        val cornerPosition = config.cornerPosition ?: emptyArray()
                        if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT))
                        ) {
                            // In the three-corner tests that follow, each OTHER_* type is named
                            // after the one corner left square. For example, TOP_LEFT, TOP_RIGHT
                            // and BOTTOM_LEFT give OTHER_BOTTOM_RIGHT.
                            RoundedCornersTransformation.CornerType.ALL
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT))
                        ) {
                            //右下角
                            RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT))
                        ) {
                            //左下角
                            RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT))
                        ) {
                            //右上角
                            RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT))
                        ) {
                            //左上角
                            RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT))
                        ) {
                            // Only sets with at most two distinct corners reach the pair tests, so
                            // exactly one pair matches when two corners are given.
                            RoundedCornersTransformation.CornerType.TOP
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT))
                        ) {
                            RoundedCornersTransformation.CornerType.LEFT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT))
                        ) {
                            RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_LEFT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT))
                        ) {
                            RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_RIGHT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT))
                        ) {
                            RoundedCornersTransformation.CornerType.RIGHT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT)
                                    && cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT))
                        ) {
                            RoundedCornersTransformation.CornerType.BOTTOM
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_LEFT))) {
                            // A single corner rounds just that one.
                            RoundedCornersTransformation.CornerType.TOP_LEFT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.TOP_RIGHT))) {
                            RoundedCornersTransformation.CornerType.TOP_RIGHT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_LEFT))) {
                            RoundedCornersTransformation.CornerType.BOTTOM_LEFT
                        } else if ((cornerPosition.contains(ImageLoadConfig.CornerPosition.BOTTOM_RIGHT))) {
                            RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
                        } else {
                            // Reached only by entries matching none of the four positions, in
                            // which case all corners are rounded.
                            RoundedCornersTransformation.CornerType.ALL
                        }
                    }
                // The margin argument is 0, so the rounding is drawn at the image's own edges.
                transforms.add(
                    RoundedCornersTransformation(
                        corner, 0,
                        cornerType
                    )
                )
            }
            else -> Unit
        }
        //灰度图
        if (config.grayScale) {
            // Grayscale is put at the front, ahead of the shape transform.
            transforms.add(0, GrayscaleTransformation())
        }
        //模糊图
        if (config.blur) {
            // Blur is inserted later at index 0, so it runs before grayscale.
            transforms.add(0, BlurTransformation())
        }
        //图片裁剪方式
        if (config.cropType == ImageLoadConfig.CropType.CENTER_CROP) {
            // With nothing to combine, the built-in centerCrop option is used directly.
            if (transforms.size == 0) {
                requestOptions.centerCrop()
            } else {
                // CenterCrop goes first, so blur, grayscale and the shape work on the image
                // already cropped to the target's aspect ratio.
                transforms.add(0, CenterCrop())
                // MultiTransformation applies the list in order as one transformation.
                requestOptions.transform(MultiTransformation(transforms))
            }
        } else {
            // With no transforms, plain fitCenter is enough. Otherwise FitCenter goes first so
            // that effects and corners apply to the fitted image.
            if (transforms.size == 0) {
                requestOptions.fitCenter()
            } else {
                transforms.add(0, FitCenter())
                requestOptions.transform(MultiTransformation(transforms))
            }
        }
        // load applies these options to the main request and, when there is a placeholder, to its
        // thumbnail request.
        return requestOptions
    }
}
