/*
 * Builds a UserSeries model from a response's data object after the base response processing has
 * run. doAdditionalProcessing reads data.attributes for the completed-session timestamps, the
 * completed flag and the display info. It then reads data.relationships for the series id and
 * writes each value it finds into userSeries. Fields that are missing or JSON null are skipped, so
 * the model keeps its defaults for them. The result exists only after doAdditionalProcessing has
 * run: without attributes userSeries is left untouched, and without relationships it is reset to
 * null.
 */
package com.cyletix.lasting.legacy.webservice.data.user_series

import com.cyletix.lasting.legacy.model.UserSeries
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

class UserSeriesResponse : BaseResponse() {
    /**
     * Input read by doAdditionalProcessing; nothing is built while it is null.
     */
    var data: BaseResponse.Data? = null
    /**
     * Output model, which is null unless processing finds both attributes and relationships.
     */
    var userSeries: UserSeries? = null

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        // Without data there is nothing to build, and userSeries keeps its previous value.
        val entityData = data ?: return

        if (entityData.attributes == null) {
            return
        }

        // Initialize user series
        userSeries = UserSeries()
        // The id must be non-null once attributes exist; otherwise the !! throws after userSeries
        // has already been replaced.
        userSeries?.id = entityData.id!!

        // Get session ids with completed at info
        val jsonArray = entityData.attributes?.getAsJsonArray(attributesjsonArrayKeyCompletedSessionsWithTimestamps)
        if (jsonArray != null) {
            // Keyed by session id, so if an id appears twice the later entry's date overwrites the
            // earlier one.
            val array: MutableMap<Int, Date> = HashMap()
            for (element in jsonArray) {
                // Only objects with both a non-null id and a non-null completed-at are used; any
                // other element is skipped without logging.
                if (element is JsonObject &&
                        element.asJsonObject != null &&
                        element.asJsonObject.get("id") != null &&
                        element.asJsonObject.get("id") != JsonNull.INSTANCE &&
                        element.asJsonObject.get("completed-at") != null &&
                        element.asJsonObject.get("completed-at") != JsonNull.INSTANCE) {
                    val id = element.asJsonObject.get("id").asInt
                    val dateInString = element.asJsonObject.get("completed-at").asString
                    // The 'Z' in the pattern is matched as a literal and not read as a zone, so
                    // UTC is set explicitly to make the parsed instant correct.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    if (dateInString != null) {
                        try {
                            val date: Date? = dateFormat.parse(dateInString)
                            if (date != null) {
                                array[id] = date
                            }
                        } catch (e: ParseException) {
                            // A malformed timestamp drops only that one session; the rest of the
                            // array is still read.
                            Timber.e(e)
                        }
                    }
                }
            }
            // Assigned whenever the array exists, so an array with no usable entries still
            // produces an empty map.
            userSeries?.completedSessionWithDates = array
        }

        // Check completed flag
        if (entityData.attributes?.get(attributesKeyCompleted) != null && entityData.attributes?.get(attributesKeyCompleted) != JsonNull.INSTANCE) {
            userSeries?.completed = if (entityData.attributes?.get(attributesKeyCompleted) != null) entityData.attributes?.get(attributesKeyCompleted)!!.asBoolean else false
        }

        // Check if we have display info. This will include title and cover card
        if (entityData.attributes != null) {
            val displayInfoAttr = entityData.attributes?.get(attributesKeyDisplayInfo)
            // display-info must be a JSON object, so a string or array under that key is ignored
            // instead of failing a cast.
            if (displayInfoAttr != null && displayInfoAttr != JsonNull.INSTANCE && displayInfoAttr is JsonObject) {
                val asJsonObject = entityData.attributes?.get(attributesKeyDisplayInfo)?.asJsonObject
                if (asJsonObject != null) {
                    // Title and cover card are read independently, so either one may be set
                    // without the other.
                    if (asJsonObject.get(attributesKeyTitle) != null &&
                            asJsonObject.get(attributesKeyTitle) != JsonNull.INSTANCE) {
                        userSeries?.title = asJsonObject[attributesKeyTitle].asString
                    }
                    if (asJsonObject.get(attributesKeySeriesCoverCard) != null &&
                            asJsonObject.get(attributesKeySeriesCoverCard) != JsonNull.INSTANCE) {
                        userSeries?.seriesCoverCard = asJsonObject[attributesKeySeriesCoverCard].asString
                    }
                }
            }
        }

        // Check for series
        if (entityData.relationships != null) {
            // The expected shape is relationships.series.data.id, and each level is checked for
            // presence, non-null and object type before the code descends.
            val seriesRelationship = entityData.relationships?.get(relationshipKeySeries)
            if (seriesRelationship != null && entityData.relationships?.get(relationshipKeySeries) != JsonNull.INSTANCE) {
                val relationshipObject = entityData.relationships?.get(relationshipKeySeries)
                if (relationshipObject is JsonObject) {
                    val asJsonObject = entityData.relationships?.get(relationshipKeySeries) as JsonObject?
                    if (asJsonObject != null && asJsonObject.get(relationShipObject) != null && asJsonObject.get(relationShipObject) != JsonNull.INSTANCE && asJsonObject.get(relationShipObject) is JsonObject) {
                        // We should have a valid data object which contains the id
                        val dataObject = asJsonObject[relationShipObject] as JsonObject
                        if (dataObject != null) {
                            if (dataObject[objectKeyId] != null && dataObject[objectKeyId] != JsonNull.INSTANCE) {
                                // Gson's asInt also accepts a numeric string; a non-numeric value
                                // throws NumberFormatException.
                                userSeries?.seriesID = dataObject[objectKeyId].asInt
                            }
                        }
                    }
                }
            }
        } else {
            // Without relationships the series is discarded
            userSeries = null
        }
    }

    /**
     * These are the JSON keys read above; the first two are public, so other code can refer to
     * them.
     */
    companion object {
        const val attributesjsonArrayKeyCompletedSessionsWithTimestamps = "completed-sessions-with-timestamps"
        const val attributesKeyCompleted = "completed"
        private const val attributesKeyDisplayInfo = "display-info"
        private const val attributesKeyTitle = "title"
        private const val attributesKeySeriesCoverCard = "series-cover-card"
        private const val relationshipKeySeries = "series"
        private const val relationShipObject = "data"
        private const val objectKeyId = "id"
    }
}
