/*
 * Sends account deletion and data export requests to the server through Retrofit, authenticated
 * with the optional token given to BaseDataSource. Each outcome is reported to a DataResult
 * handler. Neither request sends a payload, and only success or failure matters. Loading the user
 * is left to UserLocalDataSource.
 */
package com.cyletix.lasting.data.sources.user

import android.content.Context
import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.data.sources.common.base.BaseApiClient
import com.cyletix.lasting.data.sources.common.base.BaseDataSource
import com.cyletix.lasting.data.sources.extensions.fetch
import com.cyletix.lasting.data.sources.extensions.logException
import com.cyletix.lasting.data.user.IUserSource
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user.models.User

/**
 * Interface with the user module data sources.
 */
class UserRemoteDataSource(
        context: Context,
        authToken: String? = null
) : BaseDataSource(context, authToken), IUserSource {

    override fun initiateUserDataExport(resultHandler: DataResult<in Unit, ErrorResult.Error>) {
        try {
            // A new API client and service are built on every call with the current authToken. The
            // Call is only created here, and fetch runs it.
            val response = BaseApiClient(authToken).createService(UserApiService::class.java).generateExport()
            fetch(response)
            // This line is reached only when fetch returns without throwing. The response body is
            // ignored.
            resultHandler.success()
        } catch (e: Exception) {
            // Any exception from building the client or running the call is logged and mapped by
            // getError into the handler's error.
            resultHandler.error(getError(logException(e)))
        }
    }

    override fun deleteUser(resultHandler: DataResult<in Unit, ErrorResult.Error>) {
        try {
            // This follows the same flow as the export. The suspend call's UserResponse body is
            // discarded, and only completion matters.
            val response = BaseApiClient(authToken).createService(UserApiService::class.java).deleteUser()
            fetch(response)
            resultHandler.success()
        } catch (e: Exception) {
            resultHandler.error(getError(logException(e)))
        }
    }

    override fun loadUser(resultHandler: DataResult<in User?, ErrorResult.Error>) {
        // Handled by UserLocalDataSource
        TODO("not implemented")
    }

    override fun fetchNextSession() {
        TODO("not implemented")
    }
}
