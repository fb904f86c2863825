/*
 * Wraps each response body in a JSON envelope with code, status and the parsed body as message,
 * and passes the body through unchanged when it cannot be parsed as a JSON object. Because
 * string() consumes the body, every path must rebuild the response with a new body.
 */
package com.cyletix.lasting.data_source.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONException
import org.json.JSONObject

private
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val bodyString = response.body!!.string()
        try {
            val jsonObject = JSONObject()
            // Only 200 maps to OK; any other status, e.g. 500, is reported in the envelope as code
            // 404 with status ERROR, while the HTTP code stays 500.
            if (response.code == 200) {
                jsonObject.put("code", 200)
                jsonObject.put("status", "OK")
                jsonObject.put("message", JSONObject(bodyString))
            } else {
                jsonObject.put("code", 404)
                jsonObject.put("status", "ERROR")
                jsonObject.put("message", JSONObject(bodyString))
            }
            val contentType = response.body!!.contentType()
            val body = jsonObject.toString().toResponseBody(contentType)
            return response.newBuilder().body(body).build()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Reached after a JSONException, e.g. when the body is a JSON array or plain text; the
        // saved string is reattached.
        return response.newBuilder().body(bodyString.toResponseBody(response.body!!.contentType())).build()
    }
}
