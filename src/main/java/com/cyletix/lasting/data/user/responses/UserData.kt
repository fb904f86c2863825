/*
 * Parsed user record with optional attributes and relationships; each relationship wraps a data
 * object that holds only the fields from BaseDataResponse.
 */
package com.cyletix.lasting.data.user.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.google.gson.annotations.SerializedName

data class UserData(
    val attributes: UserAttributes?,
    val relationships: UserRelationships?
) : BaseDataResponse() {

    data class UserRelationships(
        @SerializedName("primary-user") val primaryUser: PrimaryUser?,
        @SerializedName("secondary-user") val seriesCategory: SecondaryUser?
    ) {
        data class PrimaryUser(
            val data: PrimaryUserData?
        ) {
            class PrimaryUserData : BaseDataResponse()
        }

        data class SecondaryUser(
            val data: SecondaryUserData?
        ) {
            class SecondaryUserData : BaseDataResponse()
        }
    }
}
