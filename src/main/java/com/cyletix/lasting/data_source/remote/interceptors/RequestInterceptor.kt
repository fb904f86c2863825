package com.cyletix.lasting.data_source.remote.interceptors

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

private
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val myHeaders = Headers.Builder()
            .add("Authorization", "auth-value")
            .add("User-Agent", "you-app-name")
            .build()
        // Order matters. headers(myHeaders) replaces everything set before it, including the
        // Cache-Control from FORCE_CACHE. removeHeader then drops Authorization, leaving only
        // User-Agent. method(…) keeps the original body.
        val builder = request.newBuilder()
            .addHeader("Authorization", "auth-value")
            .addHeader("User-Agent", "you-app-name")
            .cacheControl(CacheControl.FORCE_CACHE)
            .headers(myHeaders)
            .method(request.method, request.body)
            .removeHeader("Authorization")

        return chain.proceed(builder.build())
    }
}
