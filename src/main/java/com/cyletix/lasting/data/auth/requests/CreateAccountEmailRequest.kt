/*
 * Sign-up body nesting email, password and a nullable subscription code, sent as
 * subscription_code, under user.
 */
package com.cyletix.lasting.data.auth.requests

import com.google.gson.annotations.SerializedName

data class CreateAccountEmailRequest(
		val user: AuthUserRequest? = null
) {
	data class AuthUserRequest(
			val email: String,
			val password: String,
			@SerializedName("subscription_code") val subscriptionCode: String?
	)
}
