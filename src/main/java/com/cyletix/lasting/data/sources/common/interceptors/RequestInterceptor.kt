package com.cyletix.lasting.data.sources.common.interceptors

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

internal class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headersRequest = Headers.Builder()
                .add("Authorization", "auth-value")
                .add("User-Agent", "you-app-name")
                .build()
        // Later calls override earlier ones. headers() replaces the added headers and cache
        // control, and removeHeader then drops Authorization, so only User-Agent is sent, with the
        // original body.
        val urlRequest = request.newBuilder()
                .addHeader("Authorization", "auth-value")
                .addHeader("User-Agent", "you-app-name")
                .cacheControl(CacheControl.FORCE_CACHE)
                .headers(headersRequest)
                .method(request.method, request.body)
                .removeHeader("Authorization")
                .build()
        return chain.proceed(urlRequest)
    }
}
