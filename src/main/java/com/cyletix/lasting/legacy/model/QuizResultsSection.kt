package com.cyletix.lasting.legacy.model

/**
 * A section of a results page; the id and type come from the JSON:API envelope.
 */
open class QuizResultsSection {
    var id: Int = 0
    var type: String? = null
    var position: Int? = null
    var title: String? = null
    var content: String? = null
}
