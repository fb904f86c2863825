/*
 * Pairs a user id with an organisation code update request.
 */
package com.cyletix.lasting.data.user.params

import com.cyletix.lasting.data.user.requests.UpdateOrganisationCodeRequest

data class UpdateOrganisationCodeParams(val userId: Long, val request: UpdateOrganisationCodeRequest)
