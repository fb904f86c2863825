/*
 * Bundles a user id with a partner notification update request body.
 */
package com.cyletix.lasting.data.user.params

import com.cyletix.lasting.data.user.requests.UpdatePartnerNotificationRequest

data class UpdatePartnerNotificationsParams(val userId: Long, val request: UpdatePartnerNotificationRequest)
