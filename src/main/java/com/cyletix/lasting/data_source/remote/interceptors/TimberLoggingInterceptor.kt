package com.cyletix.lasting.data_source.remote.interceptors

import com.cyletix.lasting.data_source.extensions.TAG
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each request's method and URL, and the status it got back, to Timber at debug level.
 */
class TimberLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.tag(TAG()).d("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Timber.tag(TAG()).d("<-- ${response.code} ${request.method} ${request.url}")
        return response
    }
}
