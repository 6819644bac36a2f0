/*
 * Shows the time left as three digit pairs and drives them with a CountDownTimer. startCountDown
 * replaces any running timer, and each tick and the finish redraw the digits through showTime.
 * Detaching from the window cancels the timer so it stops updating the view.
 */
package com.garvebex.read.book.cafe.novel.commonlib.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.garvebex.read.book.cafe.novel.databinding.CountDownViewBinding;

/**
 * Countdown shown as HH:MM:SS digit pairs (count_down_view), ticking each second.
 */
public class CountDownView extends LinearLayout {

    public interface OnCountDownEndListener {
        void onCountDownEnd();
    }

    private final CountDownViewBinding binding;
    private CountDownTimer mTimer;
    private OnCountDownEndListener mEndListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CountDownViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The view shows 00:00:00 before any countdown is run.
        showTime(0);
    }

    public void setCountDownEndListener(OnCountDownEndListener listener) {
        mEndListener = listener;
    }

    /**
     * Starts counting down from millis, replacing a countdown already running.
     */
    public void startCountDown(long millis) {
        cancelCountDown();
        showTime(millis);
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                // mTimer is cleared before the listener runs, so a listener that starts a new
                // countdown keeps that new timer.
                mTimer = null;
                if (mEndListener != null) {
                    mEndListener.onCountDownEnd();
                }
            }
        };
        mTimer.start();
    }

    public void cancelCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void showTime(long millis) {
        // Milliseconds are rounded up to whole seconds, so 1500 ms shows 00:00:02, and the display
        // reaches 00:00:00 only at zero.
        long totalSeconds = (millis + 999) / 1000;
        // Hours stop at 99 to fit two digits: 400000 s is 111 h, which is shown as 99.
        long hours = Math.min(totalSeconds / 3600, 99);
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        binding.hourLeftTv.setText(String.valueOf(hours / 10));
        binding.hourRightTv.setText(String.valueOf(hours % 10));
        // The mill views hold the minutes.
        binding.millLeftTv.setText(String.valueOf(minutes / 10));
        binding.millRightTv.setText(String.valueOf(minutes % 10));
        binding.secondsLeftTv.setText(String.valueOf(seconds / 10));
        binding.secondsRightTv.setText(String.valueOf(seconds % 10));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCountDown();
        super.onDetachedFromWindow();
    }
}
