/*
 * Gson models for the workshop endpoints. Workshop lists and single workshops come with an
 * included array of reviews, hosts, categories and events, which the relationships refer to by id.
 * Event lists and purchased events are their own documents. RelationshipId and RelationshipList
 * carry the id references, and their defaults let a missing relationship read as an empty list
 * rather than null.
 */
package com.cyletix.lasting.data.workshops.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.cyletix.lasting.data.common.responses.BaseResponse
import com.google.gson.annotations.SerializedName
import java.util.Date

// The JSON:API documents of the workshop endpoints (hyphenated attribute keys, as the server sends them).

data class WorkshopListResponse(
    val data: List<WorkshopDataResponse>?,
    val included: List<WorkshopIncludedResponse> = emptyList()
) : BaseResponse()

/**
 * data is typed non-null, unlike in the list document. included falls back to empty only when the
 * object is built in code: with no no-arg constructor Gson bypasses the defaults, so a missing
 * included key comes back null. The same holds for WorkshopListResponse.
 */
data class WorkshopResponse(
    val data: WorkshopDataResponse,
    val included: List<WorkshopIncludedResponse> = emptyList()
) : BaseResponse()

data class WorkshopEventsListResponse(
    val data: List<WorkshopEventDataResponse>?
) : BaseResponse()

data class PurchasedWorkshopListResponse(
    val data: List<PurchasedWorkshopResponse>?
) : BaseResponse()

/**
 * A reference to another resource by id; type names its kind when the server sends one.
 */
data class RelationshipId(val id: Long?, val type: String? = null)

/**
 * Its only parameter has a default, so a no-arg constructor exists and Gson keeps data as an empty
 * list when the key is missing.
 */
data class RelationshipList(val data: List<RelationshipId> = emptyList())

data class WorkshopDataResponse(
    val attributes: Attributes,
    val relationships: Relationships
) : BaseDataResponse() {

    data class Attributes(
        @SerializedName("hero-image-url") val heroImageUrl: String?,
        @SerializedName("thumbnail-image-url") val thumbnailImageUrl: String?,
        val title: String?,
        val duration: Int?,
        val description: String?,
        @SerializedName("preview-text") val previewText: String?,
        @SerializedName("attendee-limit") val attendeeLimit: Int?,
        @SerializedName("stripe-product-id") val stripeProductId: String?,
        @SerializedName("stripe-full-price-id") val stripeFullPriceId: String?,
        @SerializedName("stripe-reduced-price-id") val stripeReducedPriceId: String?,
        val status: String?
    )

    /**
     * Each relationship lists the ids of included entries; because every parameter has a default,
     * a missing key yields an empty RelationshipList.
     */
    data class Relationships(
        @SerializedName("workshop-reviews") val workshopReviews: RelationshipList = RelationshipList(),
        @SerializedName("workshop-hosts") val workshopHosts: RelationshipList = RelationshipList(),
        @SerializedName("workshop-workshop-categories") val workshopCategories: RelationshipList = RelationshipList()
    )
}

data class WorkshopEventDataResponse(
    val attributes: Attributes,
    val relationships: Relationships
) : BaseDataResponse() {

    /**
     * workshopId is a non-null Long, held as a primitive, so Gson leaves it at 0 when workshop-id
     * is absent; the other fields stay null.
     */
    data class Attributes(
        @SerializedName("workshop-id") val workshopId: Long,
        @SerializedName("start-time") val startTime: Date?,
        @SerializedName("end-time") val endTime: Date?,
        @SerializedName("canceled-at") val canceledAt: Date?,
        @SerializedName("live-link") val liveLink: String?,
        @SerializedName("recording-link") val recordingLink: String?,
        @SerializedName("created-at") val createdAt: Date?,
        val refunded: Boolean?,
        @SerializedName("full-price-amount") val fullPriceAmount: Int?,
        @SerializedName("reduced-price-amount") val reducedPriceAmount: Int?
    )

    data class Relationships(
        @SerializedName("workshop-hosts") val workshopHosts: RelationshipList = RelationshipList()
    )
}

/**
 * One entry of "included": a review, host, category or event, told apart by type; attributes hold the union.
 */
data class WorkshopIncludedResponse(
    val attributes: Attributes,
    val relationships: WorkshopEventDataResponse.Relationships?
) : BaseDataResponse() {

    /**
     * The fields match the domain classes: category id, title and positions for WorkshopCategory;
     * names, title, bio and acceptingNewClients for WorkshopHost; name, description and location
     * for WorkshopReview; workshopId through amounts for WorkshopEvent. The images are shared by
     * hosts and reviews.
     */
    data class Attributes(
        @SerializedName("category-id") val categoryId: Long?,
        @SerializedName("category-title") val categoryTitle: String?,
        @SerializedName("category-position") val categoryPosition: Int?,
        @SerializedName("workshop-position") val workshopPosition: Int?,
        @SerializedName("hero-image-url") val heroImageUrl: String?,
        @SerializedName("thumbnail-image-url") val thumbnailImageUrl: String?,
        @SerializedName("first-name") val firstName: String?,
        @SerializedName("last-name") val lastName: String?,
        val title: String?,
        val bio: String?,
        @SerializedName("accepting-new-clients") val acceptingNewClients: Boolean?,
        val name: String?,
        val description: String?,
        val location: String?,
        @SerializedName("workshop-id") val workshopId: Long?,
        @SerializedName("start-time") val startTime: Date?,
        @SerializedName("end-time") val endTime: Date?,
        @SerializedName("canceled-at") val canceledAt: Date?,
        @SerializedName("live-link") val liveLink: String?,
        @SerializedName("recording-link") val recordingLink: String?,
        @SerializedName("created-at") val createdAt: Date?,
        val refunded: Boolean?,
        @SerializedName("full-price-amount") val fullPriceAmount: Int?,
        @SerializedName("reduced-price-amount") val reducedPriceAmount: Int?
    )
}

data class PurchasedWorkshopResponse(
    val attributes: Attributes
) : BaseDataResponse() {

    /**
     * workshopEventId ties the purchase to an event's id; price arrives as text, unlike the
     * event's Int amounts.
     */
    data class Attributes(
        @SerializedName("workshop-event-id") val workshopEventId: Long,
        @SerializedName("user-id") val userId: Long,
        @SerializedName("purchased-at") val purchasedAt: Date?,
        @SerializedName("refunded-at") val refundedAt: Date?,
        val price: String?,
        @SerializedName("stripe-charge-id") val stripeChargeId: String?
    )
}
