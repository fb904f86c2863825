/*
 * Pairs a user id with a pairing code validation request.
 */
package com.cyletix.lasting.data.user.params

import com.cyletix.lasting.data.user.requests.PairingCodeRequest

data class ValidatePairingCodeParams(val userId: Long, val request: PairingCodeRequest)
