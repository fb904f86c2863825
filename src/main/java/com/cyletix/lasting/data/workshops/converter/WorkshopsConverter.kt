/*
 * Turns workshop API responses into the app's domain models: purchases, workshops, events and
 * their related hosts, reviews and categories. Each response has primary records in `data`, and
 * linked records appear as typed entries in a shared `included` list. The public `fromResponse`
 * overloads walk `data` and build one model per record. When a record has relationship references,
 * they look up the matching `included` entries by type string and id and pass them to the private
 * helpers. The object holds no state, so calls can come in any order.
 */
package com.cyletix.lasting.data.workshops.converter

import com.cyletix.lasting.data.workshops.PurchasedWorkshopEvent
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopCategory
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.data.workshops.WorkshopHost
import com.cyletix.lasting.data.workshops.WorkshopReview
import com.cyletix.lasting.data.workshops.responses.PurchasedWorkshopListResponse
import com.cyletix.lasting.data.workshops.responses.PurchasedWorkshopResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopDataResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopEventDataResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopEventsListResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopIncludedResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopListResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopResponse

/**
 * Each conversion needs every record, and every resolved included entry, to carry an `id`; a
 * missing one throws NullPointerException from `!!` and aborts the whole conversion.
 */
object WorkshopsConverter {

    /**
     * Maps each purchase record field by field and does no relationship lookup.
     */
    fun fromResponse(response: PurchasedWorkshopListResponse?): List<PurchasedWorkshopEvent> {
        // A null response or null `data` gives an empty list, not an error, so callers cannot tell
        // "no purchases" apart from "nothing returned".
        return response?.data?.map { responseItem ->
            PurchasedWorkshopEvent(
                id = responseItem.id!!,
                workshopEventId = responseItem.attributes.workshopEventId,
                userId = responseItem.attributes.userId,
                purchasedAt = responseItem.attributes.purchasedAt,
                refundedAt = responseItem.attributes.refundedAt,
                price = responseItem.attributes.price,
                stripeChargeId = responseItem.attributes.stripeChargeId
            )
        } ?: emptyList()
    }

    /**
     * Builds workshops from a list response, resolving reviews, hosts and categories against that
     * response's `included` list.
     */
    fun fromResponse(response: WorkshopListResponse?): List<Workshop> {
        // For each reference in a relationship, `included` is filtered by type and the first entry
        // with the same id is taken. References with no match are dropped by `mapNotNull`, so a
        // workshop with three host ids but only two included hosts gets two hosts. If ids are
        // duplicated, the first entry wins. The type strings must match the server's `type` values
        // exactly, or that relationship comes back empty.
        return response?.data?.map { responseItem ->
            Workshop(
                id = responseItem.id!!,
                heroImageUrl = responseItem.attributes.heroImageUrl,
                thumbnailImageUrl = responseItem.attributes.thumbnailImageUrl,
                title = responseItem.attributes.title,
                duration = responseItem.attributes.duration,
                description = responseItem.attributes.description,
                previewText = responseItem.attributes.previewText,
                attendeeLimit = responseItem.attributes.attendeeLimit,
                stripeProductId = responseItem.attributes.stripeProductId,
                stripeFullPriceId = responseItem.attributes.stripeFullPriceId,
                stripeReducedPriceId = responseItem.attributes.stripeReducedPriceId,
                status = responseItem.attributes.status,
                reviews = responseItem.relationships.workshopReviews.data.mapNotNull { info ->
                    response.included.filter { it.type == "workshop-reviews" }
                        .firstOrNull { it.id == info.id }?.let { fromReviewResponse(it) }
                },
                hosts = responseItem.relationships.workshopHosts.data.mapNotNull { info ->
                    response.included.filter { it.type == "workshop-hosts" }
                        .firstOrNull { it.id == info.id }?.let { fromHostResponse(it) }
                },
                categories = responseItem.relationships.workshopCategories.data.mapNotNull { info ->
                    response.included.filter { it.type == "workshop-workshop-categories" }
                        .firstOrNull { it.id == info.id }?.let { fromCategoryResponse(it) }
                }
            )
        } ?: emptyList()
    }

    /**
     * `categoryId` is required and throws if absent. A missing title becomes "", and missing
     * positions become -1, which marks them as unknown when sorting by position.
     */
    private fun fromCategoryResponse(workshopCategory: WorkshopIncludedResponse): WorkshopCategory {
        return WorkshopCategory(
            id = workshopCategory.id!!,
            categoryId = workshopCategory.attributes.categoryId!!,
            categoryTitle = workshopCategory.attributes.categoryTitle ?: "",
            categoryPosition = workshopCategory.attributes.categoryPosition ?: -1,
            workshopPosition = workshopCategory.attributes.workshopPosition ?: -1,
        )
    }

    /**
     * Same resolution as the list overload, but for a single workshop. It also sets `fullDetails`
     * to true after construction, which the list overload never does. That flag is how a
     * detail-fetched workshop is told apart from one built from a list.
     */
    fun fromResponse(response: WorkshopResponse): Workshop {
        return Workshop(
            id = response.data.id!!,
            heroImageUrl = response.data.attributes.heroImageUrl,
            thumbnailImageUrl = response.data.attributes.thumbnailImageUrl,
            title = response.data.attributes.title,
            duration = response.data.attributes.duration,
            description = response.data.attributes.description,
            previewText = response.data.attributes.previewText,
            attendeeLimit = response.data.attributes.attendeeLimit,
            stripeProductId = response.data.attributes.stripeProductId,
            stripeFullPriceId = response.data.attributes.stripeFullPriceId,
            stripeReducedPriceId = response.data.attributes.stripeReducedPriceId,
            status = response.data.attributes.status,
            reviews = response.data.relationships.workshopReviews.data.mapNotNull { info ->
                response.included.filter { it.type == "workshop-reviews" }
                    .firstOrNull { it.id == info.id }?.let { fromReviewResponse(it) }
            },
            hosts = response.data.relationships.workshopHosts.data.mapNotNull { info ->
                response.included.filter { it.type == "workshop-hosts" }
                    .firstOrNull { it.id == info.id }?.let { fromHostResponse(it) }
            },
            categories = response.data.relationships.workshopCategories.data.mapNotNull { info ->
                response.included.filter { it.type == "workshop-workshop-categories" }
                    .firstOrNull { it.id == info.id }?.let { fromCategoryResponse(it) }
            }
        ).apply { this.fullDetails = true }
    }

    /**
     * Every text field falls back to "" so the host model never holds null strings.
     * `acceptingNewClients` is passed through unchanged.
     */
    private fun fromHostResponse(workshopHost: WorkshopIncludedResponse): WorkshopHost {
        return WorkshopHost(
            id = workshopHost.id!!,
            heroImageUrl = workshopHost.attributes.heroImageUrl ?: "",
            thumbnailImageUrl = workshopHost.attributes.thumbnailImageUrl ?: "",
            firstName = workshopHost.attributes.firstName ?: "",
            lastName = workshopHost.attributes.lastName ?: "",
            title = workshopHost.attributes.title ?: "",
            bio = workshopHost.attributes.bio ?: "",
            acceptingNewClients = workshopHost.attributes.acceptingNewClients
        )
    }

    /**
     * Text fields default to "" as for hosts, while `location` is passed through as is.
     */
    private fun fromReviewResponse(workshopReview: WorkshopIncludedResponse): WorkshopReview {
        return WorkshopReview(
            id = workshopReview.id!!,
            heroImageUrl = workshopReview.attributes.heroImageUrl ?: "",
            thumbnailImageUrl = workshopReview.attributes.thumbnailImageUrl ?: "",
            name = workshopReview.attributes.name ?: "",
            description = workshopReview.attributes.description ?: "",
            location = workshopReview.attributes.location
        )
    }

    /**
     * Events come as primary records here, so `workshopId` is copied without a null check. Hosts
     * are kept only as ids, not resolved objects.
     */
    fun fromResponse(response: WorkshopEventsListResponse?): List<WorkshopEvent> {
        // A null response or `data` yields an empty list. In `hostIds`, references whose id is
        // null are skipped, so references with ids 4, null and 6 give [4, 6].
        return response?.data?.map { responseItem ->
            WorkshopEvent(
                id = responseItem.id!!,
                workshopId = responseItem.attributes.workshopId,
                startTime = responseItem.attributes.startTime,
                endTime = responseItem.attributes.endTime,
                canceledAt = responseItem.attributes.canceledAt,
                liveLink = responseItem.attributes.liveLink,
                recordingLink = responseItem.attributes.recordingLink,
                createdAt = responseItem.attributes.createdAt,
                refunded = responseItem.attributes.refunded,
                fullPriceAmount = responseItem.attributes.fullPriceAmount,
                reducedPriceAmount = responseItem.attributes.reducedPriceAmount,
                hostIds = responseItem.relationships.workshopHosts.data.mapNotNull { it.id }
            )
        } ?: emptyList()
    }

    /**
     * Collects events embedded in another response's `included` list and keys them by workshop id,
     * for attaching to workshops converted separately.
     */
    fun fromResponse(includedResponse: List<WorkshopIncludedResponse>?): Map<Long, List<WorkshopEvent>> {
        // A null list gives an empty map.
        return includedResponse?.let {
            // Only entries of type "workshop-events" are kept, then grouped by `workshopId` in
            // order of first appearance. Entries with workshopIds 7, 9, 7 give {7: [first, third],
            // 9: [second]}. Any event without a workshopId throws at `mapKeys` through `!!`. Here
            // `relationships` may be null, and then `hostIds` becomes empty.
            it.filter { it.type == "workshop-events" }
                .groupBy { it.attributes.workshopId }
                .mapKeys { it.key!! }
                .mapValues { (_, responseItems) ->
                    responseItems.map { responseItem ->
                        WorkshopEvent(
                            id = responseItem.id!!,
                            workshopId = responseItem.attributes.workshopId!!,
                            startTime = responseItem.attributes.startTime,
                            endTime = responseItem.attributes.endTime,
                            canceledAt = responseItem.attributes.canceledAt,
                            liveLink = responseItem.attributes.liveLink,
                            recordingLink = responseItem.attributes.recordingLink,
                            createdAt = responseItem.attributes.createdAt,
                            refunded = responseItem.attributes.refunded,
                            fullPriceAmount = responseItem.attributes.fullPriceAmount,
                            reducedPriceAmount = responseItem.attributes.reducedPriceAmount,
                            hostIds = responseItem.relationships?.workshopHosts?.data?.mapNotNull { it.id }
                                ?: emptyList()
                        )
                    }
                }
        } ?: emptyMap()
    }

}
