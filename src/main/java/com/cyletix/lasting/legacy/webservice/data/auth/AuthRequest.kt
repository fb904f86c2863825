/*
 * Wraps the email and password in one nested auth object for the sign-in body.
 */
package com.cyletix.lasting.legacy.webservice.data.auth

/**
 * Sign-in body: {"auth":{"email","password"}}.
 */
class AuthRequest(email: String?, password: String?) {
    val auth = Credentials(email, password)

    class Credentials(val email: String?, val password: String?)
}
