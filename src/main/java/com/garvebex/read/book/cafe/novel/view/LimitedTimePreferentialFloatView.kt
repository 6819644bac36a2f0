/*
 * Shows a floating countdown that writes the remaining time into countDownTv once per second and
 * hides itself when done. startCountDown makes the view visible, then builds and starts a
 * CountDownTimer whose ticks store the remaining milliseconds in curTime. Detaching from the
 * window cancels the timer and sets isPause; reattaching builds a fresh timer from curTime so the
 * count resumes where it stopped. On finish the view is hidden and the optional listener is told,
 * while the close button cancels and hides without calling the listener.
 */
package com.garvebex.read.book.cafe.novel.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.garvebex.read.book.cafe.novel.R

/**
 * 限时优惠悬浮框
 */
class LimitedTimePreferentialFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var countDownEndListener: CountDownEndListener? = null


    /**
     * Remaining milliseconds at the last tick; 0 means there is nothing to resume on reattach.
     */
    private var curTime = 0L
    /**
     * True only between a detach that cancelled the timer and the next resume or tick.
     */
    private var isPause = false

    private var mCountDownTimer: CountDownTimer? = null

    private var countDownTv: TextView? = null
    private var closeIv: View? = null

    init {
        init()
    }



    private fun init() {
        val view = View.inflate(context, R.layout.limited_time_preferential_float_view, this)
        countDownTv = view.findViewById(R.id.countDownTv)
        closeIv = view.findViewById(R.id.closeIv)
        closeIv?.setOnClickListener {
            cancelCountDown()
            setVisibility(View.GONE)
        }
    }

    private fun initCountDownTimer(time: Long) {
        // The previous timer is cancelled first so two timers never update the same text.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            isPause = false
            mCountDownTimer = null
        }
        mCountDownTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(l: Long) {
                curTime = l
                setText(l)
                isPause = false
            }

            override fun onFinish() {
                curTime = 0L
                setVisibility(View.GONE)
                countDownEndListener?.end()
            }
        }


    }


    /**
     * 停止倒计时
     */
    fun cancelCountDown() {
        if (mCountDownTimer != null) {
            // Clearing curTime keeps onAttachedToWindow from restarting the countdown.
            curTime = 0L
            mCountDownTimer?.cancel()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (mCountDownTimer != null) {
            // Time spent detached is not counted, since the new timer starts from the last ticked
            // value.
            if (curTime != 0L && isPause) {
                initCountDownTimer(curTime)
                mCountDownTimer!!.start()
                isPause = false
            }
        }

    }

    override fun onDetachedFromWindow() {
        if (mCountDownTimer != null) {
            if (!isPause) {
                isPause = true
                mCountDownTimer!!.cancel()
            }
        }
        super.onDetachedFromWindow()
    }


    /**
     * 传入给定毫秒数，显示倒计时浮层
     */
    fun startCountDown(time: Long) {
        setVisibility(View.VISIBLE)
        initCountDownTimer(time)
        if (mCountDownTimer != null) {
            mCountDownTimer!!.start()
        }
    }

    /**
     * 回调方法
     */
    fun setCountDownEndListener(countDownEndListener: CountDownEndListener?) {
        this.countDownEndListener = countDownEndListener
    }

    /**
     * 倒计时完毕时回调的接口
     */
    interface CountDownEndListener {
        /**
         * 全部完成
         */
        fun end()
    }

    fun setText(mss: Long) {
        var mss = mss
        val time = StringBuilder()
        // Whole days of 86,400,000 ms are dropped. For 90,061,000 ms this leaves 3,661,000, which
        // becomes 1 h, 1 min and 1 s and shows "01:01:01".
        if (mss >= 24 * 3600 * 1000){
            mss -= (mss / (24 * 3600 * 1000) )*(24 * 3600 * 1000)
        }
        var hours :Long = 0
        if (3600 * 1000L <= mss){
            hours = mss / (3600 * 1000)
            mss -= hours * (3600 * 1000)
        }

        var minutes :Long = 0
        if (60 * 1000L <= mss){
            minutes = mss / (60 * 1000)
            mss -= minutes * (60 * 1000)
        }

        var seconds :Long = 0
        if (0L <= mss){
            seconds = mss / 1000

        }

        // Hours appear only when nonzero, so 125,000 ms shows "02:05"; seconds are truncated, so
        // 1,999 ms shows "00:01".
        if (hours > 0) {
            time.append(if (hours < 10) "0$hours:" else "$hours:")
        }

        time.append(if (minutes < 10) "0$minutes:" else "$minutes:")
            .append(if (seconds < 10) "0$seconds" else seconds.toString())

        countDownTv?.text = time.toString()
    }

    /**
     * true 显示
     * False 不显示
     */
    fun showCloseView(isShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden close button takes no layout space.
        closeIv?.visibility = if (isShow) VISIBLE else GONE
    }






}
