/*
 * Models a nested user-session JSON response for Gson. The outer data holds nullable attributes
 * and relationships. The relationship points to a session whose SessionData adds nothing beyond
 * BaseDataResponse.
 */
package com.cyletix.lasting.data.user_session.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.cyletix.lasting.data.common.responses.BaseResponse
import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserSessionResponse(val data: UserSessionData?) : BaseResponse() {

    data class UserSessionData(val attributes: UserSessionAttributes?,
                               val relationships: UserSessionRelationships?) : BaseDataResponse() {

        /**
         * Every property defaults to null, so a key missing from the JSON leaves that property
         * null.
         */
        data class UserSessionAttributes(
            val shared: Boolean? = null,
            @SerializedName("both-users-shared?") val bothUsersShared: Boolean? = null,
            @SerializedName("partner-code-used") val partnerCodeUsed: Boolean? = null,
            @SerializedName("started-at") val startedAt: Date? = null,
            @SerializedName("resumed-at") val resumedAt: Date? = null
        )

        data class UserSessionRelationships(
            val session: Session
        ) {

            data class Session(val data: SessionData) {
                /**
                 * This is an empty subclass, so any fields it carries come only from
                 * BaseDataResponse.
                 */
                class SessionData : BaseDataResponse()
            }
        }
    }
}
