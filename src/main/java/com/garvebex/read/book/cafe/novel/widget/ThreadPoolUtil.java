/*
 * Process-wide holder of two executors: a fixed pool of three threads per available processor for
 * general tasks (12 threads on 4 processors), and a single-thread executor that runs its tasks one
 * at a time in submission order.
 */
package com.garvebex.read.book.cafe.novel.widget;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {

    private static final ThreadPoolUtil manager = new ThreadPoolUtil();
    private ExecutorService service = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 3);
    private ExecutorService single = Executors.newSingleThreadExecutor();

    private ThreadPoolUtil() {
    }

    public static ThreadPoolUtil getInstance() {
        return manager;
    }

    //添加单线程池任务
    public void addSingleTask(Runnable runnable) {
        single.execute(runnable);
    }

    //添加普通的任务
    public void addTask(Runnable runnable) {
        service.execute(runnable);
    }
}
