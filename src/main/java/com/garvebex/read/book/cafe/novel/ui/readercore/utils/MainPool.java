/*
 * Static shortcuts for scheduling a Runnable on an RxJava Scheduler once, after a delay or
 * periodically, with the main thread as the default. Each full-argument variant wraps the task so
 * that an Exception is passed to onError, and an Exception thrown by onError is dropped; Errors
 * are not caught. Overloads without onError log through LogUtils. Delays and periods are in
 * milliseconds, and the returned Disposable cancels a pending or repeating task.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import androidx.annotation.NonNull;

import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public final class MainPool {
    /**
     * Private constructor, so there are no instances and only static calls.
     */
    private MainPool() {}


    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull Runnable toRun, @NonNull Consumer<Throwable> onError){
        // Runs toRun once, as soon as the scheduler allows.
        return scheduler.scheduleDirect(()->{
            try{
                toRun.run();
            }catch (Exception e){
                try {
                    onError.accept(e);
                }catch (Exception ignore){}
            }
        });
    }

    public static Disposable submit(@NonNull Runnable toRun, @NonNull Consumer<Throwable> onError) {
        return submit(AndroidSchedulers.mainThread(), toRun, onError);
    }

    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull Runnable toRun) {
        return submit(scheduler, toRun, e -> LogUtils.loge("pool error", e));
    }

    public static Disposable submit(@NonNull Runnable toRun){
        return submit(AndroidSchedulers.mainThread(), toRun);
    }

    /**
     * The delay is counted from this call, in milliseconds.
     */
    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull Runnable toRun, long delay, @NonNull Consumer<Throwable> onError) {
        return scheduler.scheduleDirect(()->{
            try{
                toRun.run();
            }catch (Exception e){
                try {
                    onError.accept(e);
                }catch (Exception ignore){}
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    public static Disposable submit(@NonNull Runnable toRun, long delay, @NonNull Consumer<Throwable> onError) {
        return submit(AndroidSchedulers.mainThread(), toRun, delay, onError);
    }

    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull Runnable toRun, long delay){
        return submit(scheduler, toRun, delay, e -> LogUtils.loge("pool error", e));
    }

    public static Disposable submit(@NonNull Runnable toRun, long delay) {
        return submit(AndroidSchedulers.mainThread(), toRun, delay);
    }

    /**
     * The first run comes after delay and then again every period. With delay 1000 and period 100,
     * runs start near 1000, 1100 and 1200 ms. An exception in one run goes to onError and does not
     * stop later runs, because it is caught inside the task.
     */
    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull Runnable toRun, long delay, long period, @NonNull Consumer<Throwable> onError) {
        return scheduler.schedulePeriodicallyDirect(() -> {
            try {
                toRun.run();
            }catch (Exception e){
                try {
                    onError.accept(e);
                }catch (Exception ignore){}
            }
        }, delay, period, TimeUnit.MILLISECONDS);
    }

    public static Disposable submit(@NonNull Runnable toRun, long delay, long period, @NonNull Consumer<Throwable> onError){
        return submit(AndroidSchedulers.mainThread(), toRun, delay, period, onError);
    }

    public static Disposable submit(@NonNull Scheduler scheduler, @NonNull Runnable toRun, long delay, long period){
        return submit(scheduler, toRun, delay, period, e -> LogUtils.loge("pool error", e));
    }

    public static Disposable submit(@NonNull Runnable toRun, long delay, long period){
        return submit(AndroidSchedulers.mainThread(), toRun, delay, period);
    }
}
