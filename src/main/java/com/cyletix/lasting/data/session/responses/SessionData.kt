/*
 * Gson model shared by the session endpoints: the same class serves both as the main data and as
 * each included entry. For that reason SessionAttributes gathers every attribute any of them
 * sends, all nullable with null defaults. Hyphenated JSON keys are mapped through @SerializedName,
 * and relationships point at key concepts by reference only.
 */
package com.cyletix.lasting.data.session.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.google.gson.annotations.SerializedName

/**
 * A session, or one entry of "included" (a page, a session type or a series category): attributes hold the union.
 */
data class SessionData(
    val attributes: SessionAttributes?,
    val relationships: SessionRelationships?
) : BaseDataResponse() {

    /**
     * progressColor is read from progressbar-color, the one key whose words differ from its
     * property. Every property defaults to null, so a kind of entry that does not send a key
     * leaves that field null.
     */
    data class SessionAttributes(
        @SerializedName("thumbnail-image-url") val thumbnailImageUrl: String? = null,
        @SerializedName("hero-image-url") val heroImageUrl: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val description: String? = null,
        val position: Int? = null,
        val minutes: Int? = null,
        @SerializedName("background-colors") val backgroundColors: String? = null,
        @SerializedName("series-id") val seriesId: Long? = null,
        @SerializedName("series-title") val seriesTitle: String? = null,
        @SerializedName("background-image-url") val backgroundImageUrl: String? = null,
        @SerializedName("media-url") val mediaUrl: String? = null,
        @SerializedName("research-citations") val researchCitations: List<String>? = null,
        @SerializedName("is-last-page-results") val isLastPageResults: Boolean? = null,
        val type: String? = null,
        @SerializedName("session-id") val sessionId: Long? = null,
        val content: String? = null,
        val cta: String? = null,
        @SerializedName("text-color") val textColor: String? = null,
        @SerializedName("cta-label-color") val ctaLabelColor: String? = null,
        @SerializedName("cta-shadow-color") val ctaShadowColor: String? = null,
        @SerializedName("checkmark-color") val checkmarkColor: String? = null,
        @SerializedName("progressbar-color") val progressColor: String? = null,
        @SerializedName("allowed-select-number") val allowedSelectNumber: Int? = null
    )

    /**
     * The plural key holds a list of references and the singular one holds a single reference;
     * either may be null.
     */
    data class SessionRelationships(
        @SerializedName("key-concepts") val keyConcepts: KeyConcepts? = null,
        @SerializedName("key-concept") val keyConcept: KeyConcept? = null
    ) {
        data class KeyConcepts(val data: List<Reference>? = null)
        data class KeyConcept(val data: Reference? = null)
        // Reference adds nothing to BaseDataResponse; it names a linked resource without any of
        // its attributes.
        class Reference : BaseDataResponse()
    }
}
