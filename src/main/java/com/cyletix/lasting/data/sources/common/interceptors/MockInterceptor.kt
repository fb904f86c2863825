/*
 * An OkHttp interceptor that never forwards a request: intercept throws IllegalAccessError on
 * every call, so any chain that holds it fails before the network. The private helper rebuilds a
 * request and reads its body into a UTF-8 string, giving a fixed text on IOException.
 */
package com.cyletix.lasting.data.sources.common.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class MockInterceptor(val userId: Int? = 62890) : Interceptor {

    companion object {
        private const val SUCCESS_CODE = 200
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError("MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode");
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
}
