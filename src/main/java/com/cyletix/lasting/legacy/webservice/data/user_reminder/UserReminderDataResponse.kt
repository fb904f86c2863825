/*
 * Holds one user reminder's fields as a response object: the active flag, timing fields (cadence,
 * day, hour, minute) and the linked reminderId.
 */
package com.cyletix.lasting.legacy.webservice.data.user_reminder

import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import java.util.Date

data class UserReminderDataResponse (
        val id: Long?,
        var active: Boolean = false,
        var cadence: String?,
        var createdAt: Date?,
        var hour: Int?,
        var minute: Int?,
        var reminderId: Long,
        var day: String?) : BaseResponse()
