/*
 * Fetches one user session from the remote API and reports the outcome through a DataResult
 * callback instead of a return value. fetchUserSession checks connectivity, builds a Retrofit
 * service carrying the inherited auth token, runs the call with the fetch extension, checks the
 * payload, then maps it with getUserSession. Any thrown exception is reported to the handler as an
 * error.
 */
package com.cyletix.lasting.data.sources.user_session

import android.content.Context
import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.data.sources.common.base.BaseApiClient
import com.cyletix.lasting.data.sources.common.base.BaseDataSource
import com.cyletix.lasting.data.sources.extensions.fetch
import com.cyletix.lasting.data.sources.extensions.isConnected
import com.cyletix.lasting.data.sources.extensions.logException
import com.cyletix.lasting.data.user_session.IUserSessionSource
import com.cyletix.lasting.data.user_session.data.UserSessionResponse
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user_session.models.UserSession

class UserSessionRemoteDataSource(context: Context, mAuthToken: String? = null) :
    BaseDataSource(context, mAuthToken), IUserSessionSource {

    override fun fetchUserSession(
        sessionId: Long,
        resultHandler: DataResult<in UserSession, ErrorResult.Error>
    ) {
        if (isConnected(context)) {
            try {
                val service = BaseApiClient(authToken).createService(
                    UserSessionApiService::class.java
                )
                val response = service.getUserSession(sessionId).fetch()
                // A null response or missing data also lands here, because the safe-call chain
                // then yields null.
                if (response?.data?.relationships == null
                    || response.data?.attributes == null
                    ) {
                    resultHandler.error(ErrorResult.Unknown("There was a problem trying to fetch the requested user session"))
                } else {
                    // getUserSession still force-unwraps data.id, so a missing id throws and is
                    // reported through the catch below.
                    resultHandler.success(getUserSession(response))
                }
            } catch (e: Exception) {
                resultHandler.error(getError(e.logException()))
            }
        } else {
            // Offline, no request is made and a Network error is reported straight away.
            resultHandler.error(ErrorResult.Network(message = "No internet connection. Please reconnect to the internet then retry."))
        }
    }

    private fun getUserSession(response: UserSessionResponse): UserSession {
        return UserSession(
            response.data?.id!!,
            response.data?.relationships?.session?.data?.id,
            response.data?.attributes?.shared,
            response.data?.attributes?.bothUsersShared,
            response.data?.attributes?.partnerCodeUsed
        )
    }
}
