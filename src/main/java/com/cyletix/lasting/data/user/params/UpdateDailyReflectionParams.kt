/*
 * Pairs a user id with a daily reflection update request.
 */
package com.cyletix.lasting.data.user.params

import com.cyletix.lasting.data.user.requests.UpdateDailyReflectionRequest

data class UpdateDailyReflectionParams(val userId: Long, val request: UpdateDailyReflectionRequest)
