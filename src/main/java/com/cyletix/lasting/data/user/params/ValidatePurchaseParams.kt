/*
 * Pairs a user id with a premium purchase validation request.
 */
package com.cyletix.lasting.data.user.params

import com.cyletix.lasting.data.user.requests.PremiumPurchaseRequest

data class ValidatePurchaseParams(val userId: Long, val request: PremiumPurchaseRequest)
