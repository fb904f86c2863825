/*
 * Loads the signed-in user and the reminder list, and writes reminder changes back through use
 * cases, exposing each as a ViewState in LiveData. Each action launches a coroutine in
 * viewModelScope, posts LOADING with the last known data, runs the use case on Dispatchers.IO, and
 * posts the mapped result. A daily reflection change first refetches the user, then starts a
 * coaching fetch and a user update. A standard reminder is saved or updated, and the list is
 * reloaded only after success. userResult is written by three paths, so one daily reflection
 * change can post several LOADING-to-result cycles to the same observer.
 */
package com.cyletix.lasting.v2.scenes.main.library.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.succeeded
import com.cyletix.lasting.data.coaching.requests.CoachingRequest
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.data.reminders.Reminder
import com.cyletix.lasting.data.reminders.params.UpdateUserReminderParams
import com.cyletix.lasting.data.reminders.requests.UserReminderRequest
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.params.UpdateDailyReflectionParams
import com.cyletix.lasting.data.user.requests.UpdateDailyReflectionRequest
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.coaching.FetchCoachingUseCase
import com.cyletix.lasting.domain.reminders.FetchRemindersUseCase
import com.cyletix.lasting.domain.reminders.SaveUserReminderUseCase
import com.cyletix.lasting.domain.reminders.UpdateUserReminderUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user.UpdateDailyReflectionUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.LocalDateTime

import timber.log.Timber

/**
 * The six use cases are used directly here, while logoutUseCase and analyticsTracking are only
 * handed to BaseViewModelNew.
 */
class RemindersViewModel(
        private val fetchRemindersUseCase: FetchRemindersUseCase,
        private val updateDailyReflectionUseCase: UpdateDailyReflectionUseCase,
        private val saveUserReminderUseCase: SaveUserReminderUseCase,
        private val updateUserReminderUseCase: UpdateUserReminderUseCase,
        private val fetchUserUseCase: FetchUserUseCase,
        private val fetchCoachingUseCase: FetchCoachingUseCase,
        logoutUseCase: LogoutUseCase,
        analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    /**
     * Kept private and exposed as read-only LiveData through userResult(), so only this class
     * posts to it.
     */
    private val userResult = MutableLiveData<ViewState<User>>()
    fun userResult(): LiveData<ViewState<User>> = userResult

    /**
     * Written by refreshReminders and by both branches of handleStandardReminder.
     */
    private val remindersResult = MutableLiveData<ViewState<List<Reminder>>>()
    fun remindersResult(): LiveData<ViewState<List<Reminder>>> = remindersResult

    /**
     * Runs on every ON_RESUME once this object observes a lifecycle, so each resume refetches the
     * user.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUser() {
        viewModelScope.launch {
            Timber.tag(TAG()).i("fetching user")
            // The previous data is carried into LOADING so the screen can keep showing it.
            // LiveData.postValue coalesces values, so if the result is posted before the main
            // thread runs, observers may see only the result.
            userResult.postValue(ViewState(status = ViewState.Status.LOADING, data = userResult.value?.data))
            withContext(Dispatchers.IO) {
                // The Result is turned into a ViewState by mapResultToViewResult and posted
                // whether it succeeded or failed.
                fetchUserUseCase.executeNow(true).also {
                    userResult.postValue(mapResultToViewResult(it))
                }
            }
        }
    }

    /**
     * Also called after a successful save or update in handleStandardReminder, which reloads the
     * whole list.
     */
    fun refreshReminders() {
        viewModelScope.launch {
            Timber.tag(TAG()).i("fetching reminders")
            remindersResult.postValue(ViewState(status = ViewState.Status.LOADING, data = remindersResult.value?.data))
            withContext(Dispatchers.IO) {
                fetchRemindersUseCase.executeNow(true).also {
                    remindersResult.postValue(mapResultToViewResult(it))
                }
            }
        }
    }

    fun handleDailyReflectionReminder(reminder: Reminder, updatedTime: Date?, toggleState: Boolean) {
        viewModelScope.launch {
            Timber.tag(TAG()).i("fetching logged in user")
            userResult.postValue(ViewState(status = ViewState.Status.LOADING, data = userResult.value?.data))
            withContext(Dispatchers.IO) {
                // The coach-session check and both follow-ups run only when the user fetch
                // returned data. That fetch result is posted, so userResult leaves LOADING even
                // when no update follows.
                mapResultToViewResult(fetchUserUseCase.executeNow(true)).also { userResult.postValue(it) }.data?.run {
                    // If the user may not view coach sessions, nothing else happens. The fetched
                    // user has already been posted.
                    if (isAllowedToViewCoachSession()) {
                        // fetchCoaching and updateDailyReflectionReminder each launch their own
                        // coroutine, so they run concurrently and this block does not wait for
                        // them.
                        fetchCoaching()
                        updateDailyReflectionReminder(this, reminder, updatedTime, toggleState)
                    }
                }
            }
        }
    }

    /**
     * Builds a request that only sets allowDailyReflectionNotificationAt and sends it for the
     * given user's id.
     */
    private fun updateDailyReflectionReminder(user: User, reminder: Reminder, updatedTime: Date?, toggleState: Boolean) {
        viewModelScope.launch {
            Timber.tag(TAG()).i("Updating daily reflection reminder: $toggleState")
            userResult.postValue(ViewState(status = ViewState.Status.LOADING, data = userResult.value?.data))
            withContext(Dispatchers.IO) {
                // The user must have an id. A null id throws before any request is sent.
                val id = user.id!!
                // When no time is given, an empty string is sent as the time.
                val time = updatedTime?.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: ""
                val userUpdate = UpdateDailyReflectionRequest.UserUpdate(allowDailyReflectionNotificationAt = time)
                val request = UpdateDailyReflectionRequest(user = userUpdate)

                updateDailyReflectionUseCase.executeNow(UpdateDailyReflectionParams(id, request))
                        .also { if (it.succeeded) {
                            // Analytics fires only on success, with the event name chosen by
                            // toggleState and Location fixed to "Coach Tab".
                            analyticsTracker.trackEvent(if (toggleState) "Reminder On" else "Reminder Off", mapOf("Location" to "Coach Tab", "Label" to reminder.category).toList())
                        }
                        }
                        .also { userResult.postValue(mapResultToViewResult(it)) }
            }
        }
    }

    /**
     * The coaching result is not kept or posted, and no request is made if today's date string
     * comes back null.
     */
    private fun fetchCoaching() {
        viewModelScope.launch {
            Timber.tag(TAG()).i("fetching coaching session")
            withContext(Dispatchers.IO) {
                Date().getDateTimeString("yyyy-MM-dd")?.run { fetchCoachingUseCase.executeNow(CoachingRequest(this)) }
            }
        }
    }

    /**
     * Branches on whether the reminder already has a user reminder. With none, a new one is saved.
     * Otherwise the existing one is updated by its own id, not the reminder's id.
     */
    fun handleStandardReminder(reminder: Reminder, day: String?, dayNumber: Int?, updatedTime: Date?, cadenceType: CadenceType, toggleState: Boolean) {
        // Falls back to the reminder's default time when no time was picked
        val time = updatedTime?.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: LocalDateTime(reminder.defaultTime).toDateTime().toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Read once into a local so the null check smart-casts it for the else branch.
        val reminderDataUserReminder = reminder.userReminder
        if (reminderDataUserReminder == null) {
            viewModelScope.launch {
                Timber.tag(TAG()).i("saving new reminder: [${reminder.id}]")
                remindersResult.postValue(ViewState(status = ViewState.Status.LOADING, data = remindersResult.value?.data))
                withContext(Dispatchers.IO) {
                    saveUserReminderUseCase.executeNow(UserReminderRequest(
                            UserReminderRequest.UserReminder(
                                    reminderId = reminder.id,
                                    cadence = cadenceType.value(),
                                    time = time,
                                    active = toggleState,
                                    day = day,
                                    dayNumber = dayNumber))).also {
                        // The list is reloaded only after a successful write. A failed write
                        // result is posted instead.
                        if (it.succeeded) refreshReminders() else remindersResult.postValue(ViewState(ViewState.Status.ERROR, remindersResult.value?.data, mapResultErrorToViewError(it as Result.Error)))
                    }
                }
            }
        } else {
            viewModelScope.launch {
                Timber.tag(TAG()).i("updating reminder [${reminder.id}]")
                remindersResult.postValue(ViewState(status = ViewState.Status.LOADING, data = remindersResult.value?.data))
                withContext(Dispatchers.IO) {
                    updateUserReminderUseCase.executeNow(
                            UpdateUserReminderParams(id = reminderDataUserReminder.id, request = UserReminderRequest(
                                    UserReminderRequest.UserReminder(
                                            reminderId = reminder.id,
                                            cadence = cadenceType.value(),
                                            time = time,
                                            active = toggleState,
                                            day = day,
                                            dayNumber = dayNumber)))
                    ).also {
                        // Any result that is not a success is cast to Result.Error and posted as
                        // ERROR with the previous list.
                        if (it.succeeded) refreshReminders() else remindersResult.postValue(ViewState(ViewState.Status.ERROR, remindersResult.value?.data, mapResultErrorToViewError(it as Result.Error)))
                    }
                }
            }
        }
        // Runs right after the coroutine is launched, before the write finishes and whatever its
        // outcome. Location is "Explore Tab", unlike the daily reflection path.
        analyticsTracker.trackEvent(if (toggleState) "Reminder On" else "Reminder Off", mapOf("Location" to "Explore Tab", "Label" to reminder.category).toList())
    }
}
