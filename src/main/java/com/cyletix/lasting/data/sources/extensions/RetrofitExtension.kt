/*
 * Bridges Retrofit calls into ResultValue. enqueue runs a call asynchronously and hands the
 * callback either SuccessResponse with the raw response, or Failure with a parsed server error or
 * a RetrofitException made from a transport error. fetch runs the call on the caller's thread and
 * returns the body on success. Otherwise it throws ServerException with a message from the error
 * body's detail or the HTTP status message. fetchList only executes the call and returns the body.
 */
package com.cyletix.lasting.data.sources.extensions

import com.cyletix.lasting.data.common.ResultValue
import com.cyletix.lasting.data.common.data.BaseResponse
import com.cyletix.lasting.data.common.data.ErrorDetailResponse
import com.cyletix.lasting.data.common.data.ErrorResponse
import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.data.sources.retrofit.RetrofitException
import com.cyletix.lasting.state.common.models.ErrorResult
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * result is marked crossinline because it is invoked inside the anonymous Callback, not directly
 * in the inlined body.
 */
inline fun <reified T> Call<T>.enqueue(crossinline result: (ResultValue<T?>) -> Unit) {

    this.enqueue(object : Callback<T?> {

        override fun onResponse(call: Call<T?>, response: Response<T?>) {

            // Only a failed response with a null body becomes Failure; any successful one, such as
            // a 204 with no body, goes to SuccessResponse.
            if (response.body() == null && !response.isSuccessful) {

                // Parse the server's error body; fall back to the HTTP status when it is empty
                var server = try {
                    GsonHelper.gsonBuilder.fromJson<ErrorResult.Server>(
                        response.errorBody()!!.charStream(), object :
                            TypeToken<ErrorResult.Server>() {}.type
                    )
                } catch (e: JsonParseException) {
                    null
                }

                // Gson returns null for an empty error body; a body that is not JSON gives null too.
                if (server == null) {
                    // Falls back to the status code and reason phrase, for example
                    // ErrorResult.Server(500, "Internal Server Error").
                    server = ErrorResult.Server(response.code(), response.message())
                }

                result(ResultValue.Failure(server))

            } else {
                result(ResultValue.SuccessResponse(response = response))
            }

        }

        // I/O failures and cancellation arrive here; they are wrapped, not logged.
        override fun onFailure(call: Call<T?>, throwable: Throwable) {

            result(
                ResultValue.Failure(
                    RetrofitException.asRetrofitException(throwable)
                )
            )
        }
    })
}


@Throws(ResultValue.ServerException::class)
fun <ResponseType> Call<ResponseType>.fetch(): ResponseType? {

    // execute blocks the calling thread, and its IOException propagates as is, not as
    // ServerException.
    val response = execute()

    val data = response.body()
    // statusCode is filled only when the server left it null, so a value already parsed from the
    // JSON is kept.
    if (data is BaseResponse && data.statusCode == null) {
        (response.body() as BaseResponse).statusCode = response.code()
    }
    if (response.isSuccessful)
        return response.body()
    else {
        // The error body can be read only once. An absent body becomes empty, which skips both
        // parses and uses response.message().
        val errorResponseStr = response.errorBody()?.string() ?: ""

        // A plain substring test: any error text containing detail, even inside another field, is
        // parsed as ErrorDetailResponse; any other text is tried as ErrorResponse.
        if (errorResponseStr.contains("detail")) {

            val errorResponse = if (errorResponseStr.isNotEmpty()) {
                // Malformed JSON raises JsonSyntaxException, a subclass of JsonParseException, so
                // it is caught and treated as no parsed error.
                try {
                    GsonHelper.gsonBuilder.fromJson<ErrorDetailResponse>(errorResponseStr, ErrorDetailResponse::class.java)
                } catch (e: JsonParseException) {
                    null
                }
            } else {
                null
            }

            if (errorResponse == null) {
                throw ResultValue.ServerException(response.code(), response.message())
            } else {
                throw ResultValue.ServerException(response.code(), errorResponse.detail ?: response.message())
            }
        }

        val errorResponse = if (errorResponseStr.isNotEmpty()) {
            try {
                GsonHelper.gsonBuilder.fromJson<ErrorResponse>(errorResponseStr, ErrorResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
        } else {
            null
        }


        // Either way a ServerException is thrown. For example, 422 with an error body whose detail
        // is Bad gives ServerException(422, "Bad"), and a body that cannot be parsed gives the
        // status message.
        if (errorResponse == null) {
            throw ResultValue.ServerException(response.code(), response.message())
        } else {
            throw ResultValue.ServerException(response.code(), errorResponse.detail ?: response.message())
        }
    }
}

/**
 * Renamed because the extension and this function share the JVM signature fetch(Call).
 */
@JvmName("fetchCall")
@Throws(ResultValue.ServerException::class)
fun <ResponseType> fetch(call: Call<ResponseType>): ResponseType? = call.fetch()

/**
 * Unlike fetch, the status is not checked. An error response returns null, since Retrofit's body()
 * is null for it, and no exception is thrown.
 */
@Throws(ResultValue.ServerException::class)
fun <T> Call<List<T>>.fetchList(): List<T>? {

    val response = execute()

    return response.body()
}
