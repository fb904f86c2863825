/*
 * Retrofit interface whose single call fetches the reminder list from the reminders endpoint.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.reminders.RemindersResponse
import retrofit2.Call
import retrofit2.http.GET

interface ReminderService {

    @GET("reminders")
    fun getReminders(): Call<List<RemindersResponse>>
}
