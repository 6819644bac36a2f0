/*
 * Turns objects into form data for Retrofit, and rewrites GET URLs to match. When a parameter
 * carries the Ann annotation, each value is serialized with Gson and flattened by buildKV into
 * key/value pairs. Those pairs become a FormBody for request bodies, or a "k=v&k=v" string for
 * string parameters. On GET requests, ObjConverterInterceptor expands a query parameter named
 * PLACEHOLDER, holding a string of that shape, into separate query parameters.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.factory

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.net.base.Ann
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class FormObjConverterFactory(private val gson: Gson, private val encode: Boolean) :
    Converter.Factory() {

    companion object {
        /**
         * Name of the query parameter the interceptor replaces with the pairs in its value.
         */
        const val PLACEHOLDER = "placeholder"

        @JvmStatic
        fun create(gson: Gson,  encode: Boolean): FormObjConverterFactory {
            return FormObjConverterFactory(gson, encode)
        }

        @JvmStatic
        fun create(encode: Boolean): FormObjConverterFactory {
            // Uses Utils.GSON as the serializer.
            return create(
                 Utils.GSON,
                 encode
            )
        }
    }

    /*
    对象变表单请求
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Only an Ann annotation enables this converter; returning null lets Retrofit try the next
        // factory.
        parameterAnnotations.forEach { parameterAnnotation ->
            if (parameterAnnotation is Ann) {
                return Converter<Any, RequestBody> { obj ->

                    val jsonElement = gson.toJsonTree(obj)
                    val body = FormBody.Builder()

                    val data = buildKV(jsonElement)

                    // Pairs keep JSON tree order, and repeated keys from array elements are each
                    // added.
                    data.forEach {
                        body.add(it.first, it.second)
                    }
                    body.build()
                }
            }
        }
        return null
    }

    /*
        构建表单字符串（key=value&key=value）
         */
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        annotations.forEach {
            if (it is Ann) {
                return Converter<Any, String> { obj ->
                    val jsonElement = gson.toJsonTree(obj)
                    val sb = StringBuilder()

                    buildKV(jsonElement).forEach {
                        if (encode) {
                            // URLEncoder escapes separators, so value "a b&c" becomes "a+b%26c"
                            // and cannot split the string.
                            sb.append("${it.first.encode()}=${it.second.encode()}&")
                        } else {
                            sb.append("${it.first}=${it.second}&")
                            LogUtils.logd("wcy_kuaiyou","${it.first}=${it.second}&")
                        }
                    }

                    // Drops the trailing "&"; an object with no fields gives "".
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    sb.toString()
                }
            }
        }
        return null
    }

    /**
     * Arrays recurse into each element; objects add their top-level entries; a top-level primitive
     * or null adds nothing. For [{"a":1},{"a":2,"b":{"c":3}}] the result is a=1, a=2, b={"c":3}.
     */
    private fun buildKV(
        obj: JsonElement,
        dest: MutableList<Pair<String, String>> = mutableListOf()
    ): MutableList<Pair<String, String>> {

        when (obj) {
            is JsonArray -> {
                for (jsonElement in obj) {
                    buildKV(jsonElement, dest)
                }
            }
            is JsonObject -> {
                for ((k, v) in obj.entrySet()) {
                    dest.add(k to v.jsonToString())
                }
            }
        }

        return dest
    }

    /**
     * Primitives come out unquoted (a string "x" gives x); objects, arrays and JSON null come out
     * as JSON text.
     */
    private fun JsonElement.jsonToString() = if (isJsonPrimitive) {
        asString
    } else {
        toString()
    }

    class ObjConverterInterceptor constructor(val encode: Boolean) : Interceptor {
        /*
            解析表单的拦截器，出于url安全性考虑（在url里面带有中文等非url允许的参数），需要用到encode字段
             */
        override fun intercept(chain: Interceptor.Chain): Response {

            var request: Request = chain.request()

            // Only GET requests are rewritten; all other methods pass through unchanged.
            if (request.method == "GET") {

                // queryParameter returns the value already percent-decoded once.
                val value = request.url.queryParameter(PLACEHOLDER)

                if (value != null) {
                    val url = request.url
                    val urlBuilder = url.newBuilder()
                    // Removed first, so the placeholder itself never reaches the server.
                    urlBuilder.removeAllQueryParameters(PLACEHOLDER)

                    value.split("&").filter { it.isNotEmpty() }.forEach {

                        // Each piece needs an "=", and any text after a second "=" is dropped.
                        val datas = it.split("=")

                        if (encode) {
                            // Decoding, then addQueryParameter re-encoding, gives one correct
                            // layer of escaping.
                            urlBuilder.addQueryParameter(
                                datas[0].decode(),
                                datas[1].decode()
                            )
                        } else {
                            LogUtils.logd("wcy_kuaiyou_decode","${datas[0]}=${datas[1]}")
                            // Used as written, already treated as encoded text.
                            urlBuilder.addEncodedQueryParameter(
                                datas[0], datas[1]
                            )
                        }
                    }

                    request = request.newBuilder()
                        .url(urlBuilder.build())
                        .build()

                    if (!encode) {
                        LogUtils.logd("wcy_kuaiyou_url",urlBuilder.build().toString())
                    }
                }
            }

            return chain.proceed(request)
        }
    }
}
