/*
 * Turns a parsed user API response into the app's User model, attaching a partner when the
 * response carries one. The UserResponse overload takes the primary record from data and converts
 * it with the UserData overload. It then converts the first included entry the same way and stores
 * it as partner. Any null on the primary path yields null, not a partial User.
 */
package com.cyletix.lasting.data.user.converter

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.responses.UserData
import com.cyletix.lasting.data.user.responses.UserResponse

object UserConverter {

    /**
     * Returns null when the response, its data or the converted primary user is missing; a missing
     * partner never fails the call.
     */
    fun fromResponse(response: UserResponse?): User? {
        if (response == null) return null

        val userResponse = response.data ?: return null

        var user = fromResponse(userResponse) ?: return null

        // Only the first included entry becomes the partner; further entries are ignored, and a
        // null or empty included gives no partner.
        val user2 = if (response.included?.isNotEmpty() == true) {
            fromResponse(response.included?.get(0))
        } else {
            null
        }


        // Assigned even when user2 is null, so partner is null whenever no partner record came
        // back.
        user.partner = user2

        return user
    }

    fun fromResponse(userResponse: UserData?): User? {
        if (userResponse == null) return null
        // The id comes from the record itself and every other field from attributes, so a record
        // without attributes still converts with those fields null; the image URL prefers
        // photoUrl, e.g. photoUrl null and imageUrl set gives imageUrl.
        val user = User(
            email = userResponse.attributes?.email,
            firstName = userResponse.attributes?.firstName,
            gender = userResponse.attributes?.gender,
            id = userResponse.id,
            lastName = userResponse.attributes?.lastName,
            profileImageURL = userResponse.attributes?.photoUrl
                ?: userResponse.attributes?.imageUrl,
            profileImageID = userResponse.attributes?.imageId,
            premium = userResponse.attributes?.premium,
            partnerCode = userResponse.attributes?.partnerCode,
            partnerCodeUsed = userResponse.attributes?.partnerCodeUsed,
            isPrimaryUser = userResponse.attributes?.isPrimaryUser,
            partnerName = userResponse.attributes?.partnerName,
            weddingDate = userResponse.attributes?.weddingDate,
            allowEmailFlags = userResponse.attributes?.allowEmailsFlags,
            receiptData = userResponse.attributes?.receiptData,
            hasFreeSubscription = userResponse.attributes?.hasFreeSubscription,
            organization = userResponse.attributes?.organization,
            cancelledAt = userResponse.attributes?.cancelledAt,
            createdAt = userResponse.attributes?.createdAt,
            allowPartnerNotifications = userResponse.attributes?.allowPartnerNotifications,
            allowDailyReflectionNotificationsAt = userResponse.attributes?.allowDailyReflectionNotificationsAt,
            allowSessionComparisonNotifications = userResponse.attributes?.allowSessionComparisonNotifications,
            allowPartnerMessageNotifications = userResponse.attributes?.allowPartnerMessageNotifications,
            startOverRequestedAt = userResponse.attributes?.startOverRequestedAt,
            devicePlatform = userResponse.attributes?.devicePlatform,
            sharingCode = userResponse.attributes?.sharingCode,
            stripeToken = userResponse.attributes?.stripeToken,
            stripeSubscription = userResponse.attributes?.stripeSubscription,
            stripeSubscriptionId = userResponse.attributes?.stripeSubscriptionId,
            thirdPartyAccount = userResponse.attributes?.thirdPartyAccount
        )

        return user
    }

}
