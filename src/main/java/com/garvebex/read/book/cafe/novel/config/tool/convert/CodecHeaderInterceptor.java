package com.garvebex.read.book.cafe.novel.config.tool.convert;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks requests as carrying a codec-encoded payload: header "p: 1", the same flag the user-check
 * call of NetInterceptor sets by hand. A request that already has the header keeps its value.
 */
public class CodecHeaderInterceptor implements Interceptor {
    public static final String HEADER_NAME = "p";
    public static final String HEADER_VALUE = "1";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(HEADER_NAME) == null) {
            request = request.newBuilder().header(HEADER_NAME, HEADER_VALUE).build();
        }
        return chain.proceed(request);
    }
}
