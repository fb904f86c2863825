package com.cyletix.lasting.data.workshops

/**
 * A workshop host; every field except acceptingNewClients is typed non-null.
 */
data class WorkshopHost(
    val id: Long,
    val heroImageUrl: String,
    val thumbnailImageUrl: String,
    val firstName: String,
    val lastName: String,
    val title: String,
    val bio: String,
    val acceptingNewClients: Boolean?
)
