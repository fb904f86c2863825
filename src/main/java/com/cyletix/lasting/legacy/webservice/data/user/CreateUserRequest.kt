package com.cyletix.lasting.legacy.webservice.data.user

import com.google.gson.annotations.SerializedName

/**
 * The request body nests all fields under a "user" object.
 */
class CreateUserRequest {
    private var user: User? = null

    private class User {
        // Email
        var email: String? = null

        // Password
        var password: String? = null

        // Is connect
        @SerializedName("is_connect")
        val isConnect: Boolean = true

        // Allow emails flag
        @SerializedName("allow_emails_flg")
        var allowEmailFlag = false

        // Subscription code
        var subscription_code: String? = null
    }

    companion object {
        /**
         * Create a request for creating a user.
         *
         * @param email              The user email
         * @param password           The user password
         * @param allowEmailsFlag    The user's preference on allowing emails from us
         * @param subscriptionCode   The user's subscription code for license access (can be null)
         * @return The create user request
         */
        @JvmStatic
        fun make(
            email: String?,
            password: String?,
            allowEmailsFlag: Boolean,
            subscriptionCode: String?
        ): CreateUserRequest {
            val request = CreateUserRequest()
            val user = User()
            user.email = email
            user.password = password
            user.allowEmailFlag = allowEmailsFlag
            user.subscription_code = subscriptionCode
            request.user = user
            return request
        }
    }
}
