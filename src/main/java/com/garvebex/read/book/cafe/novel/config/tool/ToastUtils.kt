package com.garvebex.read.book.cafe.novel.config.tool

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.garvebex.read.book.cafe.novel.R

@SuppressLint("StaticFieldLeak")
object ToastUtils{
    /**
     * Sentinel for an unset color; setBg applies no tint while sBgColor equals it.
     */
    private const val COLOR_DEFAULT = -0x1000001
    private val view:View?=null
    /**
     * Every show is posted to the main looper, so callers may be on any thread.
     */
    private val HANDLER by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Holds at most one toast; each show cancels the previous one before creating its own.
     */
    private var sToast: Toast? = null
    /**
     * -1 means unset; only custom-view toasts read these offsets, and text toasts use fixed bottom
     * placement.
     */
    private var sGravity = -1
    private var sXOffset = -1
    private var sYOffset = -1
    private var sBgColor = COLOR_DEFAULT
    private var sBgResource = -1
    private var sMsgColor = COLOR_DEFAULT
    /**
     * Set the gravity.
     *
     * @param gravity The gravity.
     * @param xOffset The x-offset.
     * @param yOffset The y-offset.
     */
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        sGravity = gravity
        sXOffset = xOffset
        sYOffset = yOffset
    }

    /**
     * Set the color of background.
     *
     * @param backgroundColor The color of toast's background.
     */
    fun setBgColor(@ColorInt backgroundColor: Int) {
        sBgColor = backgroundColor
    }

    /**
     * Set the resource of background.
     *
     * @param bgResource The resource of toast's background.
     */
    fun setBgResource(@DrawableRes bgResource: Int) {
        sBgResource = bgResource
    }

    /**
     * Set the color of message.
     *
     * @param msgColor The color of message's text.
     */
    fun setMsgColor(@ColorInt msgColor: Int) {
        sMsgColor = msgColor
    }

    /**
     * Show the toast for a short period of time.
     *
     * @param text The text.
     */
    @JvmStatic
    fun showShort(text: CharSequence?) {
        if (text == null) return
        show(text, Toast.LENGTH_SHORT)
    }

    /**
     * Show the toast for a short period of time.
     *
     * @param resId The resource id for text.
     */
    @JvmStatic
    fun showShort(@StringRes resId: Int) {
        show(resId, Toast.LENGTH_SHORT)
    }

    /**
     * Show the toast for a short period of time.
     *
     * @param resId The resource id for text.
     * @param args  The args.
     */
    fun showShort(@StringRes resId: Int, vararg args: Any?) {
        // Without args the text skips String.format, so a literal '%' in it is shown as-is instead
        // of being parsed.
        if (args.isEmpty()) {
            show(resId, Toast.LENGTH_SHORT)
        } else {
            show(resId, Toast.LENGTH_SHORT, *args)
        }
    }

    /**
     * Show the toast for a short period of time.
     *
     * @param format The format.
     * @param args   The args.
     */
    fun String.showShort(vararg args: Any?) {
        if (args.isEmpty()) {
            show(this, Toast.LENGTH_SHORT)
        } else {
            show(this, Toast.LENGTH_SHORT, *args)
        }
    }

    /**
     * Show the toast for a long period of time.
     *
     * @param text The text.
     */
    fun showLong(text: CharSequence) {
        show(text, Toast.LENGTH_LONG)
    }

    /**
     * Show the toast for a long period of time.
     *
     * @param resId The resource id for text.
     */
    fun showLong(@StringRes resId: Int) {
        show(resId, Toast.LENGTH_LONG)
    }

    /**
     * Show the toast for a long period of time.
     *
     * @param resId The resource id for text.
     * @param args  The args.
     */
    fun showLong(@StringRes resId: Int, vararg args: Any?) {
        if (args.isEmpty()) {
            show(resId, Toast.LENGTH_LONG)
        } else {
            show(resId, Toast.LENGTH_LONG, *args)
        }
    }

    /**
     * Show the toast for a long period of time.
     *
     * @param format The format.
     * @param args   The args.
     */
    fun showLong(format: String, vararg args: Any?) {
        if (args.isEmpty()) {
            show(format, Toast.LENGTH_LONG)
        } else {
            show(format, Toast.LENGTH_LONG, *args)
        }
    }

    /**
     * Show the custom toast view for a long period of time.
     *
     * @param layoutId The id of layout.
     * @return the custom toast view
     */
    @JvmStatic
    fun showCustomLong(@LayoutRes layoutId: Int): View {
        // The toast is attached in a posted task, so changes made to the returned view before that
        // task runs still show.
        val view = getView(layoutId)
        show(view, Toast.LENGTH_LONG)
        return view
    }

    /**
     * Show the custom toast view for a short period of time.
     *
     * @param layoutId The id of layout.
     * @return the custom toast view
     */
    @JvmStatic
    fun showCustomShort(@LayoutRes layoutId: Int): View {
        val view = getView(layoutId)
        show(view, Toast.LENGTH_SHORT)
        return view
    }

    /**
     * Cancel the toast.
     */
    fun cancel() {
        if (sToast != null) {
            sToast!!.cancel()
            sToast = null
        }
    }

    private fun getView(@LayoutRes layoutId: Int): View {
            val inflate = ActivityMgr.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Null parent: root layout params from the XML are not applied to the inflated view.
        return inflate.inflate(layoutId, null)
    }

    private fun show(text: CharSequence, duration: Int) {
        HANDLER.post {
            // Runs on the main thread, so cancelling and replacing sToast here cannot race with
            // another show.
            cancel()
            val view = getView(R.layout.main_toast_custom_view)
            // With no context nothing is shown, and sToast stays null after the cancel above.
            ActivityMgr.context?.let {
                sToast = Toast(it)
                sToast?.view =view
                sToast?.setDuration(duration)
                val tvMsg:TextView =view.findViewById<TextView> (R.id.textView_toastText)!!
                tvMsg.text=text
                if (sMsgColor != COLOR_DEFAULT) {
                    tvMsg.setTextColor(sMsgColor)
                }
                // Padding is in pixels, 46 on each side, not scaled for density.
                tvMsg.setPadding(46,0,46,0)
                // Fixed bottom placement 220 px up; values from setGravity are ignored for text
                // toasts.
                sToast?.setGravity(Gravity.BOTTOM ,0, 220)
                setBg(tvMsg)
                sToast?.show()
            }
        }
    }

    private fun show(view: View, duration: Int) {
        HANDLER.post {
            cancel()
            ActivityMgr.context?.let {
                sToast = Toast(it)
                sToast?.view =view
                sToast?.setDuration(duration)
                // Gravity is applied if any of the three values was set; unset ones pass through
                // as -1.
                if (sGravity != -1 || sXOffset != -1 || sYOffset != -1) {
                    sToast?.setGravity(sGravity, sXOffset, sYOffset)
                }
                setBg()
                sToast?.show()
            }

        }
    }

    // Named arguments select the CharSequence overload instead of the String formatting one.
    private fun show(@StringRes resId: Int, duration: Int) {
        show(text = ActivityMgr.context.resources.getText(resId).toString(), duration = duration)
    }

    private fun show(@StringRes resId: Int, duration: Int, vararg args: Any?) {
        show(text = String.format(ActivityMgr.context.resources.getString(resId), *args), duration = duration)
    }

    private fun show(format: String, duration: Int, vararg args: Any?) {
        show(text = String.format(format, *args), duration = duration)
    }

    /**
     * A background resource takes precedence over a color. A color tints the toast view's
     * background and clears the text background when both backgrounds exist; otherwise it tints
     * whichever exists; with neither, it becomes the toast view's plain background.
     */
    private fun setBg(tvMsg: TextView) {
        val toastView = sToast!!.view
        if (sBgResource != -1) {
            toastView!!.setBackgroundResource(sBgResource)
            tvMsg.setBackgroundColor(Color.TRANSPARENT)
        } else if (sBgColor != COLOR_DEFAULT) {
            val background = toastView!!.background
            val msgView = tvMsg.background
            if (background != null && msgView != null) {
                background.colorFilter = PorterDuffColorFilter(sBgColor, PorterDuff.Mode.SRC_IN)
                tvMsg.setBackgroundColor(Color.TRANSPARENT)
            } else if (background != null) {
                background.colorFilter = PorterDuffColorFilter(sBgColor, PorterDuff.Mode.SRC_IN)
            } else if (msgView != null) {
                msgView.colorFilter = PorterDuffColorFilter(sBgColor, PorterDuff.Mode.SRC_IN)
            } else {
                toastView.setBackgroundColor(sBgColor)
            }
        }
    }

    /**
     * Same precedence as above, but with no text view only the toast view's own background is
     * tinted or replaced.
     */
    private fun setBg() {
        val toastView = sToast!!.view
        if (sBgResource != -1) {
            toastView!!.setBackgroundResource(sBgResource)
        } else if (sBgColor != COLOR_DEFAULT) {

            val background = toastView!!.background
                if (background != null) {
                    background.colorFilter = PorterDuffColorFilter(sBgColor, PorterDuff.Mode.SRC_IN)
                } else {
                    ViewCompat.setBackground(toastView, ColorDrawable(sBgColor))
                }
        }
    }
}
