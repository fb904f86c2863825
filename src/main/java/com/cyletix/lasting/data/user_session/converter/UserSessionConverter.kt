/*
 * Maps a user session API response onto the data-layer UserSession model, reading the session id
 * from the response's relationships and the other values from its attributes.
 */
package com.cyletix.lasting.data.user_session.converter

import com.cyletix.lasting.data.user_session.UserSession
import com.cyletix.lasting.data.user_session.responses.UserSessionResponse

object UserSessionConverter {

    /**
     * Requires a non-null id: the non-null assertion throws if it is missing. Each other field
     * turns null when any link in its attribute or relationship chain is null.
     */
    fun fromResponse(userSessionData: UserSessionResponse.UserSessionData): UserSession =
        UserSession(
            userSessionData.id!!,
            userSessionData.relationships?.session?.data?.id,
            userSessionData.attributes?.shared,
            userSessionData.attributes?.bothUsersShared,
            userSessionData.attributes?.partnerCodeUsed,
            userSessionData.attributes?.startedAt,
            userSessionData.attributes?.resumedAt
        )

    fun fromResponse(response: UserSessionResponse?): UserSession? {
        if (response == null)
            return null

        // The elvis return exits early, so both a null response and a response with null data
        // yield null.
        return fromResponse(response.data ?: return null)
    }


}
