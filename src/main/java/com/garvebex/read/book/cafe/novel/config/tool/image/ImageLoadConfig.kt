/*
 * Holds an immutable set of image-loading options built through the nested Builder. A caller
 * chains Builder setters, each storing one value and returning the same Builder, and then calls
 * build(). The constructor copies every builder field into properties whose setters are private,
 * so outside code can only read them. A field the caller never sets keeps a default that is
 * declared the same way in both classes: center crop, NORMAL load type and priority, corner radius
 * 3, disk cache ALL, memory cache on and no thumbnail. The nested enums and OverrideSize list the
 * values those properties can take.
 */
package com.garvebex.read.book.cafe.novel.config.tool.image

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr

/**
 * Built by Builder.build(), which passes itself in; every value comes from that builder.
 */
class ImageLoadConfig(builder: Builder) {
    companion object {
        /**
         * Default used when setCorner is never called; it is a plain Int and no unit is fixed
         * here.
         */
        const val DEFAULT_CORNER_RADIUS = 3
    }

    /**
     * Each property has a private setter, so after init it can only be read from outside this
     * class.
     */
    var cropType = CropType.CENTER_CROP
        private set
    var loadType = LoadType.NORMAL
        private set
    var priority = Priority.NORMAL
        private set
    var corner = DEFAULT_CORNER_RADIUS
        private set
    var diskCacheStrategy = DiskCache.ALL
        private set
    var useMemoryCache = true
        private set
    var placeholder: Drawable? = null
        private set
    var errorImage: Drawable? = null
        private set
    /**
     * Null means no particular corners were chosen.
     */
    var cornerPosition: Array<CornerPosition>? = null
        private set
    /**
     * Null means no override size was given.
     */
    var overrideSize: OverrideSize? = null
        private set

    //缩略图
    var thumbnail = 0f
        private set
    /**
     * Null unless setThumbnailUrl was called; thumbnail itself defaults to 0f.
     */
    var thumbnailUrl: String? = null
        private set

    //图片呈现形式
    var asBitmap = false
        private set
    var grayScale = false
        private set
    var blur = false
        private set
    var tag: String? = null
        private set

    /**
     * Takes a snapshot of the builder. Later setter calls on the same builder do not change this
     * config, but the Drawables and the cornerPosition array are shared references, not copies.
     */
    init {
        cropType = builder.cropType
        loadType = builder.loadType
        priority = builder.priority
        placeholder = builder.placeholder
        errorImage = builder.errorImage
        corner = builder.corner
        cornerPosition = builder.cornerPosition
        diskCacheStrategy = builder.diskCacheStrategy
        useMemoryCache = builder.useMemoryCache
        overrideSize = builder.overrideSize
        thumbnail = builder.thumbnail
        thumbnailUrl = builder.thumbnailUrl
        asBitmap = builder.asBitmap
        grayScale = builder.grayScale
        blur = builder.blur
        tag = builder.tag
    }

    /**
     * The fields are internal so the outer constructor can read them; their defaults repeat the
     * outer class's defaults.
     */
    class Builder {
        internal var cropType: CropType = CropType.CENTER_CROP
        internal var loadType = LoadType.NORMAL
        internal var priority = Priority.NORMAL
        internal var placeholder: Drawable? = null
        internal var errorImage: Drawable? = null
        internal var corner = DEFAULT_CORNER_RADIUS
        internal var cornerPosition: Array<CornerPosition>? = null
        internal var diskCacheStrategy = DiskCache.ALL
        internal var useMemoryCache = true
        internal var overrideSize: OverrideSize? = null

        internal var thumbnail = 0f
        internal var thumbnailUrl: String? = null

        internal var asBitmap = false
        internal var grayScale = false
        internal var blur = false
        internal var tag: String? = null

        fun setCropType(cropType: CropType): Builder {
            this.cropType = cropType
            return this
        }

        fun setLoadType(loadType: LoadType): Builder {
            this.loadType = loadType
            return this
        }

        fun setPriority(priority: Priority): Builder {
            this.priority = priority
            return this
        }

        /**
         * Resolves the resource at once through ActivityMgr.context, so that context must be ready
         * when this is called; ContextCompat.getDrawable may return null.
         */
        fun placeholder(@DrawableRes res: Int): Builder {
            this.placeholder = ContextCompat.getDrawable(ActivityMgr.context, res)
            return this
        }

        /**
         * Passing null clears a placeholder set earlier.
         */
        fun placeholder(placeholder: Drawable?): Builder {
            this.placeholder = placeholder
            return this
        }

        /**
         * Same immediate lookup as placeholder(res), again through ActivityMgr.context.
         */
        fun errorImage(@DrawableRes res: Int): Builder {
            this.errorImage = ContextCompat.getDrawable(ActivityMgr.context, res)
            return this
        }

        fun errorImage(errorImage: Drawable?): Builder {
            this.errorImage = errorImage
            return this
        }

        /**
         * Stored as given, with no sign or range check.
         */
        fun setCorner(corner: Int): Builder {
            this.corner = corner
            return this
        }

        /**
         * Keeps the caller's array itself, so changing that array later also changes the built
         * config.
         */
        fun setCornerPosition(cornerPosition: Array<CornerPosition>): Builder {
            this.cornerPosition = cornerPosition
            return this
        }

        fun setDiskCacheStrategy(diskCacheStrategy: DiskCache): Builder {
            this.diskCacheStrategy = diskCacheStrategy
            return this
        }

        fun useMemoryCache(useMemoryCache: Boolean): Builder {
            this.useMemoryCache = useMemoryCache
            return this
        }

        fun setOverrideSize(overrideSize: OverrideSize): Builder {
            this.overrideSize = overrideSize
            return this
        }

        /**
         * Stored without a range check.
         */
        fun setThumbnail(thumbnail: Float): Builder {
            this.thumbnail = thumbnail
            return this
        }

        fun setThumbnailUrl(thumbnailUrl: String): Builder {
            this.thumbnailUrl = thumbnailUrl
            return this
        }

        /**
         * 以位图形式显示
         */
        fun setAsBitmap(asBitmap: Boolean): Builder {
            this.asBitmap = asBitmap
            return this
        }

        fun setGrayScale(grayScale: Boolean): Builder {
            this.grayScale = grayScale
            return this
        }

        fun setBlur(blur: Boolean): Builder {
            this.blur = blur
            return this
        }

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }

        /**
         * Each call makes a new config from the builder's current state, so one builder can
         * produce several configs that differ.
         */
        fun build(): ImageLoadConfig {
            return ImageLoadConfig(this)
        }
    }

    enum class LoadType {
        NORMAL, CIRCLE, CORNER
    }

    enum class CropType {
        CENTER_CROP, NORMAL
    }

    enum class Priority {
        HIGH, NORMAL, LOW
    }

    enum class DiskCache {
        NONE, SOURCE, RESULT, ALL
    }

    enum class CornerPosition {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    /**
     * Width and height are held as given, with no validation.
     */
    class OverrideSize(val width: Int, val height: Int)
}
