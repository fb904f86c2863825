/*
 * Models a session as Gson parses it from JSON, with hyphenated keys mapped through
 * SerializedName, along with its ordered pages and session type. Completion state is filled in
 * lazily from the user's series record, which is fetched by seriesId through the shared
 * DataController. The parent series and key concepts are resolved from their stored ids on each
 * read. The type title, compared against the companion constants, decides how assessments are
 * handled and whether a results page appears.
 */
package com.cyletix.lasting.legacy.model

import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

// Session data from JSON
class Session : Comparable<Session> {

    @JvmField
    var id: Int = 0
    @JvmField
    var title: String? = null
    var subtitle: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var position: Int = 0
    @JvmField
    var minutes: Int = 0
    @JvmField
    @SerializedName("background-colors")
    var backgroundColors: String? = null

    @JvmField
    @SerializedName("series-id")
    var seriesId: Int = 0

    @SerializedName("background-image-url")
    var backgroundImageURL: String? = null

    @SerializedName("media-url")
    var mediaURL: String? = null

    @SerializedName("hero-image-url")
    var headerImageURLString: String? = null

    @SerializedName("thumbnail-image-url")
    var thumbnailImageURLString: String? = null

    @JvmField
    @SerializedName("research-citations")
    var researchCitations: ArrayList<String> = ArrayList()

    @JvmField
    @SerializedName("is-last-page-results")
    var isLastPageResults: Boolean = false

    @JvmField
    var sessionType: Type? = null

    @JvmField
    var pages: ArrayList<Page> = ArrayList()
    /**
     * When no date is cached, the getter looks up the user's series record and takes the date
     * stored under this session's id. A null result is not cached, so the lookup runs again on the
     * next read.
     */
    var completedAt: Date? = null
        get() {
            if (field == null) {
                val us: UserSeries? = DataController.shared().getUserSeries(seriesId)

                if (us != null) {
                    field = us.completedSessionWithDates[id]
                }
            }
            return field
        }
        private set
    @JvmField
    var gradientStartColorHex: String? = null
    @JvmField
    var gradientEndColorHex: String? = null
    @JvmField
    var keyConceptIDs: ArrayList<Int> = ArrayList()

    /**
     * Set to true once a completion date is found, and nothing here sets it back to false.
     */
    protected var completed: Boolean = false
    @JvmField
    var hasLoadedDetails: Boolean = false

    val parentSeries: Series?
        get() = DataController.shared().getSeries(seriesId)

    /**
     * Until completed becomes true, each read fetches the user's series record again and assigns
     * completedAt. After that it returns true with no lookup.
     */
    val isCompleted: Boolean get() {
        val us: UserSeries? = DataController.shared().getUserSeries(seriesId)
        if (us != null && !completed) {
            completedAt = us.completedSessionWithDates[id]
            if (completedAt != null) {
                completed = true
            }
        }

        return completed
    }

    /**
     * JvmName stops the Java getter from clashing with getKeyConcepts().
     */
    @get:JvmName("keyConcepts")
    val keyConcepts: ArrayList<KeyConcept> get() = getKeyConcepts()

    /**
     * Builds a new list on each call, in keyConceptIDs order, and drops any id the controller
     * cannot resolve.
     */
    fun getKeyConcepts(): ArrayList<KeyConcept> {
        val arr: ArrayList<KeyConcept> = ArrayList()

        for (keyConceptID in keyConceptIDs) {
            val kc = DataController.shared().getKeyConcept(keyConceptID)
            if (kc != null) {
                arr.add(kc)
            }
        }

        return arr
    }

    /**
     * True when no series resolves for seriesId; in that case isStartedByUser checks the user
     * single record instead of the pages.
     */
    val isSingle: Boolean get() {
        return parentSeries == null
    }

    /**
     * Does nothing unless the ids match. The list fields are assigned by reference, so afterwards
     * this session and the source share the same pages, citations and key concept id lists.
     */
    fun updateValuesFromSession(session: Session) {
        if (id != session.id) {
            return
        }

        title = session.title
        subtitle = session.subtitle
        description = session.description
        position = session.position
        minutes = session.minutes
        backgroundColors = session.backgroundColors
        seriesId = session.seriesId
        backgroundImageURL = session.backgroundImageURL
        mediaURL = session.mediaURL
        researchCitations = session.researchCitations
        isLastPageResults = session.isLastPageResults
        sessionType = session.sessionType
        gradientStartColorHex = session.gradientStartColorHex
        gradientEndColorHex = session.gradientEndColorHex
        keyConceptIDs = session.keyConceptIDs
        pages = session.pages
        thumbnailImageURLString = session.thumbnailImageURLString

        // The shared page objects are re-parented, so their parentSession now points at this
        // session instead of the source.
        pages?.forEach { page ->
            page.parentSession = this
        }
        hasLoadedDetails = true
    }

    /**
     * Keeps pages sorted by position by inserting the new page before the first page with a
     * strictly higher position, so ties land after existing pages. Example: positions [1, 3] plus
     * 2 give [1, 2, 3], and plus 3 give [1, 3, 3] with the new page last.
     */
    fun addPage(page: Page) {
        page.parentSession = this

        var added = false

        // Insert before the first page with a higher position; missing positions count as -1
        for (index in pages.indices) {
            if ((pages[index].position ?: -1) > (page.position ?: -1)) {
                pages.add(index, page)
                added = true
                break
            }
        }

        if (!added) {
            pages.add(page)
        }
    }

    /**
     * Upper-cases the type title and checks it against the companion list. "ASSESSMENT 1",
     * "ASSESSMENT2" and a missing type all give false.
     */
    fun canShowCompletedSession(): Boolean {
        return completeSessionTypes.contains(sessionType?.title?.uppercase())
    }

    /**
     * Accepts any of the four assessment spellings, ignoring case; a null type or title gives
     * false.
     */
    fun isAssessment(): Boolean {
        return sessionType?.title.equals(SESSION_TYPE_ASSESSMENT, true) ||
                sessionType?.title.equals(SESSION_TYPE_ASSESSMENT_1, true) ||
                sessionType?.title.equals(SESSION_TYPE_ASSESSMENT_2, true) ||
                sessionType?.title.equals(SESSION_TYPE_ASSESSMENT2, true)
    }

    fun isAssessment2(): Boolean {
        return sessionType?.title.equals(SESSION_TYPE_ASSESSMENT_2, true) ||
                sessionType?.title.equals(SESSION_TYPE_ASSESSMENT2, true)
    }

    /**
     * Among assessments, only the first ("ASSESSMENT" or "ASSESSMENT 1") gets no results page. Other sessions
     * look only at the first "quiz-result-pages" page for strengths or weaknesses sections.
     */
    fun shouldShowResultsPage(): Boolean {
        // Here "ASSESSMENT 2" and "ASSESSMENT2" return true without looking at the pages.
        if (isAssessment()) {
            return !(sessionType?.title.equals(SESSION_TYPE_ASSESSMENT, true) ||
                    sessionType?.title.equals(SESSION_TYPE_ASSESSMENT_1, true))
        }
        else {
            pages?.indices?.forEach {
                if (pages[it].type == "quiz-result-pages") {
                    for (section: QuizResultsSection in pages[it].quizResultsSections) {
                        if (section.type == "strengths-page-sections" || section.type == "weaknesses-page-sections") {
                            return true
                        }
                    }
                    return false
                }
            }
            return false
        }
    }

    /**
     * Returns true as soon as any page has type "media-pages"; an empty page list gives false.
     */
    fun isMediaSession(): Boolean {
        pages?.indices?.forEach {
            if (pages[it].type == "media-pages") {
                return true
            }
        }
        return false
    }

    class Type {

        @JvmField
        var id: Int = 0
        @JvmField
        var title: String? = null
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other is Session) {
            return other.id == id
        }
        return false
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * Orders by position only, so positions 2 and 5 give a negative result; unlike equals, id
     * plays no part.
     */
    override fun compareTo(other: Session): Int {
        return position.compareTo(other.position)
    }

    /**
     * Uses the parent series' home cover when it is non-blank, then this session's own header URL,
     * and otherwise an empty string. The parent series is looked up again on each access.
     */
    val headerImage: String get() {
        return if (!parentSeries?.homeCoverUrl.isNullOrBlank()) {
            return parentSeries?.homeCoverUrl ?: ""
        } else if (!headerImageURLString.isNullOrBlank()) {
            headerImageURLString ?: ""
        } else {
            ""
        }
    }

    /**
     * Scans backwards from the last page and returns the index of the last page that has answers.
     * No match and a match at index 0 both give 0.
     */
    private fun getCompletedPagePosition(): Int {
        if (pages != null) {
            var i: Int = pages!!.size - 1
            while (i >= 0) {
                val page = pages!![i]
                if (page.doesHaveAnswers()) {
                    return i
                }
                i--
            }
            return 0
        } else {
            return 0
        }
    }

    // Position after the last page whose answers have been submitted
    fun getFirstIncompletePagePosition(): Int {
        // Example: with five pages and the last submitted answer page at index 2, the result is 3.
        // If that page is at index 0 the result stays 0, the same as when nothing has been
        // submitted.
        var i: Int = pages.size - 1
        while (i >= 0) {
            val page = pages[i]
            if (page.doesHaveAnswers() && QuizController.shared().hasAnswerBeenSubmitted(page)) {
                return if (i > 0) i + 1 else i
            }
            i--
        }
        return 0
    }

    /**
     * A session inside a series counts as started only when an answer-bearing page exists past
     * index 0, as getCompletedPagePosition reports.
     */
    fun isStartedByUser(): Boolean {
        return if (isSingle) {
            val userSingle = DataController.shared().getUserSingle(id)
            userSingle != null
        } else {
            getCompletedPagePosition() > 0
        }
    }

    /**
     * An empty page list or an index at or past the end gives false. Otherwise answers are saved
     * on every page type except "intro-pages".
     */
    fun shouldSaveAnswers(currentPageIndex: Int): Boolean {
        return if (pages.isEmpty() || currentPageIndex >= pages.size) {
            false
        } else {
            val page = pages[currentPageIndex]
            page.type != "intro-pages"
        }
    }

    companion object {
        @JvmField
        var SESSION_TYPE_ASSESSMENT: String = "ASSESSMENT"
        var SESSION_TYPE_ASSESSMENT_1: String = "ASSESSMENT 1"
        var SESSION_TYPE_EXERCISE: String = "EXERCISE"
        var SESSION_TYPE_VISION: String = "VISION"
        var SESSION_TYPE_REFLECTION: String = "REFLECTION"

        var SESSION_TYPE_ASSESSMENT_2: String = "ASSESSMENT 2"

        var SESSION_TYPE_ASSESSMENT2: String = "ASSESSMENT2"

        /**
         * Built once from the constants' values when the class loads, so reassigning those vars
         * later does not change this list.
         */
        private val completeSessionTypes: ArrayList<String> = ArrayList(
            listOf(
                SESSION_TYPE_ASSESSMENT,
                SESSION_TYPE_EXERCISE,
                SESSION_TYPE_VISION,
                SESSION_TYPE_REFLECTION,
                SESSION_TYPE_ASSESSMENT_2
            )
        )
    }
}
