/*
 * Wraps each response whose body is a JSON object in an envelope with code, status and message,
 * where message is the parsed original body. An upstream 200 gives code 200 and status OK. Any
 * other status gives 404 and ERROR. A body that is not a JSON object falls back to the original
 * text.
 */
package com.cyletix.lasting.data.sources.common.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

internal class ResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        // string() consumes the one-shot body, so both exits rebuild the response with a new body
        // made from bodyString. A response with no body throws NullPointerException here.
        val bodyString = originalResponse.body!!.string()
        try {
            val jsonObject = JSONObject()
            if (originalResponse.code == 200) {
                jsonObject.put("code", 200)
                jsonObject.put("status", "OK")
                jsonObject.put("message", JSONObject(bodyString))
            } else {
                // Any non-200 status, such as 500 or 401, is reported as 404 inside the envelope,
                // while the HTTP code of the rebuilt response stays the real one.
                jsonObject.put("code", 404)
                jsonObject.put("status", "ERROR")
                jsonObject.put("message", JSONObject(bodyString))
            }
            val type = originalResponse.body!!.contentType()
            val body = jsonObject.toString().toResponseBody(type)
            val modifyResponse = originalResponse.newBuilder()
                    .body(body)
                    .build()
            return modifyResponse
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reached only after a JSONException, such as an empty body or a top-level JSON array; the
        // text read earlier is put back unchanged.
        return originalResponse.newBuilder()
                .body(bodyString.toResponseBody(originalResponse.body!!.contentType()))
                .build()
    }
}
