/*
 * Declares the Retrofit calls for reminders: a GET of the reminder list, a POST that creates a
 * user reminder and a PUT that changes one.
 */
package com.cyletix.lasting.data_source.remote.reminders

import com.cyletix.lasting.data.reminders.requests.UserReminderRequest
import com.cyletix.lasting.data.reminders.responses.ReminderListResponse
import com.cyletix.lasting.data.reminders.responses.UserReminderResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RemindersApiService {

    @GET("reminders")
    fun getReminders(): Call<ReminderListResponse>

    @POST("user_reminders")
    fun saveUserReminder(@Body request: UserReminderRequest): Call<UserReminderResponse>

    /**
     * The id goes into the path and the new values into the body. Both the POST and the PUT answer
     * with a UserReminderResponse.
     */
    @PUT("user_reminders/{id}")
    fun updateUserReminders(@Path("id") userReminderId: Long, @Body request: UserReminderRequest): Call<UserReminderResponse>
}
