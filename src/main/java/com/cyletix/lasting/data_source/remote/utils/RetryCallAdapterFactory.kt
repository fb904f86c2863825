/*
 * Wraps each Retrofit Call in RetryingCall before the next adapter in the chain sees it. get asks
 * Retrofit for the next adapter, keeps that adapter's response type and hands it the wrapper. The
 * retry count is read from RemoteConfig each time a call is adapted. Only execute retries; enqueue
 * goes straight to the wrapped call without retrying.
 */
package com.cyletix.lasting.data_source.remote.utils

import com.cyletix.lasting.data_source.common.remote_config.RemoteConfig
import com.cyletix.lasting.data_source.extensions.TAG
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Type

/**
 * Hands every call to the next adapter wrapped so that a run that fails in transport (IOException) is tried
 * again, up to [RemoteConfig.retryCount] more times. Server answers, errors included, are never retried.
 */
class RetryCallAdapterFactory private constructor() : CallAdapter.Factory() {

    /**
     * nextCallAdapter skips this factory, so a call is wrapped once only. The unchecked cast lets
     * a Call of any body type be passed on.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = next.responseType()
            override fun adapt(call: Call<Any>): Any = next.adapt(RetryingCall(call, RemoteConfig.retryCount))
        }
    }

    private class RetryingCall<T>(private val call: Call<T>, private val retries: Int) : Call<T> {

        @Volatile
        private var current: Call<T> = call

        /**
         * Trace with retries = 2: each of the first two IOExceptions clones the call and tries
         * again. The third attempt runs outside the loop, so its IOException reaches the caller.
         * With retries = 0 the loop body never runs, and the call executes once.
         */
        override fun execute(): Response<T> {
            var attempt = call
            repeat(retries) {
                try {
                    return attempt.execute()
                } catch (e: IOException) {
                    // A cancelled call is never retried. Both the attempt that failed and the
                    // original are checked, because cancel reaches each of them.
                    if (attempt.isCanceled || call.isCanceled) throw e
                    Timber.tag(TAG()).w("request ${call.request().url} failed (${e.message}), retrying")
                    // A Call can run only once, so each retry needs a fresh clone. Setting current
                    // lets cancel from another thread reach the attempt in flight.
                    attempt = attempt.clone()
                    current = attempt
                    // Covers a cancel that ran after the check above but before current pointed at
                    // the new clone.
                    if (call.isCanceled) attempt.cancel()
                }
            }
            return attempt.execute()
        }

        override fun enqueue(callback: Callback<T>) = call.enqueue(callback)
        override fun isExecuted() = call.isExecuted
        override fun cancel() {
            call.cancel()
            current.cancel()
        }
        override fun isCanceled() = call.isCanceled
        /**
         * A clone starts over from a clone of the original call, with the same retry count.
         */
        override fun clone(): Call<T> = RetryingCall(call.clone(), retries)
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }

    companion object {
        @JvmStatic
        fun create(): RetryCallAdapterFactory = RetryCallAdapterFactory()
    }
}
