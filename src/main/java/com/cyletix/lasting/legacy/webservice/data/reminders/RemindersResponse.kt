/*
 * Carries one reminder's data as a response type built on BaseResponse.
 */
package com.cyletix.lasting.legacy.webservice.data.reminders

import com.cyletix.lasting.data.common.data.BaseResponse
import java.util.Date

/**
 * Position is the only non-null property and defaults to -1 when the constructor omits it, while
 * id is the only read-only one.
 */
data class RemindersResponse(
    val id: Long?,
    var category: String?,
    var createdAt: Date?,
    var defaultCadence: String?,
    var defaultDay: String?,
    var defaultHour: Int?,
    var defaultMinute: Int?,
    var description: String?,
    var position: Int = -1,
    var text: String?,
    var title: String?

): BaseResponse()
