package com.cyletix.lasting.data.user.requests

/**
 * The organisation (subscription) code to check.
 */
data class SubscriptionCodeRequest(val code: String)
