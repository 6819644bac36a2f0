/*
 * Abstract base that builds one OkHttpClient and one Retrofit per instance when it is constructed.
 * It creates Retrofit service proxies of type T and subscribes Flowables on the IO scheduler, with
 * results delivered on the Android main thread. Application interceptors run in the order they
 * were added: NetInterceptor, then CodecHeaderInterceptor, then the type-3 header interceptor.
 */
package com.garvebex.read.book.cafe.novel.commonlib.network;

import com.garvebex.read.book.cafe.novel.config.tool.convert.CodecHeaderInterceptor;
import com.garvebex.read.book.cafe.novel.config.tool.convert.CodecJsonConverterFactory;
import com.garvebex.read.book.cafe.novel.net.network.interceptor.NetInterceptor;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.FlowableSubscriber;

/**
 * 实例获取类
 * @param <T> 泛型类
 */
public abstract class RequestManager<T> implements InterceptorSettings {

    private OkHttpClient  okHttpClient = null;
    private Retrofit      retrofit;
    public  T             httpService;

    /**
     * Building here guarantees that retrofit is set before getHttpService dereferences it.
     */
    public RequestManager() {
        getClient();
    }

    /**
     * synchronized so that two first calls running at once build only one client and one Retrofit.
     */
    public synchronized OkHttpClient getClient() {

        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 设置超时时间
            builder.connectTimeout(7L, TimeUnit.SECONDS);
            builder.readTimeout(7L, TimeUnit.SECONDS);

            // Adds a 7-second write timeout and retry on connection failure to the connect and
            // read timeouts set above.
            OkHttpUtil.setHttpConfig(builder);
            builder.addInterceptor(new NetInterceptor());
            // 添加头拦截器
            builder.addInterceptor(new CodecHeaderInterceptor());
            builder.addInterceptor(OkHttpUtil.getInterceptor(3));

            okHttpClient = builder.build();
        }

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    // 自定义编解码转换
                    .addConverterFactory(CodecJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(ServerEndpoint.url("/api/"))
                    .build();
        }

        return okHttpClient;
    }

    /**
     * 获取泛型类
     * @param clz 类实体class
     * @return 泛型类
     */
    public T getHttpService(Class<T> clz) {
        // Each call creates a new proxy and overwrites the public httpService field.
        httpService = retrofit.create(clz);
        return httpService;
    }

    /**
     * 数据请求
     * @param flowable
     * @param subscriber
     */
    public void toSubscribe(Flowable flowable, FlowableSubscriber subscriber) {

        // Subscribing happens on IO and results are delivered on the main thread, so
        // MySubscriber's callbacks run on the main thread. Upstream cancellation after dispose
        // also runs on IO.
        flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
