/*
 * OkHttp interceptor that rebuilds the query string of GET requests containing a "token"
 * parameter. It re-encodes every key and value so that spaces appear as %20. Every other request,
 * including POST form bodies, is forwarded with its URL and body as they were.
 */
package com.garvebex.read.book.cafe.novel.commonlib.network;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddCommonParmInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        try {
            if ("GET".equals(method)) {
                HttpUrl httpUrl = request.url();
                Set<String> paramsNames = httpUrl.queryParameterNames();
                StringBuffer paramsBuffer = new StringBuffer();

                // A GET without "token" keeps its original URL.
                if (paramsNames.size() > 0 && paramsNames.contains("token")) {
                    for (String key : paramsNames) {
                        // queryParameterValues gives every value of each key, decoded, so each is
                        // encoded again before it goes back into the URL.
                        for (String value : httpUrl.queryParameterValues(key)) {
                            paramsBuffer.append(encodeQueryPart(key)).append("=");
                            paramsBuffer.append(encodeQueryPart(String.valueOf(value))).append("&");
                        }
                    }
                    // The old query is cut off at the first "?" and replaced with the rebuilt one,
                    // for example "token=a%20b&x=1&" before trimming.
                    String path = httpUrl.toString();
                    int signIndex = path.indexOf("?");
                    if (signIndex > 0) {
                        path = path.substring(0, signIndex);
                    }
                    path = path + "?" + paramsBuffer.toString();
                    // Removes the trailing "&" the loop leaves after the last pair.
                    if (path.endsWith("?") || path.endsWith("&")) {
                        path = path.substring(0, path.length() - 1);
                    }
                    //重新构建请求
                    request = request.newBuilder().url(path).build();
                }
            } else if ("POST".equals(method)) {
                RequestBody requestBody = request.body();
                if (requestBody instanceof FormBody) {

                    FormBody.Builder newFormBody = new FormBody.Builder();
                    FormBody oidFormBody = (FormBody) requestBody;
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return chain.proceed(request);
    }

    private static String encodeQueryPart(String part) throws IOException {
        // URLEncoder writes spaces as "+" and a literal plus as "%2B", so the replace affects only
        // spaces. Example: "a b+c" becomes "a+b%2Bc", then "a%20b%2Bc".
        return URLEncoder.encode(part, "UTF-8").replace("+", "%20");
    }

}
