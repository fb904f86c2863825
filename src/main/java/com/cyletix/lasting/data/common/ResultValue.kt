package com.cyletix.lasting.data.common

import retrofit2.Response

/**
 * The outcome of a call of the Redux data sources; the exceptions are thrown, not returned.
 */
sealed class ResultValue<out T> {

    data class SuccessResponse<T>(val response: Response<T>) : ResultValue<T>()

    data class Failure(val error: Any?) : ResultValue<Nothing>()

    class ServerException(val code: Int, val error: String) : Exception(error)

    class NetworkException(val error: String) : Exception(error)
}
