/*
 * Pairs a user id with a partner details update request.
 */
package com.cyletix.lasting.data.user.params

import com.cyletix.lasting.data.user.requests.UpdatePartnerDetailsRequest

data class UpdatePartnerDetailsParams(val userId: Long, val request: UpdatePartnerDetailsRequest)
