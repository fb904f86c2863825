/*
 * Wraps a single UserReminderData under the JSON key data.
 */
package com.cyletix.lasting.data.reminders.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

data class UserReminderResponse(
    val data: UserReminderData
) : BaseResponse()
