package com.cyletix.lasting.state.common.models

import java.io.Serializable

/**
 * The errors that the data sources report. Gson also builds a Server from an error body.
 */
sealed class ErrorResult : Serializable {
    abstract class Error(val message: String?) : ErrorResult()
    class Server(val code: Int, message: String?) : Error(message)
    class Network(message: String?) : Error(message)
    class Unknown(message: String?) : Error(message)
}
