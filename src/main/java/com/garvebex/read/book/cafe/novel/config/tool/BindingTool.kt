/*
 * Supplies data-binding adapters and one conversion that layout XML attributes reach through the
 * generated binding code. Each one turns a bound, often nullable, value into view state such as
 * size, text, colour spans, visibility or an image load. Most adapters treat null as "leave the
 * view alone", though some substitute a default instead. They rely on helpers defined elsewhere
 * (dp2px, toTime, toPercent, toTimeScope, load) and keep no state between calls, so each binding
 * is independent. Multi-attribute adapters use requireAll = false, so any subset of their
 * attributes may be set.
 */
package com.garvebex.read.book.cafe.novel.config.tool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.image.BannerImageLoad
import com.garvebex.read.book.cafe.novel.config.tool.image.ImageLoadConfig
import com.garvebex.read.book.cafe.novel.config.tool.image.load
import com.garvebex.read.book.cafe.novel.resources.user.PicUploadBean
import com.youth.banner.Banner

import java.io.File

/**
 * Only an explicit true acts, and the height is replaced by the status bar height rather than
 * added to it; null or false leaves the view untouched.
 */
@BindingAdapter("addStatusBarHeight")
fun View.addStatusBarHeight(add: Boolean?) {
    if (add == null || !add) return
    layoutParams.height = StatusBarTool.getStatusBarHeight(context)
}


/**
 * databind 适配 Int 和 Long 类型
 */
@BindingConversion
fun convertNumberToInt(number: Number): Int {
    // Long values outside Int range are narrowed by toInt, so they lose their high bits rather
    // than failing.
    return number.toInt()
}

/**
 * A null alpha keeps the current alpha; the inner setAlpha call resolves to View's own member,
 * because a member always wins over an extension.
 */
@BindingAdapter("viewAlpha")
fun View.setAlpha(alpha: Float?) {
    alpha?.let {
        setAlpha(it)
    }
}


@BindingAdapter("bold")
fun TextView.setBold(bold: Boolean) {
    // Both branches take the default font family, so a custom typeface already on the view is
    // replaced whether bold is true or false.
    this.typeface = Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
}

@BindingAdapter("cutDownTime")
fun TextView.setCutDownTime(cutDownTime: Long?) {
    // Milliseconds become whole seconds by integer division before formatting, so 65999 ms gives
    // 65; null is treated as 0.
    text = (cutDownTime ?: 0L).div(1000).toInt().toCountDownTime()
}

@BindingAdapter(requireAll = false, value = ["widthDp", "heightDp"])
fun View.setDpLayout(widthDp: Int?, heightDp: Int?) {
    // A null dimension keeps its current size. Assigning layoutParams back makes the view request
    // a new layout, which mutating the object alone does not do.
    val layoutParams = layoutParams
    heightDp?.let { layoutParams.height = it.dp2px() }
    widthDp?.let { layoutParams.width = it.dp2px() }
    this.layoutParams = layoutParams
}

//实现协定
@BindingAdapter(
    requireAll = false,
    value = ["dynTxtMain", "dynTxtInsert", "dynTxtInsert2", "dynTxtInsert3", "dynTxtInsert4", "dynTxtInsert5"]
)
fun TextView.setDynTxt(
    dynTxtMain: String?, dynTxtInsert: String?, dynTxtInsert2: String?,
    dynTxtInsert3: String?, dynTxtInsert4: String?, dynTxtInsert5: String?
) {
    // Nulls are dropped and the remaining inserts shift left, so if only dynTxtInsert2 is set it
    // fills the first placeholder. With no inserts the text is left untouched, and a null main
    // string formats as empty.
    val dynTxtInserts = arrayListOf(
        dynTxtInsert, dynTxtInsert2, dynTxtInsert3, dynTxtInsert4, dynTxtInsert5
    )
    dynTxtInserts.filterNotNull().size.let {
        dynTxtInserts.filterNotNull().apply {
            if (it == 1) {
                text = String.format(dynTxtMain ?: "", this[0])
            } else if (it == 2) {
                text = String.format(dynTxtMain ?: "", this[0], this[1])
            } else if (it == 3) {
                text = String.format(dynTxtMain ?: "", this[0], this[1], this[2])
            } else if (it == 4) {
                text = String.format(dynTxtMain ?: "", this[0], this[1], this[2], this[3])
            } else if (it == 5) {
                text = String.format(dynTxtMain ?: "", this[0], this[1], this[2], this[3], this[4])
            }
        }
    }
}

@BindingAdapter("frequencyGenderBanner")
fun Banner.setFrequencyGenderBanner(list: ArrayList<String>?) {
    // All configuration is chained before start, so the banner begins with this loader, auto play
    // and a 5000 ms delay between pages.
    setImages(list)
        .setImageLoader(BannerImageLoad())
        .setDelayTime(5000)
        .isAutoPlay(true)
        .start()
}

@BindingAdapter("imgRes")
fun ImageView.setImgResValue(imgRes: Int?) {
    imgRes?.let {
        setImageResource(it)
    }
}

@BindingAdapter(
    requireAll = false,
    value = ["width", "height"]
)
/**
 * Values are raw pixels, unlike setDpLayout, and a null side keeps its current size.
 */
fun View.setLayout(width: Int?, height: Int?) {
    val layoutParams = this.layoutParams
    height?.let { layoutParams.height = it }
    width?.let { layoutParams.width = it }
    this.layoutParams = layoutParams
}

//实现文字部分颜色协定
@BindingAdapter(
    requireAll = false,
    value = ["partTxtContent", "partTxtColorRes", "partTxtColor", "partTxtContent2", "partTxtColorRes2", "partTxtColor2"]
)
fun TextView.setPatTextColor(
    partContent1: String?,
    partColorRes1: Int?, partColor1: Int?,
    partContent2: String?,
    partColorRes2: Int?, partColor2: Int?
) {
    // Spans are laid over whatever text the view holds when this runs, and only the first
    // occurrence of each part is coloured; a part that isn't found is skipped. A colour resource
    // wins over a raw colour when both are given. For example, text "Pay 10 coins" with part "10"
    // in red gets a span over indices 4 to 6.
    val txt = text
    val style = SpannableStringBuilder(txt)
    partContent1?.apply {
        if (partColorRes1 != null || partColor1 != null) {
            val startIndex = txt.indexOf(this)
            if (startIndex >= 0) style.setSpan(
                ForegroundColorSpan(
                    if (partColorRes1 != null) resources.getColor(
                        partColorRes1
                    ) else partColor1!!
                ), startIndex, startIndex + length
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    partContent2?.apply {
        if (partColorRes2 != null || partColor2 != null) {
            val startIndex = txt.indexOf(this)
            if (startIndex >= 0) style.setSpan(
                ForegroundColorSpan(if (partColorRes2 != null) resources.getColor(partColorRes2) else partColor2!!),
                startIndex,
                startIndex + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    text = style
}

@BindingAdapter("percentValue")
fun TextView.setPercentValueTxt(percentValue: Double?) {
    // A null value is shown as the percent form of 0.0.
    text = (percentValue ?: 0.0).toPercent()
}

@BindingAdapter("textDpSize")
fun TextView.setTextSize(textDpSize: Int) {
    // The size is read as dp, not the sp used by the plain setTextSize(float), so the user's font
    // scale has no effect.
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDpSize.toFloat())
}

@BindingAdapter(
    requireAll = false,
    value = ["time", "timeRegex"]
)
fun TextView.setTime(time: Long?, timeRegex: String?) {
    // A null time shows the current moment, and a null pattern falls back to year-month-day
    // hours:minutes:seconds.
    this.text = (time ?: System.currentTimeMillis()).toTime(timeRegex ?: "yyyy-MM-dd HH:mm:ss")
}

/**
 * 显示相对时间
 */
@BindingAdapter(
    requireAll = false,
    value = ["timeScope", "showTimeType"]
)
fun TextView.setTimeScope(timeScope: Long?, showTimeType: Int?) {
    // A null timestamp becomes 0 and a null type becomes 125 before both are passed to
    // toTimeScope.
    this.text = (timeScope ?: 0L).toTimeScope(
        showTimeType ?: 125
    )
}

@BindingAdapter(requireAll = false, value = ["tvHasContent", "tvContent", "tvContentDefault"])
fun TextView.setTvHintContent(
    tvHasContent: Boolean?,
    tvContent: String?,
    tvContentDefault: String?
) {
    // Null changes nothing. True shows the real content in dark grey. False shows the default text
    // in light grey. A null string keeps the current text, but the colour still changes.
    tvHasContent?.apply {
        if (tvHasContent) {
            setTextColor(Color.parseColor("#333333"))
            tvContent?.apply {
                text = this
            }
        } else {
            tvContentDefault?.apply {
                text = this
            }
            setTextColor(Color.parseColor("#CBCBCB"))
        }
    }
}

@BindingAdapter("underline")
fun TextView.setUnderline(underline: Boolean) {
    // The whole flag set is replaced, so false leaves only anti-aliasing and clears any other
    // paint flags set earlier, such as strike-through.
    paint.flags = if (underline) Paint.UNDERLINE_TEXT_FLAG else Paint.ANTI_ALIAS_FLAG
}

@BindingAdapter("verificationCodeInterval")
fun TextView.setVerificationCodeInterval(verificationCodeInterval: Int?) {
    // Elvis binds tighter than >=, so null counts as -1 in this test. A value of 0 or more shows a
    // non-clickable seconds countdown, exactly -1 shows the recapture text, and null or any other
    // negative shows the get-code text.
    when {
        verificationCodeInterval ?: -1 >= 0 -> {
            isClickable = false
            text =
                "${verificationCodeInterval ?: -1}${resources.getString(R.string.main_unit_second2)}"
        }
        verificationCodeInterval == -1 -> {
            isClickable = true
            text = resources.getString(R.string.recapture_text)
        }
        else -> {
            isClickable = true
            text = resources.getString(R.string.user_login_get_code_txt)
        }
    }
}

@BindingAdapter("viewBgSelect")
fun Button.setViewBgSelect(viewBgSelect: Boolean?) {
    viewBgSelect?.let { isSelected = it }
}

@BindingAdapter(
    requireAll = false,
    value = ["path", "filePath", "uri", "picUpload", "loadType", "cropType", "priority", "placeholder", "corner"]
)
fun ImageView.setImgBinding(
    path: String?,
    filePath: String?,
    uri: Uri?,
    picUpload: PicUploadBean?,
    loadType: ImageLoadConfig.LoadType?,
    cropType: ImageLoadConfig.CropType?,
    priority: ImageLoadConfig.Priority?,
    placeholder: Drawable?,
    corner: Int?
) {
    // The source is picked in order: a non-empty path, then filePath as a File, then uri, then the
    // upload bean's compressPath, cropPath, filePath and netPath. If none is set, an empty string
    // is loaded.
    var any: Any? = path

    if (path.isNullOrEmpty()) {
        if (!filePath.isNullOrEmpty()) {
            any = File(filePath)
        } else if (uri != null) {
            any = uri
        } else {
            any = ""
            picUpload?.let {
                when {
                    it.compressPath.isNotEmpty() -> {
                        any = File(it.compressPath)
                    }
                    it.cropPath.isNotEmpty() -> {
                        any = File(it.cropPath)
                    }
                    it.filePath.isNotEmpty() -> {
                        any = File(it.filePath)
                    }
                    it.netPath.isNotEmpty() -> {
                        any = it.netPath
                    }
                }
            }

        }
    }

    // Without a loadType, a positive corner selects CORNER. For example, corner = 8 gives CORNER
    // with radius 8, loadType CORNER with no corner gets radius 3, and every other case gets
    // radius 0. The placeholder also serves as the error image.
    val config = ImageLoadConfig.Builder()
        .setLoadType(
            loadType ?: if ((corner ?: 0) > 0) ImageLoadConfig.LoadType.CORNER else
                ImageLoadConfig.LoadType.NORMAL
        )
        .setCropType(cropType ?: ImageLoadConfig.CropType.CENTER_CROP)
        .setPriority(priority ?: ImageLoadConfig.Priority.NORMAL)
        .placeholder(placeholder)
        .errorImage(placeholder)
        .apply {
            when {
                corner != null -> {
                    setCorner(corner)
                }
                loadType != null && loadType == ImageLoadConfig.LoadType.CORNER -> {
                    setCorner(3)
                }
                else -> {
                    setCorner(0)
                }
            }
        }
        .build()

    load(any ?: "", config)
}

/**
 * 控制view可视
 */
@BindingAdapter(value = ["requisiteForVisible"])
fun View.setVisibleByRequisiteValue(requisiteVisible: Any?) {
    // Null hides the view. Empty strings and lists hide it, a Boolean maps directly, and any other
    // non-null value counts as present and shows it.
    requisiteVisible ?: run {
        this.visibility = View.GONE
        return
    }

    val isShow=when (requisiteVisible) {
        is String -> {
            requisiteVisible.isNotEmpty()
        }
        is List<*> -> {
            requisiteVisible.isNotEmpty()
        }
        is Boolean -> {
            requisiteVisible==true
        }
        else -> {
            true
        }
    }

    this.visibility = if(isShow) View.VISIBLE else View.GONE
}
