/*
 * Builds the shared network stack. getOkHttpClient makes the HTTP client, and getRetrofit wraps it
 * with a base URL, converters and call adapters.
 */
package com.garvebex.read.book.cafe.novel.net.network

import com.garvebex.read.book.cafe.novel.config.tool.convert.CodecHeaderInterceptor
import com.garvebex.read.book.cafe.novel.config.tool.convert.CodecJsonConverterFactory
import com.garvebex.read.book.cafe.novel.net.network.interceptor.NetInterceptor
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.factory.CoroutineCallAdapterFactory
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.factory.FormObjConverterFactory
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit

object RetrofitClient {

    /**
     * 在协程中配置自动切换线程
     */
    fun createSchedulerFactory(): CallAdapter.Factory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    /**
     * 自定义OkHttpClient
     * @return OkHttpClient，
     */
    fun getOkHttpClient(): OkHttpClient {
        // Reads and connects time out after 7 seconds, while writes allow 30 seconds for larger
        // bodies.
        return  OkHttpClient.Builder()
            .readTimeout(7L,TimeUnit.SECONDS)
            .connectTimeout(7L,TimeUnit.SECONDS)
            .writeTimeout(30L,TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8,15L,TimeUnit.SECONDS))
            .addInterceptor(NetInterceptor())
            .addInterceptor(CodecHeaderInterceptor())
            .build()
    }

    fun getRetrofit(client : OkHttpClient,baseUrl : String): Retrofit{
        return  Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/").not()) "$baseUrl/" else baseUrl)
            .client(client)
            .addConverterFactory(FormObjConverterFactory.create(true))
            .addConverterFactory(CodecJsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .addCallAdapterFactory(createSchedulerFactory())
            .build()
    }

}
