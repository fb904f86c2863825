/*
 * Wraps a JSON list response whose data array holds reminder entries.
 */
package com.cyletix.lasting.data.reminders.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

data class ReminderListResponse(
    val data: List<ReminderData>
) : BaseResponse()
