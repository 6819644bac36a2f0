/*
 * Builds and caches Retrofit clients and service proxies for subclasses, each of which supplies a
 * base URL and a hook to adjust its OkHttp builder. The constructor adds a trailing slash to the
 * base URL if needed. It then takes a Retrofit from a static LRU cache keyed by class name plus
 * base URL, building one only on a miss. create caches each service proxy under that key plus the
 * interface name. All three caches are static and shared by every subclass, and clearCache empties
 * them together.
 */
package com.garvebex.read.book.cafe.novel.net.network;

import android.util.LruCache;

import com.garvebex.read.book.cafe.novel.commonlib.network.OkHttpUtil;
import com.garvebex.read.book.cafe.novel.config.tool.convert.CodecHeaderInterceptor;
import com.garvebex.read.book.cafe.novel.config.tool.convert.CodecJsonConverterFactory;
import com.garvebex.read.book.cafe.novel.net.network.interceptor.NetInterceptor;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.factory.CoroutineCallAdapterFactory;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.factory.FormObjConverterFactory;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public abstract class BaseRetrofit {
  /**
   * Holds up to 4 Retrofit objects; an evicted one is rebuilt by the next constructor that uses
   * the same key.
   */
  private static final LruCache<String, Retrofit> retrofitCache = new LruCache<>(4);
  /**
   * Up to 10 service proxies, keyed as class name + base URL + "=>" + service interface name.
   */
  private static final LruCache<String, Object> serviceCache = new LruCache<>(10);
  private static final LruCache<String, BaseRetrofit> instanceCache = new LruCache<>(3);
  /**
   * One pool shared by every client built here, so all subclasses reuse the same connections.
   */
  protected static final ConnectionPool POOL = new ConnectionPool();
  private static final int DEFAULT_TIME_OUT = 12;
  private Retrofit mRetrofit;

  public BaseRetrofit() {
    // getBaseUrl runs before any subclass constructor body, so an override must not rely on
    // subclass instance fields.
    String baseUrl= getBaseUrl();
    if (!baseUrl.endsWith("/")) {
      baseUrl += "/";
    }
    final String finalBaseUrl = baseUrl;
    // On a cache hit the builder lambda is skipped, so createOkHttpClient and the factory
    // overrides only take effect for the first instance with a given key.
    mRetrofit = getOrPut(retrofitCache, retrofitCacheKey(), () -> new Retrofit.Builder()
      .baseUrl(finalBaseUrl)
            .client(createOkHttpClient())
            .addConverterFactory(FormObjConverterFactory.create(encodeParams()))
            .addConverterFactory(CodecJsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .addCallAdapterFactory(createSchedulerFactory())
            .build());
  }

  public static void clearCache(){
    retrofitCache.evictAll();
    serviceCache.evictAll();
    instanceCache.evictAll();
  }

  /**
   * The Callable runs only when no instance of this class is cached; later calls return the cached
   * one and ignore their Callable.
   */
  public static synchronized<T extends BaseRetrofit> T getInstance(Class<T> clz, Callable<T> call) {
    String key = clz.getName();
    return (T) getOrPut(instanceCache, key, call::call);
  }

  /**
   * Android's LruCache.put rejects a null value, and that exception, like any thrown by the
   * Callable, is wrapped in a RuntimeException.
   */
  private static synchronized<T, R> R getOrPut(LruCache<T, R> cache, T key, Callable<R> call){
    R value = cache.get(key);
    if (value == null) {
      try {
        value = call.call();
        cache.put(key, value);
      } catch (Exception e) {
        throw new RuntimeException("init map value err", e);
      }
    }
    return value;
  }

  /**
   * Class name and base URL are joined with no separator.
   */
  private String retrofitCacheKey() {
    return getClass().getName() + getBaseUrl();
  }

  private String serverCacheKey(String className) {
    return retrofitCacheKey() + "=>" + className;
  }

  public <T> T create(final Class<T> service) {
    return (T) getOrPut(serviceCache, serverCacheKey(service.getName()), () -> mRetrofit.create(service));
  }

  public OkHttpClient createOkHttpClient() {
    // The timeout from provideTimeout is applied separately to the connect, read and write phases.
    OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(provideTimeout(), TimeUnit.SECONDS)
            .readTimeout(provideTimeout(), TimeUnit.SECONDS)
            .writeTimeout(provideTimeout(), TimeUnit.SECONDS)
            .connectionPool(POOL);
    // Application interceptors run in the order added, so NetInterceptor sees each request before
    // the two after it; interceptors added in wrapOkHttpBuilder run last.
    builder.addInterceptor(new NetInterceptor());
    builder.addInterceptor(new CodecHeaderInterceptor());
    builder.addInterceptor(OkHttpUtil.getInterceptor(3));
    return wrapOkHttpBuilder(builder)
            .build();
  }

  public CallAdapter.Factory createSchedulerFactory() {
    // Rx calls made through this adapter subscribe on the io scheduler unless the caller picks
    // another.
    return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
  }

  public abstract String getBaseUrl();

  public abstract OkHttpClient.Builder wrapOkHttpBuilder(OkHttpClient.Builder builder);

  public int provideTimeout() {
    return DEFAULT_TIME_OUT;
  }

  public <T> T createService(Class<T> service) {
    return create(service);
  }

  public boolean encodeParams() {
    return true;
  }
}
