/*
 * An OkHttp interceptor that, at level BASIC, writes one line before each call with the method and
 * URL. After the call it writes a second line with the status code, the URL of the final request
 * and the elapsed milliseconds, or a failure line when the chain throws. The level is read on
 * every call, so setLevel can switch logging while calls are running.
 */
package com.garvebex.read.book.cafe.novel.net.network.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call through the given Logger: at BASIC the request line, then the response code and
 * the time taken. At NONE it only passes the call on.
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BASIC
    }

    public abstract static class Logger {
        public abstract void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile so that a level set on one thread is seen by calls running on OkHttp's threads. It
     * starts at NONE, so nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        // A null level is stored as NONE, so intercept never compares against null.
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and the same IOException is rethrown, so callers still see it;
            // no timing line is written in that case.
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log("<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        return response;
    }
}
