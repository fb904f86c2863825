/*
 * Models a value's state as success, loading, loaded or one of three error kinds, with a readable
 * toString. Server, Network and Unknown all extend the abstract Error, so checking for Error
 * catches every failure.
 */
package com.cyletix.lasting.data.common

sealed class Result<out R> {

    abstract class Error(val message: String) : Result<Nothing>()

    data class Success<out T>(val data: T) : Result<T>()

    class Loading(val isLoading: Boolean = true) : Result<Nothing>()

    class Loaded(val isLoaded: Boolean = true) : Result<Nothing>()

    class Server(val code: Int, message: String) : Error(message)

    class Network(message: String) : Error(message)

    class Unknown(message: String) : Error(message)

    /**
     * These are thrown exceptions, not Result values.
     */
    class ServerException(val code: Int, val error: String) : Exception()

    class NetworkException(val error: String) : Exception()

    override fun toString(): String {
        /**
         * The Error subclasses are matched before the general Error branch, since the first
         * matching branch wins.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Loading -> "Loading[data=$isLoading]"
            is Loaded -> "Loaded[data=$isLoaded]"
            is Server -> "Server[code=$code, message=$message]"
            is Network -> "Network[message=$message]"
            is Unknown -> "Unknown[message=$message]"
            is Error -> "Error[message=$message]"
        }
    }
}
