/*
 * Fetches the reminder list from the Azure-backed service, delivering a typed
 * List<RemindersResponse> to the handler through the Azure default callback.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.reminders.RemindersResponse
import com.cyletix.lasting.legacy.webservice.services.ReminderService

object ReminderHandler : BaseHandler() {

    @JvmStatic fun getReminders(handler: WebserviceResponseHandlerAzure<List<RemindersResponse>>?)
    {
        createAzureService(ReminderService::class.java).getReminders()
            .enqueue(getDefaultCallbackAzure(handler))
    }

}
