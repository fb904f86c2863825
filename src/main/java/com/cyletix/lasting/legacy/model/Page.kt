/*
 * Page is a model for one page of a session, filled from JSON by Gson through the hyphenated
 * SerializedName keys. Its quiz lookups read the local quizItemsMapping, while doesHaveAnswers
 * asks the shared QuizController for the session's saved answers and getKeyConcept asks the shared
 * DataController. headerImage and getPageImage resolve image URLs in order: first the parent
 * session's series art, then the page's own hero image, then the parent session's header image.
 * Equality and hashing use only id.
 */
package com.cyletix.lasting.legacy.model

import android.util.SparseArray
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.google.gson.annotations.SerializedName

/**
 * Page model object
 */
class Page {

    /**
     * The page id is the key for equals, hashCode and the per-page answer lookups in
     * doesHaveAnswers.
     */
    @JvmField
    var id: Int? = null

    @JvmField
    @SerializedName("session-id")
    var sessionId: Int? = null

    @SerializedName("series-id")
    var seriesId: Int? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var cta: String? = null

    @JvmField
    @SerializedName("media-url")
    var mediaUrl: String? = null
    @JvmField
    var content: String? = null
    @JvmField
    var type: String? = null
    @JvmField
    var position: Int? = null

    @JvmField
    @SerializedName("background-colors")
    var backgroundColors: String? = null

    @SerializedName("text-color")
    var textColorHex: String? = null

    @SerializedName("cta-label-color")
    var ctaTextColorHex: String? = null

    @JvmField
    @SerializedName("allowed-select-number")
    var allowedSelectNumber: Int? = null

    @SerializedName("allow-other-answer")
    var allowOtherAnswer: Boolean = false

    @JvmField
    @SerializedName("placeholder-text")
    var placeholderText: String? = null

    @SerializedName("checkmark-color")
    var checkmarkColorHex: String? = null

    @SerializedName("cta-shadow-color")
    var ctaShadowColorHex: String? = null

    @SerializedName("progressbar-color")
    var progressbarColorHex: String? = null

    @SerializedName("background-image-url")
    var backgroundImageUrl: String? = null

    @SerializedName("hero-image-url")
    var headerImageURLString: String? = null

    /**
     * Resolved to a KeyConcept only through getKeyConcept.
     */
    @JvmField
    var keyConceptID: Int? = null

    @JvmField
    var gradientStartColorHex: String? = null

    @JvmField
    var gradientEndColorHex: String? = null

    @JvmField
    var quizItems: ArrayList<QuizItem> = ArrayList()

    /**
     * Indexed by quiz item id; getQuizItem reads only this mapping and never the quizItems list.
     */
    @JvmField
    var quizItemsMapping: SparseArray<QuizItem> = SparseArray()

    @JvmField
    var quizResultsSections: ArrayList<QuizResultsSection> = ArrayList()

    @JvmField
    var quizResultsMapping: HashMap<Int, String> = HashMap()

    /**
     * Drives the image fallbacks in headerImage and getPageImage; when it is null, both fall back
     * to the page's own image or to empty.
     */
    @JvmField
    var parentSession: Session? = null

    /**
     * A null id gives null without a lookup, and an id that was never put also gives null.
     */
    fun getQuizItem(id: Int?): QuizItem? {
        return if (id != null) quizItemsMapping.get(id) else null
    }

    /**
     * Returns false when sessionId or id is null or when the session has no quiz data. Otherwise
     * it returns true only if the text responses or selections stored for this page id form a
     * non-empty list. For example, page 7 with an empty selection list and no text responses
     * returns false.
     */
    fun doesHaveAnswers(): Boolean {
        if (sessionId == null) return false
        if (QuizController.shared().getQuizDataForSessionID(sessionId!!) == null) return false
        if (id == null) return false
        val pageIDInt = id!!.toInt()
        val sessionID = sessionId!!.toInt()
        val textResponses: SparseArray<ArrayList<String>>? = QuizController.shared().getQuizDataForSessionID(sessionID)?.textResponsesPerPage
        val selections: SparseArray<ArrayList<QuizItem>>? = QuizController.shared().getQuizDataForSessionID(sessionID)?.selectionsPerPage
        return textResponses?.get(pageIDInt)?.isNotEmpty() == true ||
                selections?.get(pageIDInt)?.isNotEmpty() == true
    }

    /**
     * Returns null when no key concept id is set; otherwise the result comes from the shared
     * DataController.
     */
    fun getKeyConcept(): KeyConcept? {
        return if (keyConceptID == null) null
        else DataController.shared().getKeyConcept(keyConceptID!!)
    }

    /**
     * Two pages match when their ids are equal, so two different pages that both have a null id
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Page) {
            if (other === this) {
                true
            } else {
                if (other.id == id) {
                    true
                }
                else {
                    false
                }
            }
        }
        else {
            false
        }
    }

    /**
     * Matches equals: the id itself, or 0 when the id is null.
     */
    override fun hashCode(): Int {
        val hash = id
        return hash ?: 0
    }

    //Get the header image for the page based on the series. If no series it gets the page's own header image, then the session's header image
    val headerImage: String get() {

        //first check if parent session has a parent series
        if (this.parentSession?.parentSeries != null) {
            //return parent series learning image url
            return this.parentSession?.parentSeries?.learningScreenUrl ?: return ""
        }
        else if (!this.headerImageURLString.isNullOrEmpty()) {
            // This branch runs only when headerImageURLString is non-empty. A page with a series
            // never reaches it, even if the page has its own image.
            return this.headerImageURLString ?: return ""
        }
        else {
            //no parent series, return the session's header image.
            return this.parentSession?.headerImage ?: return ""
        }
    }

    //fetches background image based on page type and series
    fun getPageImage(pageType: String): String? {

        //check the parent session series first. If it exist it means we are fetching the session/series art.
        if (this.parentSession?.parentSeries != null) {
            // A matched type whose series URL is null returns null straight away, without falling
            // back to learningScreenUrl or to the page's own image.
            when (pageType) {
                //media-pages, fetches full screen url
                MEDIA_PAGE -> {
                    return this.parentSession?.parentSeries?.fullScreenUrl ?: return null
                }
                //intro pages, fetches learning screen url
                INTRO_PAGE -> {
                    return this.parentSession?.parentSeries?.learningScreenUrl ?: return null
                }
                //quiz pages fetches form select url
                QUIZ_TYPING_PAGE -> {
                    return this.parentSession?.parentSeries?.formSelectUrl ?: return null
                }
                //quiz pages fetches form select url
                SELECTION_PAGE -> {
                    return this.parentSession?.parentSeries?.formSelectUrl ?: return null
                }
            }
            //other page types fetch the learning screen url
            return this.parentSession?.parentSeries?.learningScreenUrl

        }
        // Without a series, the page's own non-empty URL comes first, then the session header
        // image. Unlike the headerImage getter, this can return null when the session exists but
        // has no header image, and it returns an empty string only when there is no parent
        // session.
        return if (!headerImageURLString.isNullOrEmpty()) {
            this.headerImageURLString
        }
        else {
            if (this.parentSession != null) this.parentSession?.headerImage else ""
        }
    }



    /**
     * getPageImage checks pageType against these strings; SELECTED_PAGE and QUIZ_RESULTS have no
     * branch there and take the learningScreenUrl default.
     */
    companion object {
        const val MEDIA_PAGE = "media-pages"
        const val SELECTION_PAGE = "quiz-selection-pages"
        const val SELECTED_PAGE = "quiz-selected-pages"
        const val QUIZ_TYPING_PAGE = "quiz-typing-pages"
        const val QUIZ_RESULTS = "quiz-result-pages"
        const val INTRO_PAGE = "intro-pages"
    }
}
