/*
 * Contract for supplying a list of OkHttp interceptors; RequestManager's subclasses must implement
 * it.
 */
package com.garvebex.read.book.cafe.novel.commonlib.network;

import java.util.List;

import okhttp3.Interceptor;

/**
 * 描述：设置拦截器对象
 */

public interface InterceptorSettings {
    List<Interceptor> setInterceptors();
}
