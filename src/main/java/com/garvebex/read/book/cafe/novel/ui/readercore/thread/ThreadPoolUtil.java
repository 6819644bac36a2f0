/*
 * Hands Runnables to one of two executors held by an eagerly created singleton: a fixed pool sized
 * at twice the available processors for parallel work, and a single-thread executor that runs its
 * tasks one at a time in submission order.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {

    private static final ThreadPoolUtil manager = new ThreadPoolUtil();
    // 线程池
    private ExecutorService service; //java.util.concurrent.ExecutorService 定义线程池
    private ExecutorService single;

    private ThreadPoolUtil(){
        //按当前CPU核心数的两倍创建固定大小的线程池
        service = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()*2);
        single = Executors.newSingleThreadExecutor();
    }

    public static ThreadPoolUtil getInstance(){
        return manager;
    }

    /**
     * Tasks queued here never overlap with each other.
     */
    public void addSingleTask(Runnable runnable){
        single.execute(runnable);
    }

    public void addTask(Runnable runnable){
        service.execute(runnable);
    }
}
