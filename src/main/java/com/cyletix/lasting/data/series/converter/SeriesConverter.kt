/*
 * Turns series API responses into Series and SeriesCategory models. The details overload and the
 * list overload both build each Series through the SeriesData overload, then attach a category
 * from the response's included entries. The details overload picks the category by type and skips
 * it unless title and description are present. The list overload matches each series'
 * seriesCategoryId against category ids. Null responses give null or an empty list.
 */
package com.cyletix.lasting.data.series.converter

import com.cyletix.lasting.data.series.Series
import com.cyletix.lasting.data.series.SeriesCategory
import com.cyletix.lasting.data.series.responses.SeriesData
import com.cyletix.lasting.data.series.responses.SeriesDetailsResponse
import com.cyletix.lasting.data.series.responses.SeriesListResponse
import com.cyletix.lasting.data.series.responses.SeriesResponseCategory

object SeriesConverter {
    fun fromResponse(response: SeriesDetailsResponse?): Series? {
        // Returns null if the response or its data is null; otherwise the series is returned even
        // when no category is found.
        return response?.data?.let { data ->
            val series = fromResponse(data)
            // Only the first included entry whose type equals "series-categories" is used.
            response.included?.find { it.type == "series-categories" }
                ?.let { sessionData ->
                    if (sessionData.attributes?.title != null && sessionData.attributes?.description != null){
                        // A matching entry with a null id throws here; a missing position becomes
                        // 0.
                        series.category = SeriesCategory(
                            id = sessionData.id!!,
                            type = sessionData.type,
                            title = sessionData.attributes!!.title!!,
                            description = sessionData.attributes!!.description!!,
                            position = sessionData.attributes?.position ?: 0
                        )
                    }
                }
            series
        }
    }

    /**
     * A null id throws. Missing counts, position and category id become 0, missing bullets become
     * an empty list, and other missing attributes stay null.
     */
    fun fromResponse(data: SeriesData): Series {
        val seriesSessionIds = mutableListOf<Long>()
        // The session ids listed in the relationships are collected for the series.
        data.relationships?.sessions?.data?.mapNotNull { it.id }?.let { seriesSessionIds.addAll(it) }
        return Series(
            id = data.id!!,
            headerImageURLString = data.attributes?.headerImageURLString,
            thumbnailImageURL = data.attributes?.thumbnailImageURL,
            title = data.attributes?.title,
            description = data.attributes?.description,
            sessionCount = data.attributes?.sessionCount ?: 0,
            averageSessionLength = data.attributes?.averageSessionLength,
            buttonColorHex = data.attributes?.buttonColorHex,
            backgroundColorsHex = data.attributes?.backgroundColorsHex,
            lockColorHex = data.attributes?.lockColorHex,
            iconUrl = data.attributes?.iconUrl,
            seriesIconColorHex = data.attributes?.seriesIconColorHex,
            checkMarkColorHex = data.attributes?.checkMarkColorHex,
            position = data.attributes?.position ?: 0,
            seriesCategoryId = data.attributes?.seriesCategoryId ?: 0L,
            cvpBullets = data.attributes?.cvpBullets ?: emptyList(),
            ctaShadowColorHex = data.attributes?.ctaShadowColorHex,
            ctaTextColorHex = data.attributes?.ctaTextColorHex
        ).apply {
            // Session ids are set after construction; relationship ids 3, null, 7 give the list
            // [3, 7].
            sessionIds = seriesSessionIds
        }
    }

    /**
     * Missing title or description become empty strings here, whereas the details overload skips
     * such a category.
     */
    fun fromResponse(category: SeriesResponseCategory?): SeriesCategory? {
        return category?.let { responseCategory ->
            SeriesCategory(
                id = category.id!!,
                type = responseCategory.type,
                title = responseCategory.attributes.title ?: "",
                description = responseCategory.attributes.description ?: "",
                position = responseCategory.attributes.position
            )
        }
    }

    /**
     * A series whose seriesCategoryId matches no included id gets a null category; a missing
     * category id becomes 0, so it matches only a category with id 0.
     */
    fun fromResponse(response: SeriesListResponse?): List<Series> {
        return response?.let { res ->
            res.data?.map { fromResponse(it) }?.also { series ->
                series.forEach { currentSeries ->
                    currentSeries.category = fromResponse(res.included.find { category ->
                        category.id == currentSeries.seriesCategoryId
                    })
                }
            } ?: emptyList()
        } ?: emptyList()
    }
}
