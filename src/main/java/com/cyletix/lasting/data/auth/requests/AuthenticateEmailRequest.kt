/*
 * Request body wrapping email and password credentials under an auth field.
 */
package com.cyletix.lasting.data.auth.requests

data class AuthenticateEmailRequest(
		val auth: AuthRequest? = null
) {
	data class AuthRequest(
			val email: String,
			val password: String
	)
}
