package com.cyletix.lasting.data_source.extensions

import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.responses.BaseResponse
import com.cyletix.lasting.data.common.responses.ErrorDetailResponse
import com.cyletix.lasting.data.common.responses.ErrorResponse
import com.cyletix.lasting.data.sources.common.GsonHelper
import retrofit2.Call

/**
 * Runs the call on the calling thread and returns its body (null when there is none). A response that is not
 * successful throws [Result.ServerException] with the HTTP code and the server's first error message, or the
 * status message when the body has none. Transport failures throw IOException.
 */
@Throws(Result.ServerException::class)
fun <T> Call<T>.fetch(): T? {
    val response = execute()
    val body = response.body()
    if (body is BaseResponse && body.statusCode == null) {
        body.statusCode = response.code()
    }
    if (response.isSuccessful) return body
    val error = response.errorBody()?.string() ?: ""
    val detail = try {
        if (error.contains("detail")) GsonHelper.gsonBuilder.fromJson(error, ErrorDetailResponse::class.java)?.detail
        else GsonHelper.gsonBuilder.fromJson(error, ErrorResponse::class.java)?.detail
    } catch (e: Exception) {
        null
    }
    throw Result.ServerException(response.code(), detail ?: response.message())
}

@JvmName("fetchCall")
@Throws(Result.ServerException::class)
fun <T> fetch(call: Call<T>): T? = call.fetch()
