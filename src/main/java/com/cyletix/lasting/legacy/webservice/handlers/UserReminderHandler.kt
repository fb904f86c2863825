/*
 * Reads, creates and updates user reminders. Reads go through the Azure service and return typed
 * UserReminderDataResponse lists. Creates and updates go through the default service and the
 * untyped default callback, so callers handle the two kinds of result in different ways.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderRequest
import com.cyletix.lasting.legacy.webservice.services.UserReminderService

object UserReminderHandler : BaseHandler() {

    @JvmStatic fun getUserReminders(handler: WebserviceResponseHandlerAzure<List<UserReminderDataResponse>>?)
    {
        createAzureService(UserReminderService::class.java).getUserReminders()
            .enqueue(getDefaultCallbackAzure(handler))
    }

    /**
     * Sends the request to createUserReminder; updates to an existing reminder go through
     * updateUserReminder with its id instead.
     */
    @JvmStatic fun saveUserReminder(request: UserReminderRequest, handler: WebserviceResponseHandler?) {
        createService(UserReminderService::class.java).createUserReminder(request)
            .enqueue(getDefaultCallback(handler))

    }

    /**
     * The id names the reminder to change and travels beside the request body rather than inside
     * it.
     */
    @JvmStatic fun updateUserReminder(id : Int, request: UserReminderRequest, handler: WebserviceResponseHandler?) {
        createService(UserReminderService::class.java).updateUserReminders(id,request)
            .enqueue(getDefaultCallback(handler))

    }
}
