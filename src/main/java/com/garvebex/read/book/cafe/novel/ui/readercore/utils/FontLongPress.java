/*
 * Touch listener that turns a held press into onPress callbacks and a release into onUp.
 * ACTION_DOWN stores the touch point and schedules onPress on the main thread through ThreadPool,
 * keeping the handle in disposable. Lifting the finger, or moving past the touch slop before the
 * first onPress, disposes that handle. The scheduled task and later touch events share the
 * canCancel and isMove flags, and every ACTION_DOWN resets both.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garvebex.read.book.cafe.novel.config.tool.ThreadPool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public class FontLongPress implements View.OnTouchListener{
    /**
     * Holds the pending task. DisposableHelper.set disposes whatever was stored before, so only
     * one task is live at a time, and setting null cancels it.
     */
    private AtomicReference<Disposable> disposable = new AtomicReference<>();
    private final Callback callback;
    private float xDown, yDown;
    private boolean canCancel = true;//是否为够按下时间
    private boolean isMove = false;//是否移动
    public FontLongPress(Callback callback){
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setPressed(true);
                xDown = event.getX();
                yDown = event.getY();
                isMove = false;
                canCancel = true;
                // Replaces and disposes any earlier task, so a new press cannot leave an old one
                // running. The task clears canCancel before calling onPress, which stops later
                // moves from cancelling it.
                DisposableHelper.set(disposable, ThreadPool.submit(AndroidSchedulers.mainThread(), () -> {
                    canCancel = false;
                    callback.onPress(v);
                }, 1000L,100L));
                return true;
            }
            case MotionEvent.ACTION_UP:
                // falls through to ACTION_CANCEL
            case MotionEvent.ACTION_CANCEL:{
                v.setPressed(false);
                DisposableHelper.set(disposable, null);
                // onUp runs on release or cancel even after onPress fired, but not once the finger
                // has moved past the slop.
                if (!isMove){
                    callback.onUp(v);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:{
                /**
                 * 长按过程中移动则取消
                 */
                if (canCancel && !isMove){
                    // Reached only before the first onPress and before any move past the slop;
                    // after either, movement is ignored. The slop is the platform's scaled touch
                    // distance for the view's context.
                    float slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    isMove = Math.abs(xDown - event.getX()) > slop || Math.abs(yDown - event.getY()) > slop;
                    if (isMove){
                        DisposableHelper.set(disposable, null);
                    }
                }
                return true;
            }
            // Returning true for every action consumes the event, so the view's own onTouchEvent
            // does not run.
            default: return true;
        }
    }

    public interface Callback{
        void onPress(View v);

        void onUp(View v);
    }
}
