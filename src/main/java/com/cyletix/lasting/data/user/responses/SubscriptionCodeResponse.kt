/*
 * Subscription code response that adds an optional list of error strings.
 */
package com.cyletix.lasting.data.user.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

data class SubscriptionCodeResponse(
    val errors: List<String>? = null
) : BaseResponse()
