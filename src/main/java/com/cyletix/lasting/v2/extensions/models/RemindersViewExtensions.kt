/*
 * Builds the reminder library list: a header cell, then a personalized advice cell, then one
 * ReminderCell per reminder. Reminders are grouped by category, groups are ordered, and the groups
 * are flattened back into one list before being marked with category-start flags.
 */
package com.cyletix.lasting.v2.extensions.models

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.reminders.Reminder
import com.cyletix.lasting.data.reminders.UserReminder
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.v2.scenes.main.library.cells.BaseReminderCell
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCell
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCoachCell
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderHeaderCell

import java.util.Calendar

fun List<Reminder>.convertRemindersToReminderCells(user: User): List<BaseReminderCell>{
    val cells: MutableList<BaseReminderCell> = mutableListOf()
    //first group reminders into categories
    val groupedReminders = this.groupBy { it.category }

    //Next order in the groups for each category
    val categoryGroupedSorted = groupedReminders.toList().sortedBy {
        // groupBy keeps input order inside each group, so this sorts whole groups by the position
        // of their earliest reminder; reminders inside a group keep their input order, and the
        // stable sort leaves groups with equal positions in first-seen order.
        it.second[0].position
    }.toMap()

    //Next flatten it to a single list
    val reminders: MutableList<Reminder> = mutableListOf()
    // The map is used only for its side effect of appending each group, in sorted order, to
    // reminders.
    val getReminders = categoryGroupedSorted.toList().map { (it, value) ->
        reminders.addAll(value)
    }

    //First header cell
    cells.add(ReminderHeaderCell())
    //next add personalized advice cell
    createPersonalizedAdviceReminderCell(user)?.let { cells.add(it) }

    //next loop over sorted reminders and create reminder cell
    var previousCategory: String? = null
    val reminderCells = reminders.map {
        // Marks the first reminder of each category run; for categories A, A, B the flags are
        // true, false, true.
        val isFirstCategoryMember = previousCategory == null || !(previousCategory.equals(it.category))
        previousCategory = it.category

        ReminderCell(isFirstCategoryMember, it )
    }
    cells.addAll(reminderCells)

    return cells
}


/**
 * Builds an in-memory coach reminder from string resources and the user's daily reflection
 * settings, using id 0 for both the reminder and its UserReminder.
 */
private fun createPersonalizedAdviceReminderCell(user: User): ReminderCoachCell{
    //Build out calendar
    val calendar = Calendar.getInstance()
    // defaultTime is 09:00:00 on a fixed date, with the date and time taken from the default
    // calendar's time zone.
    calendar.set(2000, Calendar.JANUARY, 1)
    calendar[Calendar.HOUR_OF_DAY] = 9
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0

    // The reminder counts as active only when the user has a daily reflection notification time
    // set.
    val userReminder = UserReminder(
        0L,
        fromReminderId = 0L,
        fromUserId = user.id,
        time = user.allowDailyReflectionNotificationsAt,
        active = user.allowDailyReflectionNotificationsAt != null
    )

    val reminder = Reminder(
        0L,
        title = ReduxLastingApplication.context.getString(R.string.personalized_advice_label),
        text = null,
        description = ReduxLastingApplication.context.getString(R.string.personalized_advice_desc_label),
        defaultTime = calendar.time,
        category = ReduxLastingApplication.context.getString(R.string.personalized_advice_label),
        position = 0,
        defaultCadence = null,
        defaultDay = null,
        defaultDayNumber = null,
        userReminder = userReminder
    )


    // The first argument is whether the user may view a coach session.
    return ReminderCoachCell(
        user.isAllowedToViewCoachSession(),
        reminder
    )
}
