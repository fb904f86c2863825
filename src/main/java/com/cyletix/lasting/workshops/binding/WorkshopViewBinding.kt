/*
 * Data binding adapters that drive the workshop screens: they slide a footer in and out, fill
 * recycler adapters with onboarding, category and button cells, and turn workshop timestamps into
 * badge, date and time text with a short zone label. Layout attributes call these static methods,
 * and each one writes straight into the given view or its adapter. The footer methods share state
 * through the view's tag, which marks a slide-out in progress across repeated calls and the
 * animation's end callback. Date text goes through the convertToLocalDateTime and
 * getDateTimeString extensions, and the results are lowercased to "am"/"pm".
 */
package com.cyletix.lasting.workshops.binding

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.extensions.convertToLocalDateTime
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.data.extensions.isToday
import com.cyletix.lasting.data.extensions.isTomorrow
import com.cyletix.lasting.data.extensions.timeDifference
import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopHost
import com.cyletix.lasting.extensions.createBoldText
import com.cyletix.lasting.extensions.models.convertWorkshopIntoSessionWorkshopsCells
import com.cyletix.lasting.views.BadgeTextView
import com.cyletix.lasting.workshops.adapter.WorkshopAdapter
import com.cyletix.lasting.workshops.adapter.WorkshopButtonAdapter
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import com.cyletix.lasting.workshops.cells.OnboardingWorkshopTextCell
import com.cyletix.lasting.workshops.cells.OnboardingWorkshopTitleCell
import com.cyletix.lasting.workshops.cells.WorkshopButtonCell
import com.cyletix.lasting.workshops.cells.WorkshopEventHostCell
import com.cyletix.lasting.workshops.cells.WorkshopInfoCell
import com.cyletix.lasting.workshops.components.WorkshopEventHostLayout
import com.cyletix.lasting.workshops.models.WorkshopButtonType
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class WorkshopViewBinding {

    companion object {

        /**
         * Tag value meaning "sliding out". It is set when the slide-out starts and cleared when it
         * ends or when a slide-in interrupts it.
         */
        private const val FOOTER_HIDING = "footer_hiding"

        @BindingAdapter("showFooter")
        @JvmStatic
        fun animateFooterButton(layout: RelativeLayout, show: Boolean) {
            // Read before anything changes, so the early returns compare against the state this
            // call started from.
            val currentVisibility = layout.visibility
            if (show) {
                // Already shown and not sliding out: returning here avoids replaying the slide-in on
                // every rebind.
                if (currentVisibility == View.VISIBLE && layout.tag != FOOTER_HIDING) {
                    return
                }
                // Clearing the tag makes the pending slide-out's end callback skip setting GONE,
                // so a show that arrives mid-hide wins.
                layout.tag = null
                layout.visibility = View.VISIBLE
                // Starts one footer height below its resting place and moves up to its normal
                // position.
                val animation = TranslateAnimation(0f, 0f, layout.height.toFloat(), 0f)
                animation.duration = 300
                // fillAfter keeps the final translation after the 300 ms run; for the slide-out,
                // this keeps the footer off-screen until it becomes GONE.
                animation.fillAfter = true
                layout.startAnimation(animation)
            } else {
                // Already hidden or sliding out: skip so the slide-out is not replayed.
                if (currentVisibility == View.GONE || layout.tag == FOOTER_HIDING) {
                    return
                }
                layout.tag = FOOTER_HIDING
                // Moves down by the footer's height, off its normal position.
                val animation = TranslateAnimation(0f, 0f, 0f, layout.height.toFloat())
                animation.duration = 300
                animation.fillAfter = true
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // A slide-in started meanwhile keeps the footer shown.
                        if (layout.tag == FOOTER_HIDING) {
                            layout.tag = null
                            layout.visibility = View.GONE
                        }
                    }
                })
                layout.startAnimation(animation)
            }
        }

        /**
         * Data binding's requireAll defaults to true, so binding calls this only when all five
         * attributes are set. The Kotlin default for isLoading applies only to direct calls.
         */
        @BindingAdapter("userId", "workshops", "workshopEvents", "purchasedWorkshopEvents", "isLoading")
        @JvmStatic
        fun setOnboardingWorkshopCells(
            recyclerView: RecyclerView,
            userId: Int?,
            workshops: List<Workshop>?,
            workshopEvents: Map<Long, List<WorkshopEvent>>?,
            purchasedWorkshopEvents: List<PurchasedWorkshopEvent>?,
            isLoading: Boolean = false
        ) {
            // With no adapter, an adapter of another type, or isLoading true, the current items
            // stay as they are.
            recyclerView.adapter?.let { adapter ->
                if (adapter is WorkshopAdapter && !isLoading) {
                    // The title and description cells always come first. Session cells are
                    // appended only when workshops, userId and a non-empty event map are all
                    // present; for example, a null userId yields just the two header cells.
                    val cells = mutableListOf<BaseWorkshopCell>().apply {
                        add(OnboardingWorkshopTitleCell(ReduxLastingApplication.context.getString(R.string.onboarding_workshops_title_label)))
                        add(OnboardingWorkshopTextCell(ReduxLastingApplication.context.getString(R.string.onboarding_workshops_desc_label)))
                        if (workshops != null && userId != null && !workshopEvents.isNullOrEmpty()) {
                            addAll(
                                workshops
                                    .convertWorkshopIntoSessionWorkshopsCells(
                                        userId.toLong(),
                                        workshopEvents,
                                        purchasedWorkshopEvents ?: listOf()
                                    )
                            )
                        }
                    }
                    // toList hands the adapter a separate read-only copy instead of the builder
                    // list.
                    adapter.setItems(cells.toList())
                }
            }
        }


        @BindingAdapter("workshopCategories")
        @JvmStatic
        fun setWorkshopCategories(recyclerView: RecyclerView, list: List<BaseWorkshopCell>?) {
            // A null or empty list skips the update, so the adapter keeps showing its previous
            // items.
            if (!list.isNullOrEmpty()) {
                recyclerView.adapter?.let { adapter ->
                    if (adapter is WorkshopAdapter) {
                        adapter.setItems(list)
                    }
                }
            }
        }

        @BindingAdapter("workshopStartBadge")
        @JvmStatic
        fun setWorkshopStartBadge(badgeTextView: BadgeTextView, timestamp: Date?) {
            // Badge thresholds: a start that has passed, or 4 or more days away, hides the badge;
            // 1 to 3 days gives "Starts in 2 days"; 0 days falls through to hours, e.g. "Starts in
            // 5 hrs"; under 1 hour shows minutes, e.g. "Starting in 40 min".
            val formattedDate = timestamp?.takeIf { it.after(Date()) }?.timeDifference(TimeUnit.DAYS)?.let { days ->
                if (days >= 4) {
                    null
                } else when (days) {
                    in 1..3 -> "Starts in $days days"
                    else -> {
                        // Reached only for a future start less than one day away. Hour counts from
                        // 1 to 23 give the hours text, and anything else gives the minutes text.
                        when (val diffInHours = timestamp.timeDifference(TimeUnit.HOURS)) {
                            1L, in 1..23 -> "Starts in $diffInHours hrs"
                            else -> "Starting in ${timestamp.timeDifference(TimeUnit.MINUTES)} min"
                        }
                    }
                }
            }
            // A null result hides the badge, and the text is reset to empty so old badge text does
            // not remain.
            badgeTextView.isVisible = formattedDate.isNullOrBlank().not()
            badgeTextView.text = formattedDate ?: ""
        }

        @BindingAdapter("workshopTimestamp", "isOnDemand")
        @JvmStatic
        fun setWorkshopTimestamp(textView: TextView, timestamp: Date?, isOnDemand: Boolean = false) {
            // Without a timestamp, an on-demand event shows its label and anything else shows the
            // literal "n/a".
            val formattedDate = if (timestamp == null) {
                if(isOnDemand) {
                    ReduxLastingApplication.context.getString(R.string.on_demand_label)
                } else "n/a"
            } else {
                // Builds the zone label from the first letter of each word in the default time
                // zone's display name. For example, "Pacific Standard Time" becomes "PST"; the
                // no-argument displayName is the long standard-time name, so the label stays the
                // same in daylight time.
                val zone = Calendar.getInstance().let {
                    it.time = timestamp
                    it.timeZone.displayName.split(" ").map { word ->
                        word.first()
                    }.joinToString("")
                }
                val localDateTime = timestamp.convertToLocalDateTime()
                // Today is checked before tomorrow; any other day falls through to the full
                // weekday and date form.
                when {
                    localDateTime.toLocalDate().isToday() -> {
                        // If the pattern gives "3:05PM", the replaces make it "3:05pm" and the
                        // argument becomes "3:05pm, PST" inside the today string resource.
                        textView.context.getString(R.string.today_at_p_label, "${timestamp.getDateTimeString("h:mma")?.replace("AM", "am")?.replace("PM", "pm")}, $zone")
                    }
                    localDateTime.toLocalDate().isTomorrow() -> {
                        textView.context.getString(R.string.tomorrow_p_label, "${timestamp.getDateTimeString("h:mma")?.replace("AM", "am")?.replace("PM", "pm")}, $zone")
                    }
                    else -> "${timestamp.getDateTimeString("EEEE, MMM dd 'at' h:mma")?.replace("AM", "am")?.replace("PM", "pm")}, $zone"
                }
            }
            textView.text = formattedDate
        }

        @BindingAdapter("bind:workshopDate")
        @JvmStatic
        fun setWorkshopDate(textView: TextView, timestamp: Date?) {
            // A missing date is treated as on-demand access: createBoldText combines the access
            // label with the on-demand label.
            val formattedDate = if (timestamp == null) {
                createBoldText(
                    ReduxLastingApplication.context.getString(R.string.on_demand_access_label),
                    ReduxLastingApplication.context.getString(R.string.on_demand_label)
                )
            } else {
                // Gives only day wording (today, tomorrow, or weekday with date) and no time of
                // day.
                val localDateTime = timestamp.convertToLocalDateTime()
                when {
                    localDateTime.toLocalDate().isToday() -> {
                        textView.context.getString(R.string.today_label)
                    }
                    localDateTime.toLocalDate().isTomorrow() -> {
                        textView.context.getString(R.string.tomorrow_label)
                    }
                    else -> timestamp.getDateTimeString("EEEE, MMM dd")?.replace("AM", "am")?.replace("PM", "pm")
                }
            }
            textView.text = formattedDate
        }

        @BindingAdapter("workshopStartTime", "workshopEndTime","hasRecordingLink")
        @JvmStatic
        fun setWorkshopEventStartEndDate(textView: TextView, startTime: Date?, endTime: Date?, hasRecordingLink: Boolean = false) {
            // The result reads "start - end ZONE". The zone label comes from the start time's
            // calendar, and there is no comma before it, unlike setWorkshopTimestamp.
            val formattedDate = if (startTime != null) {
                val zone = Calendar.getInstance().let {
                    it.time = startTime
                    it.timeZone.displayName.split(" ").map { word ->
                        word.first()
                    }.joinToString("")
                }
                val startDateString = startTime.getDateTimeString("h:mma")?.replace("AM", "am")?.replace("PM", "pm")
                val endDateString = endTime?.getDateTimeString("h:mma")?.replace("AM", "am")?.replace("PM", "pm")
                "$startDateString - $endDateString $zone"
            } else {
                // Without a start time, a recording link shows the access label; otherwise the
                // text is "n/a".
                if(hasRecordingLink) {
                    textView.context.getString(R.string.access_label)
                } else "n/a"
            }
            textView.text = formattedDate
        }

        @BindingAdapter("workshopStartTime", "hasRecordingLink")
        @JvmStatic
        fun setWorkshopEventDate(textView: TextView, startTime: Date?, hasRecordingLink: Boolean = false) {
            if (startTime != null) {
                // Hands off to setWorkshopDate, so a timestamp here follows the same
                // today/tomorrow/weekday rules.
                setWorkshopDate(textView, startTime)
            } else {
                if(hasRecordingLink) {
                    // Uses the on-demand label here, whereas the start/end variant uses the access
                    // label for the same case.
                    textView.text = textView.context.getString(R.string.on_demand_label)
                } else textView.text = "n/a"
            }
        }

        @BindingAdapter("workshopStartDateTime")
        @JvmStatic
        fun setUpcomingWorkshopStartDateTime(textView: TextView, startTime: Date?) {
            // A null start time leaves the text unchanged, so any value set earlier stays visible.
            if (startTime != null) {
                val zone = Calendar.getInstance().let {
                    it.time = startTime
                    it.timeZone.displayName.split(" ").map { word ->
                        word.first()
                    }.joinToString("")
                }
                // Short weekday, month, day and time together, e.g. "Mon, Jan 05, 9:30am" followed
                // by the zone label.
                val formattedDate = startTime.getDateTimeString("EEE, MMM dd, h:mma")?.replace("AM", "am")?.replace("PM", "pm")
                textView.text = "$formattedDate $zone"
            }
        }

        @BindingAdapter("eventHosts")
        @JvmStatic
        fun setWorkshopEventHosts(layout: LinearLayout, hosts: List<WorkshopHost>?) {
            // Each call appends one host row per entry and removes no existing children, so
            // binding the same list twice shows every host twice.
            if(!hosts.isNullOrEmpty()) {
                hosts.forEach {
                    val hostLayout = WorkshopEventHostLayout(layout.context)
                    // Each host gets its own row view holding the thumbnail URL and the first and
                    // last names joined by a space.
                    hostLayout.bind(WorkshopEventHostCell(
                        it.thumbnailImageUrl,
                        "${it.firstName} ${it.lastName}"
                    ))
                    layout.addView(hostLayout)
                }
            }

        }

        //        Workshop Bottom Buttons
        @BindingAdapter("workshopButtonText")
        @JvmStatic
        fun setWorkshopButtonText(textView: TextView, type: WorkshopButtonType?) {
            // A null type leaves the existing text. The when covers every enum value, so adding a
            // WorkshopButtonType value forces a new branch here and in the image adapter.
            if (type != null) {
                val text = when (type) {
                    WorkshopButtonType.CANCEL_RESERVATION -> {
                        textView.context.getString(R.string.cancel_reservation_button)
                    }
                    WorkshopButtonType.REMOVE_RESERVATION -> {
                        textView.context.getString(R.string.remove_workshop_button)
                    }
                    WorkshopButtonType.SAVE -> {
                        textView.context.getString(R.string.save_workshop_button)
                    }
                    WorkshopButtonType.PLAY_ON_DEMAND -> {
                        textView.context.getString(R.string.play_on_demand_button)
                    }
                    WorkshopButtonType.SHARE -> {
                        textView.context.getString(R.string.share_button)
                    }
                    WorkshopButtonType.ADD_TO_CAL -> {
                        textView.context.getString(R.string.add_to_cal_button)
                    }
                    WorkshopButtonType.REMOVE_FROM_CAL -> {
                        textView.context.getString(R.string.remove_from_cal_button)
                    }
                }
                textView.text = text
            }
        }

        @BindingAdapter("workshopButtonImage")
        @JvmStatic
        fun setWorkshopButtonImage(imageView: AppCompatImageView, type: WorkshopButtonType?) {
            if (type != null) {
                // Cancel and remove share one icon, and add and remove from calendar share the
                // calendar icon; only the text tells them apart.
                val image = when (type) {
                    WorkshopButtonType.CANCEL_RESERVATION, WorkshopButtonType.REMOVE_RESERVATION -> {
                        R.drawable.ic_cancel_workshop
                    }
                    WorkshopButtonType.SAVE -> {
                        R.drawable.ic_add_workshop
                    }
                    WorkshopButtonType.PLAY_ON_DEMAND -> {
                        R.drawable.ic_play_on_demand
                    }
                    WorkshopButtonType.SHARE -> {
                        R.drawable.ic_share_workshop
                    }
                    WorkshopButtonType.ADD_TO_CAL, WorkshopButtonType.REMOVE_FROM_CAL -> {
                        R.drawable.ic_calendar_check
                    }
                }
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, image))
            }
        }

        @BindingAdapter("workshopButtons")
        @JvmStatic
        fun setWorkshopButtons(recyclerView: GravitySnapRecyclerView, cell: WorkshopInfoCell?) {
            if (cell != null) {
                // Buttons are added in a fixed order: reservation, save, play, share, calendar.
                // For a live event the user booked that is not yet in the calendar, the list is
                // CANCEL_RESERVATION, SHARE, ADD_TO_CAL.
                val buttons = mutableListOf<WorkshopButtonCell>()
                // Cancel / Remove Reservation button
                if (cell.isBooked) {
                    buttons.add(
                        WorkshopButtonCell(
                            if (cell.isLive) WorkshopButtonType.CANCEL_RESERVATION else WorkshopButtonType.REMOVE_RESERVATION
                        ) {
                            // The !! requires purchasedWorkshopId to be set whenever isBooked is
                            // true; otherwise the tap throws.
                            cell.listener.onCancelReservation(cell.purchasedWorkshopId!!, cell.calendarEventId)
                        }
                    )
                }
                // Save button
                if (cell.isOnDemand && !cell.isLive && !cell.isBooked &&
                    !cell.isBookedByPartner) {
                    buttons.add(
                        WorkshopButtonCell(
                            WorkshopButtonType.SAVE
                        ) {
                            // isLocked is read when the button is tapped, from the cell captured
                            // at bind time. A locked workshop routes to onWorkshopLocked instead
                            // of reserving.
                            if (cell.isLocked) {
                                cell.listener.onWorkshopLocked()
                            } else {
                                cell.listener.onReserveThisWorkshop(cell.workshopEventId)
                            }
                        }
                    )
                }
                // Play Workshop On Demand button
                if (cell.isOnDemand && cell.isLive) {
                    val hasRecordingLinkAvailable = !cell.recordLink.isNullOrBlank()
                    if (hasRecordingLinkAvailable && cell.onDemandWorkshopEventId != null) {
                        buttons.add(
                            WorkshopButtonCell(
                                WorkshopButtonType.PLAY_ON_DEMAND
                            ) {
                                if (cell.isLocked) {
                                    cell.listener.onWorkshopLocked()
                                } else {
                                    cell.listener.onPlayOnDemandWorkshop(cell.workshopId, cell.onDemandWorkshopEventId)
                                }
                            }
                        )
                    }
                }
                // Share button
                buttons.add(
                    WorkshopButtonCell(
                        WorkshopButtonType.SHARE
                    ) {
                        // The last argument is true only for pure on-demand workshops, the same
                        // condition that gates Save.
                        cell.listener.onShareWorkshop(cell.workshopId, cell.workshopEventId,
                            cell.isOnDemand && !cell.isLive)
                    }
                )
                // Add / Remove Workshop Event To Cal Button
                if (cell.isLive &&  (cell.isBooked || cell.isBookedByPartner)) {
                    buttons.add(
                        WorkshopButtonCell(
                            if (cell.isAddedToCal) WorkshopButtonType.REMOVE_FROM_CAL else WorkshopButtonType.ADD_TO_CAL
                        ) {
                            if (cell.isAddedToCal) {
                                // The !! requires calendarEventId to be set whenever isAddedToCal
                                // is true.
                                cell.listener.onRemoveWorkshopEventFromCal(cell.calendarEventId!!)
                            } else {
                                cell.listener.onAddWorkshopEventToCal(cell.workshopId, cell.workshopEventId)
                            }
                        }
                    )
                }
                // Without a WorkshopButtonAdapter the built list is dropped and the view is left
                // unchanged.
                recyclerView.adapter?.let {
                    if (it is WorkshopButtonAdapter) {
                        it.setItems(buttons)
                    }
                }
            }
        }
    }
}
