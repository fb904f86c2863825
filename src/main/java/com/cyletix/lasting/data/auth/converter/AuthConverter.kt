/*
 * Turns an authentication response into the app's User model. The public fromResponse maps the
 * response's user through the private overload. It then attaches the session token, takes the
 * partner from the opposite primary or secondary record, and merges premium status across the
 * pair. The private overload copies fields one to one and sets neither a token nor a partner, so
 * the partner User gets neither here.
 */
package com.cyletix.lasting.data.auth.converter

import com.cyletix.lasting.data.auth.responses.AuthResponse
import com.cyletix.lasting.data.user.User

object AuthConverter {
	/**
	 * Returns null when the response or its user is null, even if a token is present; otherwise
	 * premium ends up non-null, and false when neither side reports true.
	 */
	fun fromResponse(response: AuthResponse?): User? {
		return fromResponse(response?.user)?.apply {
			this.token = response?.token

			// The partner is the other side of the primary/secondary pair; unknown role means no partner
			partner = when (response?.user?.isPrimaryUser) {
				true -> {
					fromResponse(response.user?.secondaryUser)
				}
				false -> {
					fromResponse(response.user?.primaryUser)
				}
				else -> null
			}
			// Premium if either this user or the partner is premium
			premium = partner?.premium ?: false || premium ?: false
		}
	}

	private fun fromResponse(response: AuthResponse.AuthUser?): User? {
		if (response == null) return null
		// The profile image uses photoUrl and falls back to imageUrl when it is null.
		return User(
				email = response.email,
				firstName = response.firstName,
				gender = response.gender,
				id = response.id,
				lastName = response.lastName,
				profileImageURL = response.photoUrl ?: response.imageUrl,
				profileImageID = response.imageId,
				premium = response.premium,
				partnerCode = response.partnerCode,
				partnerCodeUsed = response.partnerCodeUsed,
				isPrimaryUser = response.isPrimaryUser,
				partnerName = response.partnerName,
				weddingDate = response.weddingDate,
				allowEmailFlags = response.allowEmailsFlags,
				receiptData = response.receiptData,
				hasFreeSubscription = response.hasFreeSubscription,
				organization = response.organization,
				cancelledAt = response.cancelledAt,
				createdAt = response.createdAt,
				allowPartnerNotifications = response.allowPartnerNotifications,
				allowDailyReflectionNotificationsAt = response.allowDailyReflectionNotificationsAt,
				allowPartnerMessageNotifications = response.allowPartnerMessageNotifications,
				startOverRequestedAt = response.startOverRequestedAt,
				sharingCode = response.sharingCode,
				stripeToken = response.stripeToken,
				devicePlatform = response.devicePlatform,
				stripeSubscription = response.stripeSubscription,
				stripeSubscriptionId = response.stripeSubscriptionId,
				thirdPartyAccount = response.thirdPartyAccount)
	}
}
