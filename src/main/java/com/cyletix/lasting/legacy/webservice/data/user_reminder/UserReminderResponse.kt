/*
 * Builds a UserReminder from one response data item after base processing. Gson reads the
 * attributes, the item's id is copied in as a Long, and the linked reminder's id under
 * relationships.reminder.data.id sets reminderId when that path holds JSON objects and an id.
 */
package com.cyletix.lasting.legacy.webservice.data.user_reminder

import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.legacy.model.UserReminder
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

class UserReminderResponse : BaseResponse() {

    @JvmField
    var userReminder: UserReminder? = null
    /**
     * When this is null or has no attributes, userReminder stays null.
     */
    var data: Data? = null

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()

        if (data != null) {
            if (data?.attributes != null) {
                // Use the attributes property
                userReminder = GsonHelper.gsonBuilder.fromJson(data?.attributes, UserReminder::class.java)
                if (userReminder != null) {
                    // Manually set the ID
                    userReminder?.id = data!!.id.toLong()

                    // Retrieve the associated reminder ID
                    val reminderDataObj = if(data?.relationships?.get("reminder")?.isJsonObject == true) {
                        data?.relationships?.get("reminder")?.asJsonObject
                    }
                    else {
                        null
                    }

                    val reminderData = reminderDataObj?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
                    // When the reminder link is absent or not an object, reminderId keeps whatever
                    // Gson set from the attributes; unlike the quiz responses, nothing here
                    // catches exceptions.
                    if (reminderData != null && reminderData.get("id") != null) {

                        val reminderID = data?.relationships?.get("reminder")?.asJsonObject?.get("data")?.asJsonObject?.get("id")?.asLong ?: -1L
                        userReminder?.reminderId = reminderID
                    }
                }
            }
        }

    }
}
