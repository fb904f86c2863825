package com.cyletix.lasting.v2.common.data

/**
 * An error as a screen shows it, with the message to show.
 */
sealed class ViewError(val message: String?) {
    class Server(val code: Int, message: String?) : ViewError(message)
    class Network(message: String?) : ViewError(message)
    class Unknown(message: String?) : ViewError(message)
    class General(message: String?) : ViewError(message)
}
