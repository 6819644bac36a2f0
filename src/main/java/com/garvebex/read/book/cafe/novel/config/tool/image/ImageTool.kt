/*
 * Extension helpers for images. They fetch a Bitmap for a string through Glide, blur a Bitmap with
 * RenderScript, load data into an ImageView through ImageLoader.glideInstance, and save a Bitmap
 * as a JPEG under filesDir/pic. saveLocal encodes through toBytes, which can lower the JPEG
 * quality step by step until the bytes fit a size limit.
 */
package com.garvebex.read.book.cafe.novel.config.tool.image

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutionException

import kotlin.math.roundToInt

/**
 * submit().get() blocks the calling thread until Glide finishes; an empty string returns null
 * without calling Glide.
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun String.asBitmap(context: Context): Bitmap? {
    return if (this.isNotEmpty()) Glide.with(context).asBitmap().load(this).submit().get() else null
}

/**
 * The result has the scaled size. For example, a 200x100 bitmap with scaleRate 0.5 blurs and
 * returns a 100x50 bitmap. ScriptIntrinsicBlur accepts a radius only above 0 and up to 25.
 */
fun Bitmap.blur(context: Context = ActivityMgr.context, scaleRate: Float = 1f, blurRadius: Float = 15f): Bitmap {
    // 计算目标尺寸
    val width: Int = (this.width * scaleRate).roundToInt()
    val height: Int = (this.height * scaleRate).roundToInt()
    val inputBitmap = Bitmap.createScaledBitmap(this, width, height, false)
    // Serves as the target of the output allocation; copyTo overwrites its pixels with the blurred
    // ones.
    val outputBitmap = Bitmap.createBitmap(inputBitmap)
    val rs = RenderScript.create(context)
    val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    //输入的bitmap
    val tmpIn: Allocation = Allocation.createFromBitmap(rs, inputBitmap)
    //输出的bitmap
    val tmpOut: Allocation = Allocation.createFromBitmap(rs, outputBitmap)

    theIntrinsic.setRadius(blurRadius)
    theIntrinsic.setInput(tmpIn)
    theIntrinsic.forEach(tmpOut)
    tmpOut.copyTo(outputBitmap)
    // Once the result is copied into outputBitmap, the allocations, the script and the
    // RenderScript context are released.
    tmpIn.destroy()
    tmpOut.destroy()
    theIntrinsic.destroy()
    rs.destroy()
    return outputBitmap
}

fun defaultConfig(): ImageLoadConfig {
    return ImageLoadConfig.Builder().build()
}

fun ImageView.load(data: Any, config: ImageLoadConfig = defaultConfig()) {
    ImageLoader.glideInstance.load(this, loadData = data, config = config)
}

/**
 * Returns the saved file's path, or an empty string if writing throws. The name comes from the
 * current millisecond, so two saves within the same millisecond write to the same file. With
 * compress set, the bytes are capped at 1000 KB.
 */
fun Bitmap.saveLocal(context: Context, compress: Boolean = false): String {
    val folderFile = File(context.filesDir, "pic")
    if (!folderFile.exists()) {
        folderFile.mkdirs()
    }
    val picFileName = "${System.currentTimeMillis()}.jpg"
    lateinit var path: String
    val picFile = File(folderFile, picFileName)
    path = picFile.path
    var stream: FileOutputStream? = null
    try {
        stream = FileOutputStream(picFile)
        if (compress) stream.write(toBytes(1000))
        else stream.write(toBytes())
        stream.flush()
        stream.close()
    } catch (e: Exception) {
        path = ""
        e.printStackTrace()
    } finally {
        try {
            stream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return path
}

/**
 * When maxKB is 0 or less, the bitmap is encoded once at quality 100. Otherwise quality steps down
 * 100→50→20→10→6→2→1 and stops at 1 even if the data is still too large. For example, with maxKB
 * 1000 a 1.5 MB encoding is redone at 50, and if that gives 800 KB the loop ends.
 */
fun Bitmap.toBytes(maxKB: Int = -1): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    if (maxKB > 0) {
        var quality = 100//这里压缩倍率,100表示不压缩，70表示压缩率是30%
        while (byteArrayOutputStream.toByteArray().size > maxKB * 1024) {//循环判断如果压缩后图片是否大于最大限制，大于则继续压缩
            byteArrayOutputStream.reset()//重置baos
            quality = when (quality) {
                100 -> 50
                50 -> 20
                20 -> 10
                10 -> 6
                6 -> 2
                2 -> 1
                1 -> break
                else -> break
            }
            this.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)//这里压缩quality%，把压缩后的数据存放到baos中
        }
    } else {
        byteArrayOutputStream.reset()
        this.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    }
    val byteArray = byteArrayOutputStream.toByteArray()
    return byteArray
}
