package com.cyletix.lasting.legacy.webservice.data.auth

import com.google.gson.annotations.SerializedName

/**
 * Password reset body: {"password":{...}}, with the email to ask for a token, or the token and
 * the new password to set it. Null fields are left out.
 */
class PasswordRequest private constructor(val password: Fields) {

    class Fields(
        val email: String? = null,
        @SerializedName("reset_password_token") val resetPasswordToken: String? = null,
        val password: String? = null
    )

    companion object {
        fun make(email: String?) = PasswordRequest(Fields(email = email))

        fun make(token: String?, password: String?) = PasswordRequest(Fields(resetPasswordToken = token, password = password))
    }
}
