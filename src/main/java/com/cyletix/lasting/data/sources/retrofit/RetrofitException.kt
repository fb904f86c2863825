/*
 * Turns any throwable into one RetrofitException whose kind separates transport failures from
 * everything else.
 */
package com.cyletix.lasting.data.sources.retrofit

import java.io.IOException

/**
 * A failed call: NETWORK when the transport failed, UNEXPECTED for anything else.
 */
class RetrofitException private constructor(message: String?, cause: Throwable?, val kind: Kind) :
    RuntimeException(message, cause) {

    enum class Kind { NETWORK, UNEXPECTED }

    companion object {
        /**
         * An existing RetrofitException is returned as it is, so wrapping twice keeps the first
         * kind. Any IOException, including a socket timeout, counts as NETWORK.
         */
        fun asRetrofitException(throwable: Throwable): RetrofitException = when (throwable) {
            is RetrofitException -> throwable
            is IOException -> RetrofitException(throwable.message, throwable, Kind.NETWORK)
            else -> RetrofitException(throwable.message, throwable, Kind.UNEXPECTED)
        }
    }
}
