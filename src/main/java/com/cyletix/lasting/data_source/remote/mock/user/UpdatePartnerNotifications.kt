/*
 * Builds the JSON text of a single users record as a JSON:API response. It echoes back the
 * caller's user id and the three notification flags from an update request, while every other
 * attribute and both relationships stay fixed.
 */
package com.cyletix.lasting.data_source.remote.mock.user

import com.cyletix.lasting.data.user.requests.UpdatePartnerNotificationRequest

/**
 * The id is interpolated inside quotes, so 42 becomes the JSON string "42". The Boolean flags are
 * interpolated bare and render as the JSON literals true or false.
 */
fun createUpdatedPartnerNotificationsJson(userId: Int, request: UpdatePartnerNotificationRequest): String {
    val user = request.user
    // Each flag falls back to true when request.user is null or the chain otherwise yields null,
    // so a request with no user gives all three flags true.
    val allowPartnerNotifications = user?.allowPartnerNotifications ?: true
    val allowSessionComparisonNotifications = user?.allowSessionComparisonNotifications ?: true
    val allowPartnerMessageNotifications = user?.allowPartnerMessageNotifications ?: true

    // Raw string without trimIndent, so the leading spaces and newlines stay in the output; they
    // are JSON whitespace and do not change parsing.
    return """
    {
        "data": {
            "id": "$userId",
            "type": "users",
            "attributes": {
                "email": "tester@test.example",
                "first-name": null,
                "gender": "male",
                "last-name": null,
                "location": null,
                "photo-url": null,
                "image-url": null,
                "image-id": null,
                "premium": true,
                "partner-code": "JVW-7BV",
                "partner-code-used": true,
                "is-primary-user": true,
                "significant-other": null,
                "wedding-date": null,
                "allow-emails-flg": true,
                "receipt-data": null,
                "has-free-subscription": null,
                "organization": null,
                "canceled-at": null,
                "created-at": "2020-03-16T13:47:16.233-04:00",
                "allow-partner-notifications": $allowPartnerNotifications,
                "allow-daily-reflection-notifications-at": null,
                "allow-session-comparison-notifications": $allowSessionComparisonNotifications,
                "allow-partner-message-notifications": $allowPartnerMessageNotifications,
                "stripe-token": "cus_PLACEHOLDER",
                "device-platform": "Android"
            },
            "relationships": {
                "primary-user": {
                    "data": null
                },
                "secondary-user": {
                    "data": {
                        "id": "962308",
                        "type": "users"
                    }
                }
            }
        }
    }
    """
}
