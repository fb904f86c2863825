/*
 * Turns a JSON:API-style session response into a Session model. The primary data's attributes
 * become the Session. Each entry of the included array is then sorted by its type into pages, page
 * sections or a session type. Pages keep only the IDs of their linked sections, so a second pass
 * resolves those IDs against the collected sections and orders them by position. Key concept IDs
 * from the primary relationships are added last.
 */
package com.cyletix.lasting.legacy.webservice.data.sessions

import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.legacy.model.Page
import com.cyletix.lasting.legacy.model.QuizItem
import com.cyletix.lasting.legacy.model.QuizResultsSection
import com.cyletix.lasting.legacy.model.ReminderPageSection
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import timber.log.Timber

open class SessionResponse : BaseResponse() {
    /**
     * Filled only by doAdditionalProcessing. It stays null before that runs, when data is null, or
     * when the attributes can't be turned into a Session.
     */
    @JvmField
    var session: Session? = null
    /**
     * Primary resource of the response; its attributes, id and relationships feed the Session.
     */
    var data: Data? = null
    /**
     * Side-loaded resources; pages and sections are matched to the session through this array.
     */
    var included: JsonArray? = null

    companion object {
        /**
         * The id lives on the data wrapper rather than inside attributes, so it is copied onto the
         * Session after Gson fills the rest.
         */
        fun processSessionData(sessionData: Data?): Session? {
            if (sessionData == null || sessionData.attributes == null) return null
            val session = GsonHelper.gsonBuilder.fromJson(
                sessionData.attributes,
                Session::class.java
            ) ?: return null
            session.id = sessionData.id

            // Process the gradient colors
            val gradientColor = session.backgroundColors
            var gradientColorStops: Array<String>? = null
            if (gradientColor != null) {
                gradientColorStops = gradientColor.split(",").toTypedArray()
            }
            // The value must hold exactly two comma-separated parts. For example "#111,#222" gives
            // start "#111" and end "#222", while "#111" or "#1,#2,#3" leaves both unset. The parts
            // are not trimmed, so "#111, #222" gives an end of " #222".
            if (gradientColorStops != null && gradientColorStops.size == 2) {
                session.gradientStartColorHex = gradientColorStops[0]
                session.gradientEndColorHex = gradientColorStops[1]
            }
            return session
        }

        private fun processPageData(pageData: JsonObject?): Page? {
            // Expects top-level id and type members next to attributes, because both are read
            // directly after Gson fills the page.
            if (pageData == null || pageData["attributes"] == null) return null
            val attributes = pageData["attributes"].asJsonObject
            val page = GsonHelper.gsonBuilder.fromJson(attributes, Page::class.java)
                ?: return null
            page.id = pageData["id"].asInt
            page.type = pageData["type"].asString

            if (page.allowedSelectNumber == null) {
                // An absent limit becomes 1000, so in practice the page allows any number of
                // selections.
                page.allowedSelectNumber = 1000 // Max selects allowed
            }

            // Process the gradient colors
            val gradientColor = page.backgroundColors
            if (gradientColor != null) {
                val gradientColorStops: Array<String> = gradientColor.split(",")
                    .toTypedArray()
                if (gradientColorStops.size == 2) {
                    page.gradientStartColorHex = gradientColorStops[0]
                    page.gradientEndColorHex = gradientColorStops[1]
                }
            }

            // Relations
            val relationships = pageData["relationships"] ?: return page

            // Process the quiz items if they exist
            if (relationships.asJsonObject["quiz-items"] != null) {
                // Each element of the relation's data is parsed whole into a QuizItem. It goes
                // into both the list and the id-keyed mapping, so a repeated id overwrites the
                // mapping entry but stays twice in the list.
                val quizItemsData = relationships.asJsonObject["quiz-items"].asJsonObject
                if (quizItemsData!!["data"] != null) {
                    val quizItemsDataArray = quizItemsData["data"].asJsonArray
                    for (itemData: JsonElement? in quizItemsDataArray) {
                        val quizItem = GsonHelper.gsonBuilder.fromJson(
                            itemData,
                            QuizItem::class.java
                        )
                        page.quizItems.add(quizItem)
                        page.quizItemsMapping[quizItem.id] = quizItem
                    }
                }
            }
            // Orders quiz items by ascending position.
            page.quizItems.sortWith { o1, o2 ->
                if (o1.position > o2.position) 1 else -1
            }

            // Process the links to sections if they exist (these sections haven't been processed, just linked)
            if (relationships.asJsonObject["page-sections"] != null) {
                // Only each linked section's id and type are stored here. The section objects come
                // from the included array and are attached later in doAdditionalProcessing.
                val quizResultSectionsData =
                    relationships.asJsonObject["page-sections"].asJsonObject
                if (quizResultSectionsData!!["data"] != null) {
                    val quizResultSectionsDataArray = quizResultSectionsData["data"].asJsonArray
                    for (resultSectionData: JsonElement? in quizResultSectionsDataArray) {
                        val resultSectionID = resultSectionData!!.asJsonObject["id"].asInt
                        val resultSectionType = resultSectionData.asJsonObject["type"].asString

                        // Add to the page
                        page.quizResultsMapping[resultSectionID] = resultSectionType
                    }
                }
            }

            // Process the links to key concepts if they exist (the concepts haven't been processed, just linked)
            try {
                // A page with no key concept can send data as JSON null, which leaves keyConceptID
                // unchanged. Any parsing failure is logged, and the page is still returned.
                if (relationships.asJsonObject["key-concept"] != null) {
                    val keyConceptObjectData = relationships.asJsonObject["key-concept"].asJsonObject
                    if (keyConceptObjectData != null) {
                        val realKeyConceptObjectData = keyConceptObjectData["data"]
                        if (realKeyConceptObjectData != null && realKeyConceptObjectData != JsonNull.INSTANCE) {
                            if (realKeyConceptObjectData.asJsonObject != null) {
                                val realKeyConceptID =
                                    realKeyConceptObjectData.asJsonObject["id"].asInt
                                page.keyConceptID = realKeyConceptID
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            return page
        }

        /**
         * Like processReminderSection, it copies id and type from the wrapper. It returns null
         * only when the wrapper or its attributes are missing, or when Gson yields null.
         */
        private fun processResultsSection(sectionData: JsonObject?): QuizResultsSection? {
            if (sectionData == null || sectionData["attributes"] == null) return null
            val attributes = sectionData["attributes"].asJsonObject ?: return null
            val section = GsonHelper.gsonBuilder.fromJson(
                attributes,
                QuizResultsSection::class.java
            )
            if (section != null) {
                section.id = sectionData["id"].asInt
                section.type = sectionData["type"].asString
            }
            return section
        }
    }

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        if (data == null) return
        // Needs data and included to be filled first, because this method reads both and replaces
        // session.
        session = processSessionData(data!!)

        // Process the included data
        val resultSections: MutableList<QuizResultsSection?> = ArrayList()
        if (session != null) {
            // Set before the included items are read, so a session whose included pages all fail
            // still counts as loaded.
            session!!.hasLoadedDetails = true

            // First, process all the included items
            if (included != null) {
                for (inclusionData: JsonElement? in included!!) {
                    val inclusionObject = inclusionData!!.asJsonObject
                    val inclusionType = inclusionObject["type"].asString
                    // Types are matched by suffix. Any type ending in "pages" is a page, and any
                    // type ending in "page-sections" is a section. Only the exact
                    // "reminders-page-sections" type goes to the reminder parser.
                    if (inclusionType.endsWith("pages")) {
                        // Process the page
                        val page = processPageData(inclusionObject)
                        if (page == null) {
                            Timber.d("## ERROR PROCESSING PAGE ##")
                            continue
                        }
                        session!!.addPage(page)
                    } else if (inclusionType.endsWith("page-sections")) {
                        if (inclusionType == "reminders-page-sections") {
                            val section = processReminderSection(inclusionObject)
                            if (section == null) {
                                Timber.d("## ERROR PROCESSING REMINDER PAGE SECTION ##")
                                continue
                            }
                            // Reminder sections share the result list with quiz result sections,
                            // so this cast needs ReminderPageSection to be a QuizResultsSection.
                            resultSections.add(section as QuizResultsSection)
                        } else {
                            val section = processResultsSection(inclusionObject)
                            if (section == null) {
                                Timber.d("## ERROR PROCESSING QUIZ RESULT SECTION ##")
                                continue
                            }
                            resultSections.add(section)
                        }
                    } else if (inclusionType == "session-types") {
                        // Only id and attributes.title are read. A later session-types entry
                        // replaces an earlier one.
                        val sessionType = Session.Type().apply {
                            id = inclusionData.asJsonObject["id"].asInt
                            title = inclusionData.asJsonObject["attributes"].asJsonObject["title"].asString
                        }
                        session?.sessionType = sessionType
                    }
                }
            }

            // Now, go through the pages and add the sections
            if (session!!.pages != null) {
                for (page in session!!.pages) {
                    // Example: a page linked to sections 7 and 3, with only section 3 included,
                    // gets section 3 alone, since unmatched IDs are skipped. When two collected
                    // sections share an ID, find returns the first one.
                    for (sectionID in page.quizResultsMapping.keys) {
                        val matchingSection = resultSections.find { it!!.id == sectionID } as QuizResultsSection?
                        if (matchingSection != null) {
                            page.quizResultsSections.add(matchingSection)
                        }
                    }

                    // Sort the sections
                    if (page.quizResultsSections.size > 0) {
                        // A section with no position sorts as position 0.
                        page.quizResultsSections.sortWith { lhs, rhs ->
                            if ((lhs!!.position ?: 0) > (rhs!!.position ?: 0)) 1 else -1
                        }
                    }
                }
            }
        }

        // Process the key concepts linked to the session
        var keyConceptBlocks: JsonArray? = null
        // A missing key-concepts relation, a non-object value or a null session throws inside this
        // block. The exception is swallowed, so the session keeps whatever key concept IDs it
        // already had.
        try {
            if (data != null) {
                if (data!!.relationships != null) {
                    keyConceptBlocks =
                        data!!.relationships!!["key-concepts"].asJsonObject.getAsJsonArray("data")
                }
            }
            if (keyConceptBlocks != null && keyConceptBlocks.size() > 0) {
                for (keyConceptData: JsonElement? in keyConceptBlocks) {
                    val actualData = keyConceptData!!.asJsonObject
                    val keyConceptID = actualData["id"].asInt
                    // When keyConceptIDs is null, the IDs are dropped without error.
                    session!!.keyConceptIDs?.add(keyConceptID)
                }
            }
        } catch (_: Exception) {
            // Do nothing
        }
    }

    /**
     * Builds a ReminderPageSection from the wrapper's attributes, then copies the wrapper's id and
     * type onto it.
     */
    private fun processReminderSection(sectionData: JsonObject?): ReminderPageSection? {
        if (sectionData == null || sectionData["attributes"] == null) return null
        val attributes = sectionData["attributes"].asJsonObject ?: return null
        val section = GsonHelper.gsonBuilder.fromJson(
            attributes,
            ReminderPageSection::class.java
        )
        if (section != null) {
            section.id = sectionData["id"].asInt
            section.type = sectionData["type"].asString
        }
        return section
    }
}
