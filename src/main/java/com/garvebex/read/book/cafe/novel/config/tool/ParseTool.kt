/*
 * Holds top-level helpers for money and price text, colour blending, dp/px/sp conversion,
 * timestamps and durations, request bodies and keyword highlighting. Helpers that need resources
 * or display metrics fall back to ActivityMgr.getContext() when no context is passed.
 * toRequestBody changes the caller's map by adding shared parameters, then serialises it to JSON,
 * encrypts it and wraps it in a single data field. The duration formatter reads a bit mask to pick
 * which units appear and whether only the largest one is shown.
 */
package com.garvebex.read.book.cafe.novel.config.tool

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorInt

import com.google.gson.JsonObject
import com.torlalor.codec.CodecUtil
import com.torlalor.codec.proguardapp.report.StatReportShadow
import com.torlalor.codec.proguardapp.user.UserInfoShadow
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Allows an optional leading minus and then one or more digits; matches() requires the whole
 * string to fit.
 */
const val CURRENCY_FEN_REGEX = "\\-?[0-9]+"

/**
 *  人民币分  转 元
 */
@Throws(Exception::class)
fun Long.changeF2Y(): String {
    if (!this.toString().matches(Regex(CURRENCY_FEN_REGEX))) {
        throw Exception("金额格式有误")
    }
    val amount: String = toString()
    var flag = 0
    var amLong: String = amount
    // The sign is removed so digit counting and grouping work on the magnitude, and it is put back
    // at the end.
    if (amount[0] == '-') {
        flag = 1
        amLong = amount.substring(1)
    }
    val result = StringBuffer()
    // One or two digits are only fractions of a yuan: 5 gives 0.05 and 42 gives 0.42.
    if (amLong.length == 1) {
        result.append("0.0").append(amLong)
    } else if (amLong.length == 2) {
        result.append("0.").append(amLong)
    } else {
        // The digits before the last two form the whole-yuan part. They are appended from the
        // rightmost digit backwards with a comma after every third, and the buffer is then
        // reversed.
        val subWhole = amLong.substring(0, amLong.length - 2)
        var i = subWhole.length
        var j = 1
        while (i > 0) {
            // j counts the digits already taken from the right, so a comma goes before the 4th,
            // 7th and later ones. Example: 1234567 gives subWhole 12345, which is appended as
            // 543,21, reversed to 12,345 and finished as 12,345.67.
            if ((j - 1) % 3 == 0 && j != 1) result.append(",")
            val splitStr = subWhole.substring(subWhole.length - j, subWhole.length - j + 1)
            result.append(splitStr)
            i--
            j++
        }
        result.reverse().append(".").append(amLong.substring(amLong.length - 2))
    }
    if (flag == 1) {
        return "-$result"
    }
    return result.toString()
}

/**
 * 用指定颜色处理透明色（alpha），返回不透明的颜色
 * @param bgColor 用来混合的颜色 ,默认白色
 * @return 处理后的颜色
 */
fun @receiver:ColorInt Int.colorRemoveTransparent(@ColorInt bgColor: Int = -0x1): Int {
    // Each channel becomes (fg*a + bg*(255-a))/256, where a is this colour's alpha. Example:
    // 0x80FF0000 over white gives red (255*128+255*127)/256 = 254 and green and blue 255*127/256 =
    // 126.
    val alpha = (this ushr 24).toLong()
    val bgAlpha = (255 - (this ushr 24)).toLong()
    // Shifting left and then unsigned-right by 24 isolates one byte; shl 8 brings red to the top
    // byte and shl 16 brings green.
    val red = ((this shl 8 ushr 24) * alpha + (bgColor shl 8 ushr 24) * bgAlpha) / 256
    val green = ((this shl 16 ushr 24) * alpha + (bgColor shl 16 ushr 24) * bgAlpha) / 256
    val blue = ((this shl 24 ushr 24) * alpha + (bgColor shl 24 ushr 24) * bgAlpha) / 256
    // Subtracting 0x1000000 from a value below it leaves 0xFF in the top byte in two's complement,
    // so the result is always fully opaque.
    return (red.toInt() shl 16) - 16777216 + (green.toInt() shl 8) + blue.toInt()
}

/**
 * Convert dp to px.
 * @param context display metrics.
 * @return px.
 */
fun Float.dp2px(context: Context = ActivityMgr.getContext()): Int =
    (this * context.applicationContext.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density 2.75
 * is 27.5, and 28.0 truncates to 28.
 */
fun Int.dp2px(context: Context = ActivityMgr.getContext()): Int =
    (this * context.applicationContext.resources.displayMetrics.density + 0.5f).toInt()

/**
 * The 0.5 offset stays in the returned Float, so the result is half a pixel above the exact
 * product.
 */
fun Float.dp2pxFloat(context: Context = ActivityMgr.getContext()): Float =
    this * context.applicationContext.resources.displayMetrics.density + 0.5f

/**
 * Convert px to dp.
 * @param context display metrics.
 * @return dp.
 */
fun Float.px2dp(context: Context = ActivityMgr.getContext()): Int =
    (this / context.applicationContext.resources.displayMetrics.density + 0.5f).toInt()

fun Int.px2dp(context: Context = ActivityMgr.getContext()): Int =
    (this / context.applicationContext.resources.displayMetrics.density + 0.5f).toInt()

/**
 * The sp conversions use scaledDensity, which includes the user's font scale, so they differ from
 * the dp ones whenever that scale is not 1.
 */
fun Float.px2sp(context: Context = ActivityMgr.getContext()): Int =
    (this / context.applicationContext.resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun Int.px2sp(context: Context = ActivityMgr.getContext()): Int =
    (this / context.applicationContext.resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * Convert sp to px.
 * @param context display metrics.
 * @return px.
 */
fun Float.sp2px(context: Context = ActivityMgr.getContext()): Int =
    (this * context.applicationContext.resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun Int.sp2px(context: Context = ActivityMgr.getContext()): Int =
    (this * context.applicationContext.resources.displayMetrics.scaledDensity + 0.5f).toInt()


/**
 * Process-wide counter that starts at 100000; AtomicLong lets threads update it without locking.
 */
val atomicTime = AtomicLong(100000)

/**
 * Uses the currency of the default locale's country; Currency.getInstance throws
 * IllegalArgumentException when that locale has no supported country.
 */
fun getSymbol(): String {
    val c = Currency.getInstance(Locale.getDefault())
    return c.symbol
}

/**
 * Returns the midnight of the given date in the device time zone, moved back beforeDays calendar
 * days; a negative value moves it forward.
 */
fun getTimeStampBeforeXXDay(date: Date, beforeDays: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.MILLISECOND] = 0
    calendar.add(Calendar.DATE, -beforeDays)
    return calendar.timeInMillis
}

/**
 * Counts the whole days between the midnight 30 days ago and orderDateTime, clamped at 0. Example:
 * an order from yesterday noon lies 29.5 days after that point, and integer division gives 29.
 */
fun getContrastTime(orderDateTime: Long): Long {
    val costTime = (orderDateTime.toString().toLong() - getTimeStampBeforeXXDay(
        Date(),
        30
    )) / (24 * 60 * 60 * 1000)
    return if (costTime > 0) {
        costTime
    } else {
        0
    }
}

/**
 * 是否为今天（不早于今天零点）
 */
fun Long.isToday(): Boolean {
    // Compares only against today's midnight, so timestamps later than now also count as today.
    val date = Date(this)
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return !date.before(calendar.time)
}

/**
 * Changes the receiver in place. cid is always overwritten with 1, while each shared parameter is
 * added only when its key is absent, so values the caller set are kept.
 */
fun HashMap<String, Any?>.toRequestBody(existPublicParm: Boolean = true): RequestBody {
    this["cid"] = 1
    if (existPublicParm) {
        if (!containsKey("appVer")) this["appVer"] = BaseRequestParams.get_appVer()
        if (!containsKey("ver")) this["ver"] = BaseRequestParams.get_ver()
        if (!containsKey("userId")) this["userId"] = UserUtils.getUserId()
        if (!containsKey("token")) this["token"] = UserInfoShadow.getUserToken()
        if (!containsKey("deviId")) this["deviId"] = UserInfoShadow.getDeviceId()
        if (!containsKey("slang")) this["slang"] = BaseRequestParams.getSystemLanguage()
        if (!containsKey("language")) this["language"] = StatReportShadow.language
    }
    // The whole map is sent encrypted as {"data": ...}; a null result from encrypt becomes an
    // empty data string.
    val encrypt = CodecUtil.encrypt(this.toJson()) ?: ""
    val jsonObject = JsonObject().apply {
        addProperty("data", encrypt)
    }
    val requestBody = RequestBody.create(
        "application/json; charset=utf-8".toMediaTypeOrNull(),
        jsonObject.toString()
    )
    return requestBody
}

fun String.toMoney(): String {
    return "${ActivityMgr.getContext().getString(R.string.main_en_money_unit_txt)}${this}"
}

fun String.toOldMoney(): String {
    val price =
        ActivityMgr.getContext().getString(R.string.original_price_number_en_text, "${this.toDouble().toInt()}")
    return price
}

fun Double.toPercent(): String {
    // The pattern multiplies by 100 and keeps two decimals, so 0.1234 gives 12.34%.
    return DecimalFormat("0.00%").format(this)
}

fun Double.toPrice(): String {
    // Keeps up to two decimals and drops trailing zeros, so 3.10 gives 3.1 and 3.0 gives 3.
    val formatFloat = "#.##"
    return DecimalFormat(formatFloat).format(this)
}

fun Double.toDiscount(): Double {
    // Turns an off-fraction into a figure on a scale of ten: 0.2 gives 8.
    return (1 - this) * 10;
}

private fun toDoubleTwoFormat(value: Double): Double {
    // Rounds to two decimals. The 1e-7 nudge lifts values stored just under a .5 boundary, such as
    // 1.005 held as 1.00499..., so they round up to 1.01.
    return Math.round((value + 1e-7) * 100) / 100.toDouble()
}

fun toStringOneFormat(value: Double): String {
    // The value, already rounded to two decimals, is rounded again to one decimal by the
    // formatter, so 1.25 shows as 1.3.
    return String.format("%.1f", toDoubleTwoFormat(value))
}

fun toStringTwoFormat(value: Double): String {
    return String.format("%.2f", toDoubleTwoFormat(value))
}

fun Long?.orZero(): Long {
    return if (this == null) 0 else this!!
}

fun Int?.orZero(): Int {
    return if (this == null) 0 else this!!
}

@SuppressLint("SimpleDateFormat")
fun String.strToTime(regex: String = "yyyy-MM-dd HH:mm:ss"): String {
    // The receiver must be epoch milliseconds as text; non-numeric text makes toLong throw
    // NumberFormatException.
    return SimpleDateFormat(regex).format(Date(this.toLong().orZero()))
}

@SuppressLint("SimpleDateFormat")
fun Long.toTime(regex: String = "yyyy-MM-dd HH:mm:ss"): String {
    // An invalid pattern makes SimpleDateFormat throw, and that becomes an empty string; both time
    // helpers use the device's default time zone.
    return try {
        SimpleDateFormat(regex).format(Date(this))
    } catch (e: Exception) {
        ""
    }
}

/**
 * 余额锁定，倒计时显示时间
 */
fun Int.toCountDownTime(): String {
    // Shows at most the two largest units, led by the first nonzero one: 3725 s gives 1 hour 2
    // minutes with the seconds dropped, and 65 s gives 1 minute 5 seconds.
    val time: Long = this * 1000L
    val hour: Long = time / (60 * 60 * 1000)
    val min: Long = time % (60 * 60 * 1000) / (60 * 1000)
    val second: Long = time % (60 * 1000) / 1000
    val result: String
    if (hour > 0L) {
        result = "$hour${ActivityMgr.getContext().resources.getString(R.string.main_unit_hour2)}$min${
            ActivityMgr.getContext()
                .resources.getString(R.string.main_unit_minute2)
        }"
    } else if (min > 0L) {
        result = "$min${ActivityMgr.getContext().resources.getString(R.string.main_unit_minute2)}$second${
            ActivityMgr.getContext()
                .resources.getString(R.string.main_unit_second)
        }"
    } else {
        result = "$second${ActivityMgr.getContext().resources.getString(R.string.main_unit_second)}"
    }
    return result
}

private fun toYears(time: Long): Long {
    return toMonths(time) / 365
}

private fun toMonths(time: Long): Long {
    return toDays(time) / 30
}

private fun toDays(time: Long): Long {
    return toHours(time) / 24
}

private fun toHours(time: Long): Long {
    return toMinutes(time) / 60
}

private fun toMinutes(time: Long): Long {
    return toSeconds(time) / 60
}

private fun toSeconds(time: Long): Long {
    return time / 1000
}

/**
 * 时长转字符串
 * showTimeType 按位控制：第0~5位依次对应秒、分钟、小时、天、月、年，该位为0时显示此单位；
 * 第6位为0时只显示最大的一个单位
 */
fun Long.toTimeScope(showTimeType: Int): String {
    var time: Long = this
    val stringBuilder = StringBuffer()

    // Each mask sets every low-seven bit except the one under test, so that bit alone decides and
    // 0 means show. Example: 90061000 ms with 0b1000000 gives 1 day 1 hour 1 minute 1 second,
    // while 0 gives only 1 day.
    val secondflag = showTimeType or 0b01111110
    val isShowSecond = secondflag % 2 == 0
    val minuteflag = showTimeType or 0b01111101
    val isShowMinute = (minuteflag shr 1) % 2 == 0
    val hourflag = showTimeType or 0b01111011
    val isShowHour = (hourflag shr 2) % 2 == 0
    val dayflag = showTimeType or 0b01110111
    val isShowDay = (dayflag shr 3) % 2 == 0
    val monthflag = showTimeType or 0b01101111
    val isShowMonth = (monthflag shr 4) % 2 == 0
    val yearflag = showTimeType or 0b01011111
    val isShowYear = (yearflag shr 5) % 2 == 0
    val singleUnitflag = showTimeType or 0b00111111
    val isSingleUnit = (singleUnitflag shr 6) % 2 == 0


    // Years and months are fixed at 365 and 30 days; Long.MAX_VALUE itself lies outside this
    // range.
    if (time in 365L * 24 * 60 * 60 * 1000 until Long.MAX_VALUE) {
        if (isShowYear) {

            // In single-unit mode only the first shown unit is appended, and time is not reduced.
            // Later units are then skipped because the builder is no longer empty.
            if (!isSingleUnit || stringBuilder.isEmpty()) {
                stringBuilder.append("${time / (365L * 24 * 60 * 60 * 1000)}${ActivityMgr.getContext().getResources().getString(R.string.main_unit_year)}")
                if (!isSingleUnit) time %= (365L * 24 * 60 * 60 * 1000)
            }
        }

    }
    if (time >= 30L * 24 * 60 * 60 * 1000) {
        if (isShowMonth) {

            if (!isSingleUnit || stringBuilder.isEmpty()) {
                stringBuilder.append("${time / (30L * 24 * 60 * 60 * 1000)}${ActivityMgr.getContext().getResources().getString(R.string.main_unit_month)}")
                if (!isSingleUnit) time %= (30L * 24 * 60 * 60 * 1000)
            }
        }
    }
    // The smaller unit sizes are Int products that fit in Int; they are widened to Long for the
    // comparisons and divisions.
    if (time >= 24 * 60 * 60 * 1000) {
        if (isShowDay) {

            if (!isSingleUnit || stringBuilder.isEmpty()) {
                stringBuilder.append("${time / (24 * 60 * 60 * 1000)}${ActivityMgr.getContext().getResources().getString(R.string.main_unit_day)}")
                if (!isSingleUnit) time %= (24 * 60 * 60 * 1000)
            }
        }
    }
    if (time >= 60 * 60 * 1000) {
        if (isShowHour) {

            if (!isSingleUnit || stringBuilder.isEmpty()) {
                stringBuilder.append("${time / (60 * 60 * 1000)}${ActivityMgr.getContext().getResources().getString(R.string.main_unit_hour)}")
                if (!isSingleUnit) time %= (60 * 60 * 1000)
            }
        }
    }
    if (time >= 60 * 1000) {
        if (isShowMinute) {

            if (!isSingleUnit || stringBuilder.isEmpty()) {
                stringBuilder.append("${time / (60 * 1000)}${ActivityMgr.getContext().getResources().getString(R.string.main_unit_minute)}")
                if (!isSingleUnit) time %= (60 * 1000)
            }
        }
    }

    if (time >= 1000) {
        if (isShowSecond) {

            if (!isSingleUnit || stringBuilder.isEmpty()) {
                stringBuilder.append("${time / 1000}${ActivityMgr.getContext().getResources().getString(R.string.main_unit_second)}")
                if (!isSingleUnit) time %= (1000)
            }
        }
    }


    // An empty builder means the duration was below every shown unit, so 0 is printed in the
    // smallest shown unit. Example: 30 s with only minutes and hours shown gives 0 minutes.
    if (stringBuilder.isEmpty()) {
        if (isShowSecond) {
            stringBuilder.append(0).append(ActivityMgr.getContext().getResources().getString(R.string.main_unit_second))
        } else if (isShowMinute) {
            stringBuilder.append(0).append(ActivityMgr.getContext().getResources().getString(R.string.main_unit_minute))
        } else if (isShowHour) {
            stringBuilder.append(0).append(ActivityMgr.getContext().getResources().getString(R.string.main_unit_hour))

        } else if (isShowDay) {
            stringBuilder.append(0).append(ActivityMgr.getContext().getResources().getString(R.string.main_unit_day))

        } else if (isShowMonth) {
            stringBuilder.append(0).append(ActivityMgr.getContext().getResources().getString(R.string.main_unit_month))
        } else if (isShowYear) {
            stringBuilder.append(0).append(ActivityMgr.getContext().getResources().getString(R.string.main_unit_year))

        }

    }

    // Reached only when every unit bit is 1 and nothing can be shown; the text then falls back to
    // 0 seconds.
    if (stringBuilder.isEmpty()) {
        stringBuilder.append(0).append(ActivityMgr.getContext().getResources().getString(R.string.main_unit_second))

    }
    return stringBuilder.toString()
}

/**
 * 对目标文本指定需要变色的关键字，返回设置颜色后的文本
 * @param text 文本内容
 * @param keyword1 关键字
 */
fun matcherSearchContent(text: String?, keyword1: Array<String>): SpannableStringBuilder {
    val listSize = keyword1.size
    // Escaping works on this copy, so the caller's array keeps its original keywords; copyOf gives
    // nullable elements, hence the !! below.
    val keyword = keyword1.copyOf(listSize)
    val spannableStringBuilder = SpannableStringBuilder(text)
    for (i in 0 until listSize) {
        // Only *, ( and ) are escaped with a backslash. Any other regex metacharacters in a
        // keyword keep their regex meaning.
        if (keyword[i]!!.contains("*") || keyword[i]!!.contains("(") || keyword[i]!!.contains(")")) {
            keyword[i] = keyword[i]!!.toCharArray().map { c ->
                return@map if (c == '*' || c == '(' || c == ')') "\\$c" else c
            }.joinToString("")
        }
        // (?i) makes matching case-insensitive. Every match of every keyword gets the same colour
        // span, and matches from different keywords may overlap.
        val patternC = Pattern.compile("(?i)" + keyword[i])
        val matcherC = patternC.matcher(text.toString())
        while (matcherC.find()) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF8000")),
                matcherC.start(),
                matcherC.end(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannableStringBuilder
}
