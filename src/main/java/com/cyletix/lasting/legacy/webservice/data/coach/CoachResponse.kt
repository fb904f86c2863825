/*
 * Turns a coach session response into a CoachSession with its pages and quiz items attached. After
 * base deserialization, the primary data attributes become the session. The included array is then
 * walked to build pages from page entries and quiz items from quiz-item entries, keyed by numeric
 * id. Items are linked to their page through coachPageID, and pages and each page's items are
 * sorted by position. Included entries are used only if a session was parsed.
 */
package com.cyletix.lasting.legacy.webservice.data.coach

import android.util.SparseArray
import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.legacy.model.CoachPage
import com.cyletix.lasting.legacy.model.CoachQuizItem
import com.cyletix.lasting.legacy.model.CoachSession
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import timber.log.Timber

class CoachResponse : BaseResponse() {

    var coachSession: CoachSession? = null

    private var data: BaseResponse.Data? = null

    private var included: JsonArray? = null

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        // Parse the coach session
        data?.let { d ->
            if (d.attributes != null) {
                // The id and type sit beside the attributes in the data object, so they are copied
                // on after parsing.
                val session = GsonHelper.getGsonBuilder().fromJson(d.attributes, CoachSession::class.java)
                coachSession = session
                session?.id = d.id
                coachSession?.type = d.type
            }
        }
        // Without included entries, pages is not reassigned here.
        if (included != null && coachSession != null) {
            val pages = ArrayList<CoachPage>()
            val questions = ArrayList<CoachQuizItem>()
            val pagesMap = SparseArray<CoachPage>()
            for (parent in included!!) {
                // Entries with a missing or null type, or null attributes, are skipped. Types not
                // matched by the when are ignored.
                val type: String? = if (parent.asJsonObject != null && parent.asJsonObject.get("type") != null && parent.asJsonObject.get("type") != JsonNull.INSTANCE) {
                    parent.asJsonObject.get("type").asString
                } else null
                type?.let { t ->
                    Timber.d("Coach type: " + type)
                    val dataObject = parent.asJsonObject
                    val attributes = if (dataObject.get("attributes") != null && dataObject.get("attributes") != JsonNull.INSTANCE) {
                        dataObject.get("attributes").asJsonObject
                    } else null
                    attributes?.let { at ->
                        when (t) {
                            "quiz-coaching-pages", "content-coaching-pages" -> {
                                val page = GsonHelper.getGsonBuilder().fromJson(at, CoachPage::class.java)
                                // Only entries with both id and type are kept, and the id must be
                                // numeric for asInt.
                                if (dataObject.get("id") != null && dataObject.get("id") != JsonNull.INSTANCE && dataObject.get("type") != null && dataObject.get("type") != JsonNull.INSTANCE) {
                                    page.id = dataObject.get("id").asInt
                                    page.type = dataObject.get("type").asString
                                    pages.add(page)
                                    // pagesMap indexes pages by id so items can find their page
                                    // below. A repeated id keeps only the last page in the map,
                                    // while both copies stay in pages.
                                    pagesMap.put(page.id, page)
                                }
                            }
                            "coaching-quiz-items" -> {
                                val q = GsonHelper.getGsonBuilder().fromJson(at, CoachQuizItem::class.java)
                                if (dataObject.get("id") != null && dataObject.get("id") != JsonNull.INSTANCE && dataObject.get("type") != null && dataObject.get("type") != JsonNull.INSTANCE) {
                                    q.id = dataObject.get("id").asInt
                                    q.type = dataObject.get("type").asString
                                    questions.add(q)
                                }
                            }
                        }
                    }}
                }
            // adds coach pages
            coachSession?.pages = pages
            // attach question to pages
            for (q in questions) {
                // Items whose coachPageID matches no parsed page, or whose page has null
                // quizItems, are dropped.
                val page = pagesMap.get(q.coachPageID) ?: continue
                page.quizItems?.add(q)
            }
            // order pages by position
            coachSession?.pages?.sortWith(Comparator { o1, o2 -> if (o1.position < o2.position) -1 else 1 })

            // order by position quiz question from each page
            coachSession!!.pages.forEach { coachPage ->
                coachPage.quizItems.sortWith(Comparator { o1, o2 ->
                    if (o1.position < o2.position) -1 else 1
                })
            }
        }
    }
}
