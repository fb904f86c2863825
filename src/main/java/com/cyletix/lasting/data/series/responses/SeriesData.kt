/*
 * Gson maps one series record's attributes and relationships blocks onto these Kotlin classes,
 * using the hyphenated JSON keys named in each @SerializedName. Attributes carry display text,
 * counts, colour hex strings and image URLs. Relationships carry only references to sessions,
 * required series and the category, each a BaseDataResponse subclass that adds no fields.
 */
package com.cyletix.lasting.data.series.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.google.gson.annotations.SerializedName

/**
 * Both blocks are nullable, so a record that lacks either one still parses.
 */
data class SeriesData (
        val attributes: SeriesAttributes?,
        val relationships: SeriesRelationships?
) : BaseDataResponse() {

    /**
     * Because cvpBullets has no default, this class has no no-arg constructor, so Gson builds it
     * without calling a constructor; a missing key then leaves the field null and ignores the
     * Kotlin default.
     */
    data class SeriesAttributes(
            @SerializedName("hero-image-url") var headerImageURLString: String? = null,
            @SerializedName("thumbnail-image-url") var thumbnailImageURL: String? = null,

            var title: String? = null,
            var description: String? = null,

            @SerializedName("number-of-sessions") var sessionCount: Int = 0,
            @SerializedName("average-session-length") var averageSessionLength: String? = null,

            @SerializedName("play-button-color") var buttonColorHex: String? = null,
            @SerializedName("background-colors") var backgroundColorsHex: String? = null,
            @SerializedName("lock-color") var lockColorHex: String? = null,

            @SerializedName("series-icon-url") var iconUrl: String? = null,

            @SerializedName("series-icon-color") var seriesIconColorHex: String? = null,
            @SerializedName("checkmark-color") var checkMarkColorHex: String? = null,

            var position: Int = 0,
            @SerializedName("series-category-id") var seriesCategoryId: Long = 0,
            @SerializedName("cvp-bullets") var cvpBullets: List<String>,
            @SerializedName("cta-label-color") var ctaTextColorHex: String? = null,
            @SerializedName("cta-shadow-color") var ctaShadowColorHex: String? = null,

            @SerializedName("my-home-cover-url") var homeCoverUrl: String? = null,
            @SerializedName("library-cover-url") var libraryCoverUrl: String? = null,
            @SerializedName("full-screen-url") var fullScreenUrl: String? = null,
            @SerializedName("learning-screen-url") var learningScreenUrl: String? = null,
            @SerializedName("form-select-url") var formSelectUrl: String? = null
    )

    data class SeriesRelationships(
            val sessions: Sessions,
            @SerializedName("required-series") val requiredSeries: RequiredSeries,
            @SerializedName("series-category") val seriesCategory: SeriesCategory
    ) {
        // Every parameter here has a default, so Kotlin emits a no-arg constructor, and a missing
        // data key yields an empty list.
        data class Sessions (val data: List<SessionData> = listOf()) {
            class SessionData : BaseDataResponse()
        }

        data class RequiredSeries (val data: List<RequiredSeriesData> = listOf()) {
            class RequiredSeriesData : BaseDataResponse()
        }

        // Unlike the list relationships, this reference is a single item and may be null when
        // there is no category.
        data class SeriesCategory(val data: CategoryData?) {
            class CategoryData : BaseDataResponse()
        }
    }
}
