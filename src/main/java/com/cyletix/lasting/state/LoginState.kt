/*
 * A serializable login status with loading and logged-in flags, credentials and an error, all
 * defaulting empty.
 */
package com.cyletix.lasting.state

import java.io.Serializable

data class LoginState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val username: String? = null,
    val password: String? = null,
    val error: Throwable? = null
) : Serializable
