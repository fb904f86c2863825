/*
 * Logs an exception through Timber with a tag chosen by its type, then returns it so callers can
 * rethrow or wrap it. An UnknownHostException is not logged; it is replaced by a NetworkException
 * that carries a user-facing message.
 */
package com.cyletix.lasting.data.sources.extensions

import com.cyletix.lasting.data.common.ResultValue
import com.google.gson.JsonParseException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber

fun Exception.logException(): Exception {

    when (this) {
        is ResultValue.ServerException -> {
            // 200..300 is inclusive, so a ServerException with code 204 or 300 is not logged,
            // while a 404 is logged under the HTTP tag.
            if (code !in 200..300) {
                // A new Exception is built from the message, so the logged stack trace is this
                // call site's rather than the ServerException's.
                logException("HTTP","Status Code: $code Message: ${this.message}", Exception(this.message))
            }
        }

        is NullPointerException -> {
            logException("NullPointerException",message, this)
        }

        is JsonParseException -> {
            logException("JsonParseException",message,this)
        }

        is UnknownHostException -> {
            return ResultValue.NetworkException("Please check your internet settings and try again.")
        }

        is SocketTimeoutException -> {
            logException("SocketTimeoutException",message, this)
        }

        else -> {
            logException("UnknownException",message,this)
        }
    }

    return this
}

/**
 * Renamed because the extension and this function share the JVM signature logException(Exception).
 */
@JvmName("logExceptionOf")
fun logException(exception: Exception): Exception = exception.logException()

private fun logException(tag: String, message: String?, t: Throwable) {
    Timber.tag(tag).e(t, message)
}
