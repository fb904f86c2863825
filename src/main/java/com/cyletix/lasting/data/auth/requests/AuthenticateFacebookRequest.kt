/*
 * Facebook sign-in body: an access token and an email opt-in, nested under auth, with Gson writing
 * snake_case keys.
 */
package com.cyletix.lasting.data.auth.requests

import com.google.gson.annotations.SerializedName

data class AuthenticateFacebookRequest(
		val auth: AuthRequest? = null
) {
	data class AuthRequest(
			@SerializedName("access_token") val accessToken: String,
			@SerializedName("allow_emails_flg") val allowEmails: Boolean
	)
}
