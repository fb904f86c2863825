/*
 * Keeps the app's catalogue of reminders, each user's settings for them, and the reminders saved
 * on the device for each user. A reminders list posted on the EventBus reaches onSuccessResponse
 * on the main thread. It is converted, grouped by category and stored in remindersMap, while a
 * separate request fetches user reminders that are later attached to matching entries. Device-side
 * reminders live in localReminders, and that same set is placed in reminderWrapper under the
 * current user's id. The whole wrapper is written to preferences as JSON under "local_reminders"
 * and read back with getStoredLocalReminders.
 */
package com.cyletix.lasting.legacy.controllers

import android.os.Build
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.extensions.getUTCDateTime
import com.cyletix.lasting.data.extensions.with
import com.cyletix.lasting.data.reminders.CadenceType
import com.cyletix.lasting.legacy.model.LocalReminder
import com.cyletix.lasting.legacy.model.Reminder
import com.cyletix.lasting.legacy.model.ReminderType
import com.cyletix.lasting.legacy.model.ReminderWrapper
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.model.UserReminder
import com.cyletix.lasting.legacy.util.DispatchGroup
import com.cyletix.lasting.legacy.util.NotificationScheduler
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.reminders.RemindersResponse
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_reminder.UserReminderRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserReminderHandler
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.stream.Collectors

class ReminderController {
    /**
     * Device-side reminders of the current user; storeLocalReminders puts this very set into
     * reminderWrapper, so later changes here show up in the next write.
     */
    private val localReminders: HashSet<LocalReminder> = HashSet()
    /**
     * Searched when converting server reminders to attach a matching user reminder; nothing in
     * this class adds to it.
     */
    private val userReminders: HashSet<UserReminder> = HashSet()
    /**
     * Holds device reminders for every user id; it is replaced by the decoded copy on each
     * successful getStoredLocalReminders, or created empty on the first store.
     */
    private var reminderWrapper: ReminderWrapper? = null
    /**
     * Builds a new list on each call, in the map's insertion order, so callers get a snapshot that
     * later setReminders calls do not change.
     */
    val reminders: ArrayList<Reminder>
        get() = ArrayList(remindersMap.values)

    /**
     * Keyed by reminder id; insertion order is the category-grouped order from setReminders, and
     * the whole map is swapped out on each new response.
     */
    protected var remindersMap: LinkedHashMap<Long, Reminder> = LinkedHashMap()

    companion object {
        @JvmStatic
        //singleton
        fun shared(): ReminderController {
            // Created lazily on first use and registered once, so onSuccessResponse receives
            // events only after something has called shared().
            if (reminderController == null) {
                reminderController = ReminderController()
                try {
                    // An EventBusException from registration is swallowed, leaving the instance
                    // usable but possibly without event delivery.
                    EventBus.getDefault().register(reminderController)
                } catch (ex: EventBusException) {
                }
            }
            return reminderController!!
        }

        private var reminderController: ReminderController? = null

        /**
         * Drops the instance (on logout), so the next user starts with no reminders in memory.
         */
        @JvmStatic
        fun reset() {
            // Unregistering before dropping the reference stops the old instance from receiving
            // events; a later shared() builds and registers a fresh one.
            reminderController?.let { EventBus.getDefault().unregister(it) }
            reminderController = null
        }
    }

    //Clear Old Local Reminders
    fun clearData() {
        // Does nothing when no wrapper has been loaded or stored yet, or when no user is logged
        // in.
        reminderWrapper?.let {
            DataController.shared().currentUser?.let { user ->
                val reminders = it.reminderMap[user.id]?.toList() ?: emptyList()
                // An empty stored list skips the whole block, so the in-memory set is neither
                // cleared nor written in that case.
                if (reminders.isNotEmpty()) {
                    //Cancel the scheduled notification of every reminder
                    reminders.forEach { localReminder ->
                        val reminder = reminders.firstOrNull { reminder -> reminder.id == localReminder.id }
                        reminder?.let {
                            // For each stored entry, the first entry in the same list with its id
                            // is looked up and its scheduled notification is cancelled.
                            NotificationScheduler.cancelLocalReminder(ReduxLastingApplication.context, reminder)
                        }
                    }
                    // Clearing and then storing writes an empty set under this user's id while
                    // leaving other users' entries in the wrapper intact.
                    localReminders.clear()
                    storeLocalReminders()
                }
            }
        }
    }

    //Store all local reminders
    fun storeLocalReminders() {
        // Without a current user nothing is written.
        DataController.shared().currentUser?.let { user ->
            //get current reminderMap
            val rw = reminderWrapper ?: ReminderWrapper().also { reminderWrapper = it }
            // The user id is force-unwrapped, so a user with a null id throws here.
            rw.reminderMap[user.id!!] = localReminders

            // The entire wrapper is serialised, so one preference value holds device reminders for
            // all users.
            Gson().toJson(reminderWrapper).also {
                PreferencesHelper.writePreference("local_reminders", it)
            }

        }
    }

    //Get Reminders for specific user
    fun getStoredLocalReminders(userId: Int): List<LocalReminder> {
        // Reads the JSON written by storeLocalReminders.
        val localRemindersJson = PreferencesHelper.getStringPreference("local_reminders")
        try {
            // Any parse failure is caught and ignored, and the method then returns whatever the
            // in-memory set already holds.
            val decodedReminderWrapper = Gson().fromJson(localRemindersJson, ReminderWrapper::class.java)
            // A null decode result leaves reminderWrapper as it was.
            decodedReminderWrapper?.let {
                reminderWrapper = it
                val localReminders = it.reminderMap[userId]
                if(localReminders?.isNotEmpty() == true) {
                    // Entries are added to the existing set rather than replacing it, so earlier
                    // in-memory reminders stay.
                    this.localReminders.addAll(localReminders)
                }
            }
        } catch (ex: Exception) {
        }

        // Returns a copy, so callers cannot modify the set through the result.
        return localReminders.toList()
    }



    /**
     * Maps a reminder type to a fixed backend reminder id, or -1 for a null reminder or a type not
     * listed.
     */
    private fun getLocalReminderId(reminder: LocalReminder?): Int {
        if (reminder == null) return -1
        // Reminder ids differ between the live and qa backends
        val isQa = "live" == "qa"
        // The two literals compared for isQa differ, so it is false and the second value of each
        // pair is returned; COMMUNICATION gives 13 either way.
        return when (reminder.type) {
            ReminderType.APPRECIATION -> {
                if (isQa) 4 else 11
            }
            ReminderType.EMOTIONAL_CONNECTION -> {
                if (isQa) 10 else 12
            }
            ReminderType.COMMUNICATION -> {
                13
            }
            ReminderType.FAMILY_CULTURE -> {
                if (isQa) 5 else 21
            }
            ReminderType.SEX -> {
                if (isQa) 6 else 14
            }
            ReminderType.CONFLICT -> {
                if (isQa) 7 else 10
            }
            ReminderType.MONEY -> {
                if (isQa) 8 else 15
            }
            ReminderType.EMOTIONAL_CONNECTION_PLUS -> {
                if (isQa) 9 else 1
            }
            else -> -1
        }
    }

    /**
     * Pushes each active user reminder's settings to the server, then schedules local
     * notifications once the update calls have been handed to the dispatch group.
     */
    protected fun validateUserRemindersToLocalReminders(
        user: User?,
        reminders: List<Reminder>) {
        if (reminders.isNotEmpty()) {
            // Personalised advice reminders and those without an active user reminder are left out
            // of both the updates and the scheduling.
            val activeReminders = reminders.filter {
                it.category != ReminderType.PERSONALIZED_ADVICE.value() && it.userReminder?.active == true
            }
            // With no active reminders no dispatch group is created and nothing is scheduled.
            if (activeReminders.isNotEmpty()) {
                val dispatchGroup = DispatchGroup()
                activeReminders.forEach {
                    val userReminder = it.userReminder
                    if (userReminder != null) {
                        user?.let { user ->
                            val timeString =
                                userReminder.time?.getDateTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            if (!timeString.isNullOrBlank()) {
                                // A weekly cadence without a day, or a monthly one without a day
                                // number, is sent as daily; for example weekly with a blank day
                                // becomes a daily request.
                                val userReminderRq = when (userReminder.cadence) {
                                    "weekly" -> UserReminderRequest.make(
                                        user.id!!,
                                        it.id.toInt(),
                                        if (userReminder.day.isNullOrBlank()) CadenceType.DAILY.value() else userReminder.cadence ?: CadenceType.DAILY.value(),
                                        timeString,
                                        false,
                                        userReminder.day)
                                    "monthly" -> UserReminderRequest.make(
                                        user.id!!,
                                        it.id.toInt(),
                                        if (userReminder.dayNumber == null) CadenceType.DAILY.value() else userReminder.cadence ?: CadenceType.DAILY.value(),
                                        timeString,
                                        false,
                                        userReminder.dayNumber)
                                    else -> UserReminderRequest.make(
                                        user.id!!,
                                        it.id.toInt(),
                                        userReminder.cadence ?: CadenceType.DAILY.value(),
                                        timeString,
                                        false)
                                }
                                // Entered only for reminders whose request is actually sent, so
                                // each enter is matched by exactly one leave in the response
                                // handler.
                                dispatchGroup.enter()

                                UserReminderHandler.updateUserReminder(
                                    userReminder.id.toInt(),
                                    userReminderRq,
                                    object : WebserviceResponseHandler {
                                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                                            // Called whether or not an error came back, so a
                                            // failed update still lets the notify block run.
                                            dispatchGroup.leave()
                                        }
                                    })
                            }
                        }
                    }
                }
                // Schedules every active reminder, including any whose update was skipped for a
                // blank time or a null user.
                dispatchGroup.notify {
                    activeReminders.forEach { reminder ->
                        reminder.userReminder?.let {
                            // The time is formatted with the UTC pattern and parsed back; if that
                            // gives null, the calendar keeps the current time.
                            val dateTime = it.time?.getDateTimeString(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.getUTCDateTime()
                            val calendar = Calendar.getInstance()
                            if (dateTime != null) {
                                calendar.time = dateTime
                            }
                            // Scheduling uses the reminder's own cadence, day and day number, not
                            // the daily fallback sent to the server; an unset cadence schedules
                            // daily.
                            NotificationScheduler.setReminder(
                                ReduxLastingApplication.context,
                                calendar,
                                reminder,
                                it.cadence?.let { cadenceString -> CadenceType.fromValue(cadenceString) }
                                    ?: CadenceType.DAILY,
                                it.day,
                                it.dayNumber)
                        }
                    }
                }
            }
        }
    }

    /**
     * Groups reminders by category and orders the groups by their first member; for example
     * A(x,1), B(y,2), C(x,3) become A, C, B.
     */
    protected fun sortRemindersByCategory(reminders: List<Reminder>): ArrayList<Reminder> {
        // Both branches drop reminders whose category is null; the stream path filters them out
        // first.
        val groupBy = if (Build
                .VERSION.SDK_INT >= Build.VERSION_CODES.N
        ) {
            reminders.stream()
                    .filter { reminder: Reminder -> reminder.category != null }
                    .collect(Collectors.groupingBy { reminder: Reminder -> reminder.category })
        } else {
            val hashMap = HashMap<String?, ArrayList<Reminder>>()
            for (reminder: Reminder in reminders) {
                var reminderList = hashMap[reminder.category]
                if (reminderList == null) {
                    reminderList = ArrayList()
                }
                reminderList.add(reminder)
                // On the older-SDK path a null category reaches continue before storing, so its
                // reminder is skipped.
                hashMap[reminder.category ?: continue] = reminderList
            }

            hashMap
        }

        // Every group holds at least one reminder, which sortByValue relies on when it reads the
        // first element.
        val sortedHashMap = sortByValue(groupBy)
        val sortedReminders = ArrayList<Reminder>()

        // Within each group reminders keep the order they had in the input list.
        for (entry in sortedHashMap.entries) {
            sortedReminders.addAll(entry.value)
        }

        return sortedReminders
    }

    //Sort the groups by the position of their first reminder:
    private fun sortByValue(unSortedMap: Map<String?, List<Reminder>>): Map<String?, List<Reminder>> {
        // Copies the entries into a list so they can be sorted by the position of each group's
        // first reminder.
        val sortedEntries = LinkedList(unSortedMap.entries)

        sortedEntries.sortBy { it.value.first().position }

        val sortedMap = LinkedHashMap<String?, List<Reminder>>()

        for (entry in sortedEntries) {
            sortedMap[entry.key] = entry.value
        }

        // The copy keeps the sorted iteration order of the linked map.
        return sortedMap.toMap()
    }

    fun setUserReminder(userReminder: UserReminder) {
        // A user reminder whose reminderId is not in the map is ignored, so it must arrive after
        // setReminders has filled the map.
        if (remindersMap[userReminder.reminderId] != null) {
            remindersMap[userReminder.reminderId]?.userReminder = userReminder
        }
    }

    fun getReminderById(reminderId: Long): Reminder? {
        return remindersMap[reminderId]
    }

    fun getLocalReminderById(reminderId: Long): LocalReminder? {
        // Searches only the in-memory set, so it finds nothing until reminders are loaded or
        // saved.
        return localReminders.firstOrNull { it.id == reminderId }
    }

    fun saveLocalReminder(
        reminder: Reminder,
        setTime: Date? = null,
        cadenceType: CadenceType? = null,
        day: String? = null,
        dayNumber: Int? = null,
        isSet: Boolean): LocalReminder? {

        // Matching is by reminder id only.
        val previousLocalReminder = localReminders.firstOrNull { it.id == reminder.id }

        return if (previousLocalReminder != null) {
            // For an existing entry, null arguments keep the old values, so time, cadence, day and
            // day number can be changed but not cleared this way.
            previousLocalReminder.time = setTime ?: previousLocalReminder.time
            previousLocalReminder.cadenceType = cadenceType ?: previousLocalReminder.cadenceType
            // The active flag is always overwritten with isSet.
            previousLocalReminder.active = isSet
            previousLocalReminder.day = day ?: previousLocalReminder.day
            previousLocalReminder.dayNumber = dayNumber ?: previousLocalReminder.dayNumber
            // Re-adding the same object is a no-op for the set; the step that matters is the write
            // that follows.
            localReminders.add(previousLocalReminder)
            storeLocalReminders()
            previousLocalReminder
        } else if (setTime != null && cadenceType != null) {
            // A new entry is created only when both a time and a cadence are given; otherwise null
            // is returned and nothing is stored.
            val localReminder =
                convertReminderToLocalReminder(reminder, setTime, cadenceType, isSet).apply {
                    this.day = day
                    this.dayNumber = dayNumber
                }
            localReminders.add(localReminder)
            storeLocalReminders()
            localReminder
        } else {
            // Nothing is saved when there is no existing entry and a time or cadence is missing.
            null
        }
    }

    private fun convertReminderToLocalReminder(reminder: Reminder, setTime: Date, cadenceType: CadenceType, isSet: Boolean): LocalReminder {
        // Day and day number are set by the caller.
        return LocalReminder(reminder.id,
                                        null,
                                        reminder.description,
                                        setTime,
                                        cadenceType,
                                    null,
                                               null,
                                               isSet
        )
    }

    fun getUserReminderById(reminderId: Long): UserReminder? {
        return remindersMap[reminderId]?.userReminder
    }

    fun handleReminderResponse(
        response: List<RemindersResponse?>?,
        refreshUserReminders: Boolean = true) {
        // A null or empty response leaves the current reminders and user reminders untouched.
        if (!response.isNullOrEmpty()) {
            if (refreshUserReminders) {
                // Starts the user reminder request before the catalogue is stored, and its result
                // is attached through handleUserReminderResponse.
                UserReminderHandler.getUserReminders(object : WebserviceResponseHandlerAzure<List<UserReminderDataResponse>?> {
                    override fun handleResponse(response: List<UserReminderDataResponse>?, error: ErrorResponse?) {
                        handleUserReminderResponse(response)
                    }
                })
            }
            // Null entries in the response are dropped before conversion.
            setReminders(convertReminderResponseToReminders(response.filterNotNull()))
        }
    }

    fun convertReminderResponseToReminders(reminderResponseList: List<RemindersResponse>): List<Reminder> {
        val reminderList = ArrayList<Reminder>(reminderResponseList.size).apply {
            reminderResponseList.forEach {
                val reminder = Reminder()
                // The id, default hour and default minute are force-unwrapped, so a response
                // missing any of them throws.
                reminder.id = it.id!!
                reminder.title = it.title
                reminder.text = it.text
                reminder.description = it.description
                // Built from the current Date with the response's hour and minute.
                reminder.defaultTime = Date().with(hour = it.defaultHour!!,
                                                                   minute = it.defaultMinute!!)
                // Takes the first user reminder with this reminder's id, or null when none
                // matches.
                reminder.userReminder = userReminders.firstOrNull {
                    userReminder -> userReminder.reminderId == it.id
                }
                reminder.category = it.category
                reminder.position = it.position
                reminder.defaultCadence = it.defaultCadence
                reminder.defaultDay = it.defaultDay
                // Always 1, whatever the response holds.
                reminder.defaultDayNumber = 1
                add(reminder)
            }
        }
        // Sorted by position here; setReminders later regroups the list by category.
        return reminderList.sortedBy { it.position }
    }

    fun handleUserReminderResponse(response: List<UserReminderDataResponse?>?) {
        // Each converted user reminder is attached to its reminder in remindersMap.
        if (!response.isNullOrEmpty()) {
            val userReminderList =
                convertUserReminderResponseToUserReminder(response.filterNotNull())
            userReminderList.forEach {
                setUserReminder(it)
            }
        }
    }

    fun convertUserReminderResponseToUserReminder(userReminderResponseList: List<UserReminderDataResponse>): List<UserReminder> {
        return ArrayList<UserReminder>(userReminderResponseList.size).apply {
            userReminderResponseList.forEach {
                val userReminder = UserReminder()
                // The id, hour and minute are force-unwrapped, so a response missing any of them
                // throws.
                userReminder.id = it.id!!
                userReminder.reminderId = it.reminderId
                // Only hour and minute come from the response; the date part comes from the
                // current Date.
                userReminder.time = Date().with(hour = it.hour!!, minute = it.minute!!)
                userReminder.cadence = it.cadence
                userReminder.day = it.day
                userReminder.active = it.active
                userReminder.createdAt = it.createdAt
                add(userReminder)
            }
        }
    }

    /**
     * Runs on the main thread, so the map is rebuilt there and the user reminder request is
     * started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessResponse(response: List<RemindersResponse>?) {
        if (!response.isNullOrEmpty()) {
            handleReminderResponse(response)

            DataController.shared().currentUser
        }
    }

    private fun setReminders(reminders: List<Reminder>?) {
        // A null list leaves the current map in place.
        if (reminders == null) return
        val sortedReminders = sortRemindersByCategory(reminders)
        // A fresh map replaces the old one, so reminders missing from this response disappear and
        // the getter returns the category-grouped order.
        remindersMap = LinkedHashMap()

        sortedReminders.forEach { remindersMap[it.id] = it }
    }
}
