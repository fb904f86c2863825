package com.cyletix.lasting.legacy.model

import android.util.SparseArray
import android.util.SparseIntArray

/**
 * The QuizData class wraps both types of user quiz data (text based responses and quiz selections)
 */
class QuizData {
    /**
     * Keyed by page id, as are the other per-page arrays below.
     */
    @JvmField
    var selectionsPerPage = SparseArray<ArrayList<QuizItem>>()
    @JvmField
    var textResponsesPerPage = SparseArray<ArrayList<String>>()

    /**
     * Holds a page's series id, stored only when the page had one.
     */
    var seriesPerPage = SparseIntArray()
    var titlesPerPage = SparseArray<String>()

    /**
     * @param page The page the selections belong to
     * @param selections The selected quiz items
     */
    fun addQuizSelections(page: Page?, selections: ArrayList<QuizItem>?) {
        // Pages without an id are ignored. Null selections keep any earlier entry, while the title
        // and series are still recorded.
        if (page != null && page.id != null) {
            val id = page.id!!

            if (selections != null) {
                selectionsPerPage.put(id, selections)
            }
            if (page.title != null) {
                titlesPerPage.put(id, page.title)
            }
            if (page.seriesId != null) {
                seriesPerPage.put(id, page.seriesId!!)
            }
        }
    }

    /**
     * @param page The page the responses belong to
     * @param responses The text responses for the page
     */
    fun addQuizTextResponses(page: Page, responses: ArrayList<String>?) {
        if (page.id != null) {
            val id = page.id!!
            // Null responses and a null title are stored as given, replacing earlier entries for
            // this page id.
            textResponsesPerPage.put(id,responses)
            titlesPerPage.put(id, page.title)
        }
    }

    /**
     * @param session The session whose pages are looked up
     * @param tag Only selections with this tag are returned; null or empty returns all selections and text responses
     * @param byPageTitle Whether answers are keyed by page title instead of page id
     * @return All of the quiz data saved for the session
     */
    fun getSelectionsForSession(session: Session, tag: String?, byPageTitle: Boolean): SessionAnswers {

        val sesh = SessionAnswers()

        session.pages?.forEach {
            // Only pages with a recorded title are included, in the order of session.pages.
            if (it.id != null && titlesPerPage.get(it.id!!) != null) {
                val pageIDInt: Int = it.id!!
                var pageTitle = titlesPerPage.get(pageIDInt)
                if (!byPageTitle) {
                    pageTitle = it.id!!.toString()
                }

                val pageSelections = arrayListOf<QuizItem>()
                if (selectionsPerPage.get(pageIDInt) != null) {
                    selectionsPerPage.get(pageIDInt)
                            ?.forEach {
                                // With a tag, only selections carrying that tag are kept. A null
                                // or empty tag keeps every selection.
                                if (it.tag == tag) {
                                    pageSelections.add(it)
                                } else if (tag.isNullOrEmpty()) {
                                    pageSelections.add(it)
                                }
                            }
                }
                if (textResponsesPerPage.get(pageIDInt) != null) {
                    textResponsesPerPage.get(pageIDInt)
                            ?.forEach {
                                // Text responses are included only for a null or empty tag, each
                                // wrapped as a QuizItem whose title is the response.
                                if (tag.isNullOrEmpty()) {
                                    val item = QuizItem()
                                    item.title = it

                                    pageSelections.add(item)
                                }
                            }
                }

                // Pages left with nothing after filtering are omitted from the result.
                pageSelections.forEach { item -> item.pageId = pageIDInt.toLong() }
                if (pageSelections.isNotEmpty()) {
                    sesh.selections.put(pageTitle!!, pageSelections)
                    sesh.titlesInOrder.add(pageTitle)
                }
            }}

        return sesh
    }

    fun getAllSelectionsForSession(session: Session, byPageTitle: Boolean): SessionAnswers {
        return getSelectionsForSession(session, null, byPageTitle)
    }

    /**
     * Counts stored entries, so a page stored with an empty or null list still makes this true.
     */
    fun hasAnswers(): Boolean {
        return (selectionsPerPage.size() > 0 || textResponsesPerPage.size() > 0)
    }
}
