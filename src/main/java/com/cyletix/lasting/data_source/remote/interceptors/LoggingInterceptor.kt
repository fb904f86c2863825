/*
 * Passes each call to an OkHttp HttpLoggingInterceptor whose output lines go to Timber at debug
 * level under the tag from TAG().
 */
package com.cyletix.lasting.data_source.remote.interceptors

import com.cyletix.lasting.data_source.extensions.TAG

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

class LoggingInterceptor : Interceptor {

    private val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.tag(TAG()).d(message)
        }
    }).apply {
        // BODY level logs request and response lines, headers and whole bodies.
        level = HttpLoggingInterceptor.Level.BODY
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return logging.intercept(chain)
    }
}
