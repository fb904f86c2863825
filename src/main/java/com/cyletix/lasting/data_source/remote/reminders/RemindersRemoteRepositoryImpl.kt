/*
 * Implements the reminders repository against the remote API service. Each method logs, calls one
 * service endpoint, unwraps the call with the fetch extension and hands the result to
 * RemindersConverter.fromResponse.
 */
package com.cyletix.lasting.data_source.remote.reminders

import com.cyletix.lasting.data.reminders.Reminder
import com.cyletix.lasting.data.reminders.RemindersRepository
import com.cyletix.lasting.data.reminders.UserReminder
import com.cyletix.lasting.data.reminders.converter.RemindersConverter
import com.cyletix.lasting.data.reminders.requests.UserReminderRequest
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.extensions.fetch

import timber.log.Timber

/**
 * Holds no state besides the injected service, so every call goes straight to the service with no
 * caching.
 */
class RemindersRemoteRepositoryImpl(private val remindersApiService: RemindersApiService) : RemindersRepository {
    override fun fetchReminders(): List<Reminder> {
        Timber.tag(TAG()).i("fetching reminders from remote sever")
        val response = remindersApiService.getReminders().fetch()
        // The same converter name returns a list here and a single nullable UserReminder in the
        // methods below, picked by the type of response.
        return RemindersConverter.fromResponse(response)
    }

    override fun saveReminder(request: UserReminderRequest): UserReminder? {
        Timber.tag(TAG()).i("saving new user reminder [${request.userReminder.reminderId}] on remote sever")
        val response = remindersApiService.saveUserReminder(request).fetch()
        return RemindersConverter.fromResponse(response)
    }

    override fun updateReminder(userReminderId: Long, request: UserReminderRequest): UserReminder? {
        // The log line shows the reminder id from the request body, while userReminderId is what
        // the service call receives.
        Timber.tag(TAG()).i("updating user reminder [${request.userReminder.reminderId}] on remote sever")
        val response = remindersApiService.updateUserReminders(userReminderId, request).fetch()
        return RemindersConverter.fromResponse(response)
    }
}
