package com.cyletix.lasting.data.workshops

import java.util.Date

// Lookups in the loaded workshops, and where an event stands in time (now is the device clock).

fun List<Workshop>.getWorkshopById(workshopId: Long): Workshop? = firstOrNull { it.id == workshopId }

fun List<PurchasedWorkshopEvent>?.getPurchasedWorkshopEventById(purchasedEventId: Long): PurchasedWorkshopEvent? =
    this?.firstOrNull { it.id == purchasedEventId }

/** An event of any workshop, by its id. */
fun Map<Long, List<WorkshopEvent>>.getWorkshopEventById(workshopEventId: Long): WorkshopEvent? =
    values.flatten().firstOrNull { it.id == workshopEventId }

fun Map<Long, List<WorkshopEvent>>.getWorkshopEvent(workshopId: Long, workshopEventId: Long): WorkshopEvent? =
    this[workshopId]?.firstOrNull { it.id == workshopEventId }

/**
 * The event a workshop is shown with: the earliest one not cancelled that is running or still to come, else
 * (a recording, or only past dates) its first event.
 */
fun getWorkshopEventByWorkshopId(workshopEvents: Map<Long, List<WorkshopEvent>>, workshopId: Long): WorkshopEvent? {
    val events = workshopEvents[workshopId] ?: return null
    return events.filter { it.canceledAt == null && (it.isEventUpcoming() || it.isEventActive()) }
        .minByOrNull { it.startTime!! } ?: events.firstOrNull()
}

@JvmName("eventOfWorkshop")
fun Map<Long, List<WorkshopEvent>>.getWorkshopEventByWorkshopId(workshopId: Long): WorkshopEvent? =
    getWorkshopEventByWorkshopId(this, workshopId)

fun validateWorkshopUpcoming(startDate: Date?): Boolean = startDate?.after(Date()) == true

fun validateWorkshopActive(startDate: Date?, endDate: Date?): Boolean {
    val now = Date()
    return startDate != null && endDate != null && !now.before(startDate) && !now.after(endDate)
}

fun WorkshopEvent.isEventUpcoming(): Boolean = validateWorkshopUpcoming(startTime)

fun WorkshopEvent.isEventActive(): Boolean = validateWorkshopActive(startTime, endTime)

fun WorkshopEvent.isEventPast(): Boolean = endTime?.before(Date()) == true

@JvmName("isUpcoming")
fun isEventUpcoming(event: WorkshopEvent): Boolean = event.isEventUpcoming()

@JvmName("isActive")
fun isEventActive(event: WorkshopEvent): Boolean = event.isEventActive()

@JvmName("isPast")
fun isEventPast(event: WorkshopEvent): Boolean = event.isEventPast()
