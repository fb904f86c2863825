/*
 * Gives data sources the stored user's token and id, and turns caught exceptions into ErrorResult
 * values.
 */
package com.cyletix.lasting.data.sources.common.base

import android.content.Context
import com.cyletix.lasting.data.common.ResultValue
import com.cyletix.lasting.data.sources.common.AppPreferences
import com.cyletix.lasting.data.sources.extensions.loadStoredUser
import com.cyletix.lasting.state.common.models.ErrorResult
import java.net.SocketException

abstract class BaseDataSource(
        val context: Context,
        private var mAuthToken: String? = null
    ) {
    /**
     * Reloads the stored user on every read, so the latest login wins. It also overwrites
     * mAuthToken, replacing any token passed to the constructor, and yields null when no user is
     * stored.
     */
    protected val authToken: String? get() {
        val appPreferences = AppPreferences(context)
        val user = appPreferences.loadStoredUser()
        mAuthToken = user?.token
        return mAuthToken
    }

    protected fun getUserId(): Int {
        val appPreferences = AppPreferences(context)
        val user = appPreferences.loadStoredUser()
        // No id is available when no user is stored
        return user?.id ?: throw IllegalStateException("No user is stored")
    }

    /**
     * Branches are checked in order, and the first match wins. A SocketException becomes a 503
     * server error with a fixed message, and any other unmatched exception loses its own message
     * in favour of a generic one.
     */
    protected fun getError(exception: Exception): ErrorResult.Error = when (exception) {
        is ResultValue.ServerException -> ErrorResult.Server(exception.code, exception.error)
        is ResultValue.NetworkException -> ErrorResult.Network(exception.error)
        is SocketException -> ErrorResult.Server(503, "The Lasting app is taking too long to respond. It’s not you - it’s us. Check back in a minute and we should be back online.")
        else -> ErrorResult.Unknown("An unknown error occurred, please try again.")
    }

    companion object {
        const val NO_CONNECTION_MESSAGE = "No internet connection. Please reconnect to the internet then retry."
    }
}
