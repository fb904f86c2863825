/*
 * Retrofit endpoints for a user's reminders that list, create, update and fetch one, with create
 * and update sending the same request type as the body.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderRequest
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserReminderService {

    @GET("user_reminders")
    fun getUserReminders(): Call<List<UserReminderDataResponse>>

    @POST("user_reminders")
    fun createUserReminder(@Body request: UserReminderRequest): Call<UserReminderResponse>

    /**
     * The id in the path picks the reminder to replace, and the body carries its new fields.
     */
    @PUT("user_reminders/{id}")
    fun updateUserReminders(
        @Path("id") id: Int,
        @Body request: UserReminderRequest
    ): Call<UserReminderResponse>

    /**
     * Overloads the list call by name, and passing an id selects the single-reminder endpoint
     * instead.
     */
    @GET("user_reminders/{id}")
    fun getUserReminders(@Path("id") reminderId: Int): Call<UserReminderResponse>
}
