/*
 * Runs Runnables on RxJava schedulers once, after a delay, or periodically, and returns the
 * Disposable that can cancel the scheduled work. Each overload without a scheduler uses
 * Schedulers.computation(). Each overload without an error consumer logs failures through
 * LogUtils.loge with the tag "pool error". These shorter overloads all end in one of three full
 * ones that wrap the task. The wrapper catches anything the task throws, hands it to the error
 * consumer, and discards anything that consumer throws, so no exception escapes to the scheduler.
 */
package com.garvebex.read.book.cafe.novel.config.tool;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class ThreadPool {
    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private ThreadPool() {

    }

    public static Disposable submit(@NonNull final Scheduler scheduler, @NonNull final Runnable consumable, final @NonNull Consumer<Throwable> errorConsumable) {
        // scheduleDirect runs the wrapped task once, as soon as the scheduler gets to it.
        return scheduler.scheduleDirect(() -> {
            try {
                consumable.run();
            } catch (Throwable throwable) {
                try {
                    errorConsumable.accept(throwable);
                } catch (Throwable throwable1) {
                    // errors thrown by the error consumer are ignored
                }
            }
        });
    }

    public static Disposable submit(@NonNull final Runnable consumable, final @NonNull Consumer<Throwable> errorConsumable) {
        return submit(Schedulers.computation(), consumable, errorConsumable);
    }

    public static Disposable submit(@NonNull final Scheduler scheduler, @NonNull final Runnable consumable) {
        return submit(scheduler, consumable, throwable -> LogUtils.loge("pool error", throwable));
    }

    public static Disposable submit(@NonNull final Runnable consumable) {
        return submit(Schedulers.computation(), consumable);
    }

    /**
     * delay is in milliseconds; for example, 500 starts the task about half a second after the
     * call. Disposing the returned Disposable before then keeps the task from running.
     */
    public static Disposable submit(@NonNull final Scheduler scheduler, @NonNull final Runnable consumable, long delay, final @NonNull Consumer<Throwable> errorConsumable) {
        return scheduler.scheduleDirect(() -> {
            try {
                consumable.run();
            } catch (Throwable throwable) {
                try {
                    errorConsumable.accept(throwable);
                } catch (Throwable throwable1) {
                    // errors thrown by the error consumer are ignored
                }
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    public static Disposable submit(@NonNull final Runnable consumable, long delay, final @NonNull Consumer<Throwable> errorConsumable) {
        return submit(Schedulers.computation(), consumable, delay, errorConsumable);
    }

    public static Disposable submit(@NonNull final Scheduler scheduler, @NonNull final Runnable consumable, long delay) {
        return submit(scheduler, consumable, delay, throwable -> LogUtils.loge("pool error", throwable));
    }

    public static Disposable submit(@NonNull final Runnable consumable, long delay) {
        return submit(Schedulers.computation(), consumable, delay);
    }

    public static Disposable submit(@NonNull final Scheduler scheduler, @NonNull final Runnable consumable, long delay, long period, final @NonNull Consumer<Throwable> errorConsumable) {
        // The first run comes after delay milliseconds, and later runs follow every period
        // milliseconds. For example, delay 0 and period 1000 runs at once and then about once a
        // second until disposed. Because the wrapper swallows every exception, a failing run never
        // reaches the scheduler as an error.
        return scheduler.schedulePeriodicallyDirect(() -> {
            try {
                consumable.run();
            } catch (Throwable throwable) {
                try {
                    errorConsumable.accept(throwable);
                } catch (Throwable throwable1) {
                    // errors thrown by the error consumer are ignored
                }
            }

        }, delay, period, TimeUnit.MILLISECONDS);
    }

    public static Disposable submit(@NonNull final Runnable consumable, long delay, long period, final @NonNull Consumer<Throwable> errorConsumable) {
        return submit(Schedulers.computation(), consumable, delay, period, errorConsumable);
    }

    public static Disposable submit(@NonNull final Scheduler scheduler, @NonNull final Runnable consumable, long delay, long period) {
        return submit(scheduler, consumable, delay, period, throwable -> LogUtils.loge("pool error", throwable));
    }

    public static Disposable submit(@NonNull final Runnable consumable, long delay, long period) {
        return submit(Schedulers.computation(), consumable, delay, period);
    }

}
