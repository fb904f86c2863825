/*
 * Interceptor that refuses every call: intercept throws before it proceeds, so any OkHttp client
 * it is added to fails on each request.
 */
package com.cyletix.lasting.data_source.remote.interceptors

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class MockInterceptor(val userId: Int? = 962307) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The throw comes before chain.proceed, so no request reaches the network.
        throw IllegalAccessError("MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode")
    }

    private fun bodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    companion object {
        private const val SUCCESS_CODE = 200
    }
}
