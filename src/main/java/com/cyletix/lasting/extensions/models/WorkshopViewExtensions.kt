/*
 * Turns workshops, their scheduled events and purchase records into UI cell lists: category
 * sections with a view-all cell, one full category, a short session list, and a reservations
 * screen grouped by status. Each builder gets a workshop's event from getWorkshopEventByWorkshopId
 * and matches a purchase by that event's id. It sets live or on-demand from whether the event has
 * a start time, and booking from the purchase's userId. The reservations path first builds
 * WorkshopCells, then passes them with one captured date to convertCellsIntoCategories, which
 * splits them into titled groups. Labels come from string resources through
 * ReduxLastingApplication.context, and the three annotated top-level functions only forward to the
 * extension functions.
 */
package com.cyletix.lasting.extensions.models

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.extensions.getFullTimeDifferenceString
import com.cyletix.lasting.data.extensions.getYearDifference
import com.cyletix.lasting.data.extensions.timeDifference
import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopCategory
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.getWorkshopEventByWorkshopId
import com.cyletix.lasting.data.workshops.isEventActive
import com.cyletix.lasting.data.workshops.isEventPast
import com.cyletix.lasting.data.workshops.isEventUpcoming
import com.cyletix.lasting.data.workshops.validateWorkshopActive
import com.cyletix.lasting.data.workshops.validateWorkshopUpcoming
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.session.cells.SessionWorkshopCell
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import com.cyletix.lasting.workshops.cells.EmptyReservationCell
import com.cyletix.lasting.workshops.cells.WorkshopCategoryCell
import com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell
import com.cyletix.lasting.workshops.cells.WorkshopCell
import com.cyletix.lasting.workshops.cells.WorkshopTextCell
import com.cyletix.lasting.workshops.cells.WorkshopTitleCell
import com.cyletix.lasting.workshops.cells.WorkshopViewCategoryCell
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Builds one WorkshopCategorySectionCell per distinct categoryId found on the workshops, ordered
 * by categoryPosition and then categoryId. Each section holds at most five workshop cells sorted
 * by position. A WorkshopViewCategoryCell is appended when three or more cells are kept.
 */
fun List<Workshop>.convertWorkshopIntoCategorySectionCells(
    userId: Long,
    workshopEvents: Map<Long, List<WorkshopEvent>>,
    purchasedWorkshopEvents: List<PurchasedWorkshopEvent>
): List<BaseWorkshopCell> {
    val sectionCells = mutableListOf<BaseWorkshopCell>()
    // Keyed by the category objects from uniqueCategories and later copied into a sorted map. The
    // categoryId tiebreaker in that sort keeps two categories with equal categoryPosition as
    // separate entries, because a sorted map treats keys its comparator calls equal as one key.
    val cellsByCategory = mutableMapOf<WorkshopCategory, MutableList<BaseWorkshopCell>>()
    
    // Group all unique categories
    val allCategories = mutableListOf<WorkshopCategory>()
    for (workshop in this) {
        allCategories.addAll(workshop.categories)
    }
    // distinctBy keeps the first occurrence, so a section's title and categoryPosition come from
    // the first workshop listing that categoryId.
    val uniqueCategories = allCategories.distinctBy { it.categoryId }
    
    // For each category, create category cells for each workshop
    for (category in uniqueCategories) {
        val categoryCells = mutableListOf<WorkshopCategoryCell>()
        
        // The whole list is scanned again for every category, so a workshop with two categories
        // gets a cell in both sections.
        val workshopsInCategory = filter { workshop ->
            workshop.categories.any { it.categoryId == category.categoryId }
        }
        
        for (workshop in workshopsInCategory) {
            // Only used to count events that have a start time; more than one such event adds the
            // other-dates label.
            val events = workshopEvents[workshop.id] ?: emptyList()
            
            // Get the event for this workshop
            val workshopEvent = getWorkshopEventByWorkshopId(workshopEvents, workshop.id)
            
            // Find purchased workshop event for this workshop
            val purchasedWorkshopEvent = purchasedWorkshopEvents.find { purchasedWorkshopEvent ->
                workshopEvent?.id == purchasedWorkshopEvent.workshopEventId
            }
            
            // Find this category in the workshop's categories list to get workshop-specific position
            val workshopCategory = workshop.categories.find { it.categoryId == category.categoryId }
            
            // Create category cell with workshop-specific position
            val categoryCell = WorkshopCategoryCell(
                workshopId = workshop.id,
                workshopEventId = workshopEvent?.id,
                position = workshopCategory?.workshopPosition ?: category.categoryPosition,
                title = workshop.title,
                isLive = (workshopEvent?.startTime != null),
                isOnDemand = workshopEvent?.startTime == null,
                description = workshop.previewText ?: "",
                startDate = workshopEvent?.startTime,
                endDate = workshopEvent?.endTime,
                subInfoLabel = if (events.count { it.startTime != null } > 1) ReduxLastingApplication.context.getString(R.string.other_dates_available_label) else null,
                isBooked = purchasedWorkshopEvent != null && purchasedWorkshopEvent.userId == userId,
                isBookedByPartner = purchasedWorkshopEvent != null && purchasedWorkshopEvent.userId != userId
            )
            
            // The sort below runs after every added cell and overwrites the map entry. After the
            // last workshop, the entry holds all of the category's cells, sorted by position, and
            // the stable sort keeps input order for equal positions.
            categoryCells.add(categoryCell)
            
            // Sort by workshop position within category
            val sortedCells = categoryCells.sortedWith { a, b ->
                compareValues(a.position, b.position)
            }.toMutableList<BaseWorkshopCell>()
            
            // Store cells in categories map
            cellsByCategory[category] = sortedCells
        }
    }
    
    // Sort categories by position
    val sortedCategories = cellsByCategory.toSortedMap(compareBy<WorkshopCategory>({ it.categoryPosition }, { it.categoryId }))
    
    // Create section cells
    sectionCells.addAll(sortedCategories.map { (category, cells) ->
        // Keep at most five workshops per category
        val categoryCells = if (cells.size > 5) {
            // subList is a view backed by cells, so adding the view-all cell below also inserts
            // into cells; workshopsCount reads cells.size before that add runs. Example: 7 cells
            // keep the first 5 plus a view-all cell with workshopsCount 7.
            cells.subList(0, 5)
        } else {
            // A copy, so the view-all add does not change cells when five or fewer exist.
            cells.toMutableList()
        }
        
        // The test counts kept cells, not hidden ones. With 3 workshops the section shows 3 cells
        // plus view-all; with 2 it shows only those 2 and showViewCategories is false.
        val hasMoreCells = categoryCells.size > 2
            
        // Add "View All" cell if there are more cells
        if (hasMoreCells) {
            categoryCells.add(
                WorkshopViewCategoryCell(
                    category.categoryTitle, 
                    category.categoryId, 
                    workshopsCount = cells.size
                )
            )
        }
        
        WorkshopCategorySectionCell(
            category.categoryId,
            title = category.categoryTitle,
            position = category.categoryPosition,
            workshopCategories = categoryCells,
            showViewCategories = hasMoreCells
        )
    })
    
    return sectionCells
}

/**
 * Builds the full section for one category, with all matching workshops and no cap, or returns
 * null when no workshop carries workshopCategoryId.
 */
fun List<Workshop>.convertWorkshopIntoCategorySectionCell(
    workshopCategoryId: Long,
    userId: Long,
    workshopEvents: Map<Long, List<WorkshopEvent>>,
    purchasedWorkshopEvents: List<PurchasedWorkshopEvent>
): WorkshopCategorySectionCell? {
    val workshopsInCategory = filter { workshop ->
        workshop.categories.any { it.categoryId == workshopCategoryId }
    }
    
    // Null here means the category id is absent from every workshop.
    if (workshopsInCategory.isEmpty()) {
        return null
    }
    
    // Get the category info from the first workshop that contains this category
    val firstWorkshopCategory = workshopsInCategory
        .map { workshop -> 
            workshop.categories.find { it.categoryId == workshopCategoryId }
        }
        .first() ?: return null
    
    // Title and categoryPosition come from the first matching workshop's copy of the category; the
    // map above runs over every matching workshop, but only its first result is used.
    val categoryTitle = firstWorkshopCategory.categoryTitle
    val categoryPosition = firstWorkshopCategory.categoryPosition
    
    val categoryCells = mutableListOf<WorkshopCategoryCell>()
    
    // For each workshop, create a category cell
    for (workshop in workshopsInCategory) {
        // Only used to decide the other-dates label, which needs more than one event with a start
        // time.
        val events = workshopEvents[workshop.id] ?: emptyList()
        
        // Get the event for this workshop
        val workshopEvent = getWorkshopEventByWorkshopId(workshopEvents, workshop.id)
        
        // Find purchased workshop event for this workshop
        val purchasedWorkshopEvent = purchasedWorkshopEvents.find { purchasedWorkshopEvent ->
            workshopEvent?.id == purchasedWorkshopEvent.workshopEventId
        }
        
        // Find this category in the workshop's categories list to get workshop-specific position
        val workshopCategory = workshop.categories.find { it.categoryId == workshopCategoryId }
            ?: firstWorkshopCategory // Fallback to first category found if not found (shouldn't happen)
        
        // Create category cell with workshop-specific position
        val categoryCell = WorkshopCategoryCell(
            workshopId = workshop.id,
            workshopEventId = workshopEvent?.id,
            position = workshopCategory.workshopPosition,
            title = workshop.title,
            isLive = (workshopEvent?.startTime != null),
            isOnDemand = workshopEvent?.startTime == null,
            description = workshop.previewText ?: "",
            startDate = workshopEvent?.startTime,
            endDate = workshopEvent?.endTime,
            subInfoLabel = if (events.count { it.startTime != null } > 1) 
                ReduxLastingApplication.context.getString(R.string.other_dates_available_label) else null,
            isBooked = purchasedWorkshopEvent != null && purchasedWorkshopEvent.userId == userId,
            isBookedByPartner = purchasedWorkshopEvent != null && purchasedWorkshopEvent.userId != userId
        )
        
        // Unlike the multi-section builder, a cell's position here is always the category's
        // workshopPosition, with no fallback to categoryPosition.
        categoryCells.add(categoryCell)
    }
    
    // Sort by workshop position within category
    val sortedCells = categoryCells.sortedWith { a, b ->
        compareValues(a.position, b.position)
    }
    
    // No view-all cell and showViewCategories is false, since every workshop is already listed;
    // cells are stably sorted by position.
    return WorkshopCategorySectionCell(
        workshopCategoryId = workshopCategoryId,
        title = categoryTitle,
        position = categoryPosition,
        workshopCategories = sortedCells,
        showViewCategories = false
    )
}

/**
 * Returns null for an empty workshop list, but a non-null and possibly empty list when no workshop
 * has an event. Cells are sorted by startDate ascending with null start dates last, then cut to a
 * subList view of the first three. Example: start days 3, null, 1, 5 give the cells for days 1, 3
 * and 5.
 */
fun List<Workshop>.convertWorkshopIntoSessionWorkshopsCell(
    userId: Long,
    workshopEvents: Map<Long, List<WorkshopEvent>>,
    purchasedWorkshopEvents: List<PurchasedWorkshopEvent>
): List<SessionWorkshopCell>? {

    if (this.isNotEmpty()) {

        val sessionWorkshopCell = mutableListOf<SessionWorkshopCell>()
        for (workshop in this){

            // Used only to count events with a start time for the other-dates label.
            val events = workshopEvents[workshop.id]?: emptyList()

            // Get the event for this workshop
            val workshopEvent = getWorkshopEventByWorkshopId(workshopEvents, workshop.id)

            // find if the event was already bought
            val purchasedWorkshopEvent = purchasedWorkshopEvents.find {workshopEvent?.id == it.workshopEventId}

            // create SessionWorkshopCell
            val workshopCell = if (workshopEvent != null) {
                // purchasedWorkshopId is set from any purchase of this event, even one with another
                // userId. isBooked is true only when the purchase's userId matches.
                SessionWorkshopCell(
                    workshopId = workshop.id,
                    workshopEventId = workshopEvent.id,
                    purchasedWorkshopId = purchasedWorkshopEvent?.id,
                    title = workshop.title ?: "",
                    isLive = workshopEvent.startTime != null,
                    isOnDemand = workshopEvent.startTime == null,
                    description = workshop.previewText ?: "",
                    startDate = workshopEvent.startTime,
                    endDate = workshopEvent.endTime,
                    subInfoLabel = if (events.count { it.startTime != null } > 1) ReduxLastingApplication.context.getString(
                        R.string.other_dates_available_label
                    ) else null,
                    isBooked = if (purchasedWorkshopEvent != null) purchasedWorkshopEvent.userId == userId else false,
                    isLoading = false,
                )
            } else null

            // Workshops without an event produce no cell and do not count toward the three.
            if (workshopCell != null) sessionWorkshopCell.add(workshopCell)
        }

        // let's order the workshops by nearest dates
        sessionWorkshopCell.sortWith(compareBy(nullsLast()) { it.startDate })

        // limit the list of cells to at most 3 items
        return if (sessionWorkshopCell.size > 3) sessionWorkshopCell.subList(0, 3) else sessionWorkshopCell
    }

    // Reached only when the receiver list is empty.
    return null
}

/**
 * Same cell building, sorting and three-item limit as convertWorkshopIntoSessionWorkshopsCell, but
 * an empty input yields an empty list instead of null. sortedWith also returns a new list rather
 * than sorting the working list in place.
 */
fun List<Workshop>.convertWorkshopIntoSessionWorkshopsCells(
    userId: Long,
    workshopEvents: Map<Long, List<WorkshopEvent>>,
    purchasedWorkshopEvents: List<PurchasedWorkshopEvent>
): List<SessionWorkshopCell> =
        if (this.isNotEmpty()) {
            val sessionWorkshopCell = mutableListOf<SessionWorkshopCell>()

            for (workshop in this){

                // Only feeds the other-dates label count.
                val events = workshopEvents[workshop.id]?: emptyList()

                // Get the event for this workshop
                val workshopEvent = getWorkshopEventByWorkshopId(workshopEvents, workshop.id)

                // find if the event was already bought
                val purchasedWorkshopEvent = purchasedWorkshopEvents.find {workshopEvent?.id == it.workshopEventId}

                // create SessionWorkshopCell
                val workshopCell = if (workshopEvent != null) {
                    // As in the nullable variant, purchasedWorkshopId comes from any matching
                    // purchase, and no partner flag is set here.
                    SessionWorkshopCell(
                        workshopId = workshop.id,
                        workshopEventId = workshopEvent.id,
                        purchasedWorkshopId = purchasedWorkshopEvent?.id,
                        title = workshop.title ?: "",
                        isLive = workshopEvent.startTime != null,
                        isOnDemand = workshopEvent.startTime == null,
                        description = workshop.previewText ?: "",
                        startDate = workshopEvent.startTime,
                        endDate = workshopEvent.endTime,
                        subInfoLabel = if (events.count { it.startTime != null } > 1) ReduxLastingApplication.context.getString(
                            R.string.other_dates_available_label
                        ) else null,
                        isBooked = if (purchasedWorkshopEvent != null) purchasedWorkshopEvent.userId == userId else false,
                        isLoading = false,
                    )
                } else null

                // Workshops with no event are dropped before sorting and limiting.
                if (workshopCell != null) sessionWorkshopCell.add(workshopCell)
            }

            // let's order the workshops by nearest dates
            val result = sessionWorkshopCell.sortedWith(compareBy(nullsLast()) { it.startDate })

            // limit the list of cells to at most 3 items
            if (result.size > 3) result.subList(0, 3) else result
        }
        else emptyList()

/**
 * Builds the reservations screen from the user's purchases: a WorkshopTextCell first, then either
 * an EmptyReservationCell or status groups from convertCellsIntoCategories. A purchase becomes a
 * WorkshopCell only when its workshopEventId matches some event in any map value and that event's
 * workshopId matches a workshop.
 */
fun List<PurchasedWorkshopEvent>.convertPurchasedWorkshopEventsIntoCells(user: User, workshops: List<Workshop>, workshopEvents: Map<Long, List<WorkshopEvent>>): List<BaseWorkshopCell> {

    val workshopCells = mutableListOf<BaseWorkshopCell>()
    val workshopsCell = mutableListOf<WorkshopCell>()

    // Captured once, so every cell is grouped against the same instant.
    val currentDate = Date()
    
    // Get all workshop events from the map
    val allWorkshopEvents = workshopEvents.values.flatten()

    // Find the correct event for the given purchased events
    for (purchasedEvent in this) {

        // Find the correct event for the given purchase
        val event = allWorkshopEvents.find { it.id == purchasedEvent.workshopEventId }

        // Searches every event list, not just one workshop's, because a purchase carries only the
        // event id.
        val workshopCell = if (event != null) {

            // Get the workshop
            val localWorkshop = workshops.find { it.id == event.workshopId }

            // Now that we have those properties. Let's split those values
            val startTime = event.startTime
            val endTime = event.endTime
            // Computed once and reused by the description, the bottom label and the footer flag.
            val isUpcoming = isEventUpcoming(event)
            val isActive = isEventActive(event)

            // Without the workshop the purchase yields no cell and is silently dropped.
            if (localWorkshop != null) {

                // Create description text
                val description = when {
                    // Checked first: a canceled event with no start time and no recording gets the
                    // pending label, whereas any other event without a start time gets a null
                    // description.
                    event.canceledAt != null && startTime == null && event.recordingLink.isNullOrBlank() -> ReduxLastingApplication.context.getString(R.string.recording_pending_label)
                    startTime == null -> null
                    // For an upcoming event, a year difference above zero shows the
                    // more-than-a-year text; otherwise the full time difference string fills the
                    // placeholder of the starts-in-about label.
                    isUpcoming -> {
                        if (getYearDifference(startTime) > 0)
                            ReduxLastingApplication.context.getString(R.string.starts_in_more_than_a_year_label)
                        else getFullTimeDifferenceString(startTime, "").let { 
                            ReduxLastingApplication.context.getString(R.string.starts_in_about_p_label, it )
                        }
                    }
                    else -> null
                }

                // With a start time: upcoming or active shows join. Past shows view-recording when
                // a recording link exists and pending otherwise, and any remaining case shows
                // pending. Without a start time only the recording link decides.
                val bottomLabel = if (startTime != null) {


                    if (isUpcoming || isActive) {
                        ReduxLastingApplication.context.getString(R.string.join_workshop_button)
                    } else if (isEventPast(event)) {
                        if (!event.recordingLink.isNullOrBlank()) ReduxLastingApplication.context.getString(
                            R.string.view_recording_button
                        ) else ReduxLastingApplication.context.getString(R.string.recording_pending_label)
                    }
                    else ReduxLastingApplication.context.getString(R.string.recording_pending_label)
                }
                else {
                    if (!event.recordingLink.isNullOrBlank()) ReduxLastingApplication.context.getString(R.string.view_recording_button)
                    else ReduxLastingApplication.context.getString(R.string.recording_pending_label)
                }

                // Upcoming and active gives true. Upcoming but not active needs both isEventPast
                // and a recording link. Not upcoming depends only on a non-blank recording link.
                val shouldShowBottomLabel = if (isUpcoming) {
                    if (isActive) true else isEventPast(event) && !event.recordingLink.isNullOrBlank()
                }
                else !event.recordingLink.isNullOrBlank()

                // showPremiumBadge is false for premium users. For others it is true when the
                // price is null or equals zero as a float: price 0 gives true, 9.99 gives false,
                // null gives true.
                WorkshopCell(
                    workshopId = localWorkshop.id,
                    workshopEventId = event.id,
                    userWorkshopId = purchasedEvent.id,
                    title = localWorkshop.title,
                    previewText = localWorkshop.previewText ?: "",
                    startDate = startTime,
                    endDate = endTime,
                    description = description,
                    bottomMainLabel = bottomLabel,
                    recordingLink = event.recordingLink,
                    liveLink = event.liveLink,
                    isActive = isActive,
                    isCancelled = event.canceledAt != null,
                    showFooterIcon = shouldShowBottomLabel,
                    showPremiumBadge = if (!user.premium) purchasedEvent.price?.let { it.toFloat().compareTo(0.0f) == 0 } ?: true else false
                )

            } else null
        } else null

        // Purchases whose event or workshop was not found add nothing here.
        if (workshopCell != null) workshopsCell.add(workshopCell)
    }

    // With no usable purchases the screen shows only the text cell and this empty-state cell.
    if (workshopsCell.isEmpty()) {
        workshopCells.add(EmptyReservationCell())
    }
    else {
        // Now that we have each WorkshopCell. Time to split them into different categories
        val cells = convertCellsIntoCategories(workshopsCell.toMutableList(), currentDate)
        workshopCells.addAll(cells)
    }

    // Finally, to explain the screen, a description is added
    workshopCells.add(0, WorkshopTextCell(ReduxLastingApplication.context.getString(R.string.workshop_reservation_desc_label), ))

    // The description text cell was inserted at index 0, so it precedes the empty cell or the
    // first group title.
    return workshopCells
}

/**
 * Groups cells into titled sections in a fixed order: upcoming or active, on demand, past, then
 * canceled. A title cell is added only for a non-empty group. A non-cancelled cell that ended 15
 * minutes ago or less, and that the validators do not count as upcoming or active, lands in no
 * group.
 */
fun convertCellsIntoCategories(workshopCells: MutableList<WorkshopCell>, currentDate: Date): List<BaseWorkshopCell> {

    val cells = mutableListOf<BaseWorkshopCell>()

    val cancelledCells = workshopCells.filter { it.isCancelled }.toMutableList()
    val nonCancelledCells = workshopCells.filter { !it.isCancelled }.toMutableList()
    // Cancelled cells never enter this group, even if their dates are still ahead.
    val upComingCells = nonCancelledCells.filter { validateWorkshopUpcoming(it.startDate) || validateWorkshopActive(it.startDate, it.endDate) }.toMutableList()
    // Needs an endDate before currentDate and more than 15 minutes from timeDifference, so a cell
    // without an endDate is never past.
    val pastCells = nonCancelledCells.filter {
        val minutesSinceEnd = it.endDate?.let { endDate -> timeDifference(endDate, TimeUnit.MINUTES) }
        it.endDate?.before(currentDate) == true && minutesSinceEnd != null && minutesSinceEnd > 15
    }.toMutableList()
    // Filtered from all cells, cancelled ones included, so a cancelled cell without a start date
    // appears both here and in the canceled group.
    val onDemandCells = workshopCells.filter { it.startDate == null }.toMutableList()

    if (upComingCells.isNotEmpty()) {

        if (upComingCells.size > 1) {
            // Ascending by startDate, so the soonest comes first; compareValues puts null start
            // dates before any date.
            upComingCells.sortWith { o1, o2 -> compareValues((o1 as? WorkshopCell)?.startDate, (o2 as? WorkshopCell)?.startDate) }
        }
        cells.add(WorkshopTitleCell(ReduxLastingApplication.context.getString(R.string.upcoming_reserved_label)))
        cells.addAll(upComingCells)
    }

    // On-demand cells keep the purchase order.
    if (onDemandCells.isNotEmpty()) {
        cells.add(WorkshopTitleCell(ReduxLastingApplication.context.getString(R.string.on_demand_label)))
        cells.addAll(onDemandCells)
    }

    if (pastCells.isNotEmpty()) {

        if (pastCells.size > 1) {
            // Arguments are swapped for descending order: the latest start first and null start
            // dates last.
            pastCells.sortWith { o1, o2 -> compareValues((o2 as? WorkshopCell)?.startDate, (o1 as? WorkshopCell)?.startDate) }
        }
        cells.add(WorkshopTitleCell(ReduxLastingApplication.context.getString(R.string.past_label)))
        cells.addAll(pastCells)
    }
    if (cancelledCells.isNotEmpty()) {

        if (cancelledCells.size > 1) {
            // Same descending order as the past group: latest start first, nulls last.
            cancelledCells.sortWith { o1, o2 -> compareValues((o2 as? WorkshopCell)?.startDate, (o1 as? WorkshopCell)?.startDate) }
        }
        cells.add(WorkshopTitleCell(ReduxLastingApplication.context.getString(R.string.canceled_label)))
        cells.addAll(cancelledCells)
    }

    return cells
}

/**
 * The extension and this top-level function compile to JVM methods with identical parameter lists,
 * so JvmName gives this one a distinct JVM name to avoid a declaration clash.
 */
@JvmName("categorySectionCellsOf")
fun convertWorkshopIntoCategorySectionCells(
    workshops: List<Workshop>,
    userId: Long,
    workshopEvents: Map<Long, List<WorkshopEvent>>,
    purchasedWorkshopEvents: List<PurchasedWorkshopEvent>
): List<BaseWorkshopCell> = workshops.convertWorkshopIntoCategorySectionCells(userId, workshopEvents, purchasedWorkshopEvents)

/**
 * Renamed for the same JVM signature clash with the single-category extension function; it only
 * forwards its arguments.
 */
@JvmName("categorySectionCellOf")
fun convertWorkshopIntoCategorySectionCell(
    workshops: List<Workshop>,
    workshopCategoryId: Long,
    userId: Long,
    workshopEvents: Map<Long, List<WorkshopEvent>>,
    purchasedWorkshopEvents: List<PurchasedWorkshopEvent>
): WorkshopCategorySectionCell? =
    workshops.convertWorkshopIntoCategorySectionCell(workshopCategoryId, userId, workshopEvents, purchasedWorkshopEvents)

/**
 * Renamed because it shares the JVM signature of the purchased-events extension; it forwards the
 * list as the receiver.
 */
@JvmName("purchasedWorkshopEventCellsOf")
fun convertPurchasedWorkshopEventsIntoCells(
    purchasedWorkshopEvents: List<PurchasedWorkshopEvent>,
    user: User,
    workshops: List<Workshop>,
    workshopEvents: Map<Long, List<WorkshopEvent>>
): List<BaseWorkshopCell> = purchasedWorkshopEvents.convertPurchasedWorkshopEventsIntoCells(user, workshops, workshopEvents)
