package com.cyletix.lasting.data.auth.responses

/**
 * sent is true once the server has mailed the reset instructions.
 */
data class ResetPasswordResponse(val sent: Boolean = false)
