/*
 * Password-reset body nesting email, new password and reset token, all nullable, under password.
 */
package com.cyletix.lasting.data.auth.requests

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    val password: PasswordRequest? = null
) {
    /**
     * Only email can change after construction.
     */
    data class PasswordRequest(
            var email: String? = null,
            val password: String? = null,
            @SerializedName("reset_password_token") val resetPasswordToken: String? = null
    )
}
