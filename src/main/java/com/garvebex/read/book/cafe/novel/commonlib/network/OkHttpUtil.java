/*
 * Static helpers that configure OkHttp clients. getInterceptor builds one of four interceptors
 * chosen by number. setCache attaches a 50 MB disk cache and registers a cache interceptor at both
 * interceptor stages. setHttpConfig sets 7-second timeouts and retry on connection failure.
 * RequestManager uses setHttpConfig and interceptor type 3.
 */
package com.garvebex.read.book.cafe.novel.commonlib.network;

import com.orhanobut.logger.Logger;
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr;
import com.garvebex.read.book.cafe.novel.config.tool.NetUtils;
import com.garvebex.read.book.cafe.novel.net.network.interceptor.LoggingInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 配置信息
 */
public class OkHttpUtil {

    /**
     * 添加拦截器方式
     * @param requestType 请求类型
     * @return 拦截器
     */
    public static Interceptor getInterceptor(int requestType) {
        // Any requestType outside 0 to 3 returns null, which OkHttp's addInterceptor would reject.
        Interceptor customInterceptor = null;
        switch (requestType) {
            case 0:
                // 日志拦截器
                LoggingInterceptor interceptor = new LoggingInterceptor(new LoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Logger.t("-NET-").d(message);
                    }
                });
                customInterceptor = interceptor.setLevel(LoggingInterceptor.Level.NONE);
                break;
            case 1:
                //缓存数据拦截器
                customInterceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        //如果没有网络，则启用 FORCE_CACHE
                        if (!NetUtils.isNetworkAvailable(ActivityMgr.INSTANCE.getContext())) {
                            request = request.newBuilder()
                                    .cacheControl(CacheControl.FORCE_CACHE)
                                    .build();
                        }
                        Response originalResponse = chain.proceed(request);
                        // Connectivity is checked again after the call, so the header chosen
                        // depends on the state at response time.
                        if (NetUtils.isNetworkAvailable(ActivityMgr.INSTANCE.getContext())) {
                            // max-age=0 makes a stored response stale at once, so online requests
                            // go back to the network.
                            originalResponse = originalResponse.newBuilder()
                                    .header("Cache-Control", "public, max-age=" + 0)
                                    .removeHeader("Pragma")
                                    .build();
                        } else {
                            // 60*60*24*28 = 2,419,200 seconds, so an offline response up to 28
                            // days stale is accepted.
                            originalResponse = originalResponse.newBuilder()
                                    //设置28天无网络读取
                                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60*60*24*28)
                                    .removeHeader("Pragma")
                                    .build();
                        }
                        return originalResponse;
                    }
                };
                break;
            case 2:
                //添加请求公共参数
                customInterceptor = new AddCommonParmInterceptor();
                break;
            case 3:
                // header() replaces any existing value, so these three headers always take these
                // values. Method and body are copied so the request itself does not change.
                customInterceptor = chain -> {
                    Request oldRequest = chain.request();
                    // 添加新的头信息
                    Request.Builder requestBuilder = oldRequest.newBuilder()
                            .header("AppType", "TPOS");
                    Request newRequest = requestBuilder.build()
                            .newBuilder()
                            .header("Content-Type", "application/json;charset=UTF-8")
                            .header("Accept","application/json")
                            .method(oldRequest.method(), oldRequest.body())
                            .build();

                    return chain.proceed(newRequest);
                };
        }
        return customInterceptor;
    }

    /**
     * 给 OkHttpClient 设置缓存
     * @param builder builder
     * @param cacheInterceptor 缓存拦截器
     */
    public static void setCache(OkHttpClient.Builder builder, Interceptor cacheInterceptor) {
        File httpCacheDirectory = new File(ActivityMgr.INSTANCE.getContext().getExternalCacheDir(), "orangeCache");
        //设置缓存 50M
        Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024);
        // Registered as an application interceptor so its offline request rewrite happens before
        // the cache lookup, and as a network interceptor so its header rewrite happens before
        // responses reach the cache.
        builder.cache(cache).addInterceptor(cacheInterceptor).addNetworkInterceptor(cacheInterceptor);
    }

    /**
     * 设置OkHttpClient的相关参数
     * @param builder
     */
    public static void setHttpConfig(OkHttpClient.Builder builder) {
        // 设置超时时间
        builder.connectTimeout(7L, TimeUnit.SECONDS);
        builder.readTimeout(7L, TimeUnit.SECONDS);
        builder.writeTimeout(7L, TimeUnit.SECONDS);
        // 错误重连
        builder.retryOnConnectionFailure(true);
    }
}
