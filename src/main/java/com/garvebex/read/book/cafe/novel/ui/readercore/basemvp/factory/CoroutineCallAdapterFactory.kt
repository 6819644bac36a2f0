/*
 * Picks an adapter by reading the service method's generic return type, then wraps each enqueued
 * Retrofit call in its own CompletableDeferred. The Retrofit callback completes that Deferred, and
 * a completion handler links cancellation back to the call. Neither adapter keeps state beyond the
 * type it was built with, so one instance serves every call of its method.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.factory

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts service methods returning Deferred<T> (the body; a non-2xx reply fails with
 * HttpException) or Deferred<Response<T>> (every reply). Cancelling the Deferred cancels the
 * call. Other return types are left to the next factory.
 */
class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create(): CoroutineCallAdapterFactory = CoroutineCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so the next
        // registered factory is tried.
        if (getRawType(returnType) != Deferred::class.java) return null
        check(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        // The upper bound also resolves a wildcard, so Deferred<out User> yields User, and
        // Deferred<Response<User>> yields Response<User>.
        val responseType = getParameterUpperBound(0, returnType)
        // For example, Deferred<User> lands here with User as the type the converter decodes.
        if (getRawType(responseType) != Response::class.java) return BodyCallAdapter<Any?>(responseType)
        check(responseType is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
        // For Deferred<Response<User>>, the adapter is given User, because converters decode the
        // body type and never the Response wrapper.
        return ResponseCallAdapter<Any?>(getParameterUpperBound(0, responseType))
    }

    private class BodyCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // The handler runs on every completion, but only cancellation cancels the call; a
            // normal or failed completion leaves the finished call alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            // enqueue is asynchronous, so adapt returns the still-pending Deferred at once.
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                @Suppress("UNCHECKED_CAST")
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        // A successful reply with no body, such as a 204, completes with null cast
                        // to T.
                        deferred.complete(response.body() as T)
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })
            return deferred
        }
    }

    private class ResponseCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // A non-2xx reply still completes normally here; the caller must check
                    // isSuccessful itself.
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }
}
