/*
 * Holds one user's profile as a flat value: account dates, device platform, contact and name
 * fields, organization, id and two subscription flags.
 */
package com.cyletix.lasting.legacy.webservice.data.user

import java.util.Date

data class UserProfileResponse(
    val cancelledAt: Date,
    val createdAt: Date,
    val devicePlatform: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val organization: String,
    val hasFreeSubscription: Boolean,
    val id: Long,
    val premium: Boolean
)
